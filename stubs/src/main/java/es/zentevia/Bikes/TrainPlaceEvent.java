// Stand-in for the vehicles plug-in's TrainPlaceEvent.
package es.zentevia.Bikes;

public class TrainPlaceEvent extends PlaceEvent {
}
