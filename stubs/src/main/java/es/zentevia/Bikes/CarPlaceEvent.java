// Stand-in for the vehicles plug-in's CarPlaceEvent.
package es.zentevia.Bikes;

public class CarPlaceEvent extends PlaceEvent {
}
