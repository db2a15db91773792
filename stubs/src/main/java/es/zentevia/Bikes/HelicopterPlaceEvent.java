// Stand-in for the vehicles plug-in's HelicopterPlaceEvent.
package es.zentevia.Bikes;

public class HelicopterPlaceEvent extends PlaceEvent {
}
