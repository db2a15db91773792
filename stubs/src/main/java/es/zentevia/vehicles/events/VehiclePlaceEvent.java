// Stand-in for the vehicles plug-in's VehiclePlaceEvent.
package es.zentevia.vehicles.events;

import es.zentevia.vehicles.enums.VehicleType;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class VehiclePlaceEvent extends Event {

    private final VehicleType type;
    private final Player owner;
    private final Location location;

    public VehiclePlaceEvent(VehicleType type, Player owner, Location location) {
        this.type = type;
        this.owner = owner;
        this.location = location;
    }

    public VehicleType getType() {
        return type;
    }

    public Player getOwner() {
        return owner;
    }

    public Location getLocation() {
        return location;
    }
}
