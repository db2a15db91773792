// Stand-in for the vehicles plug-in's base of the ten <Type>PlaceEvent classes.
package es.zentevia.Bikes;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlaceEvent extends Event {

    private Player owner;
    private Location location;

    public PlaceEvent place(Player owner, Location location) {
        this.owner = owner;
        this.location = location;
        return this;
    }

    public Player getOwner() {
        return owner;
    }

    public Location getLocation() {
        return location;
    }
}
