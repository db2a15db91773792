// Stand-in for the vehicles plug-in's TankPlaceEvent.
package es.zentevia.Bikes;

public class TankPlaceEvent extends PlaceEvent {
}
