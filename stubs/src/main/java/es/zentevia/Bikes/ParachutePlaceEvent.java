// Stand-in for the vehicles plug-in's ParachutePlaceEvent.
package es.zentevia.Bikes;

public class ParachutePlaceEvent extends PlaceEvent {
}
