// Stand-in for the vehicles plug-in's BroomPlaceEvent.
package es.zentevia.Bikes;

public class BroomPlaceEvent extends PlaceEvent {
}
