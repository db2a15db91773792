// Stand-in for the vehicles plug-in's BikePlaceEvent.
package es.zentevia.Bikes;

public class BikePlaceEvent extends PlaceEvent {
}
