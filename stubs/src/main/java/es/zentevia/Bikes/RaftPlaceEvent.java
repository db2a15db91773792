// Stand-in for the vehicles plug-in's RaftPlaceEvent.
package es.zentevia.Bikes;

public class RaftPlaceEvent extends PlaceEvent {
}
