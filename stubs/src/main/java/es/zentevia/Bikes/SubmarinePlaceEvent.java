// Stand-in for the vehicles plug-in's SubmarinePlaceEvent.
package es.zentevia.Bikes;

public class SubmarinePlaceEvent extends PlaceEvent {
}
