// Stand-in for the vehicles plug-in's PlanePlaceEvent.
package es.zentevia.Bikes;

public class PlanePlaceEvent extends PlaceEvent {
}
