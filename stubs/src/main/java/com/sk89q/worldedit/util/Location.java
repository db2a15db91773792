// Stand-in for WorldEdit's Location: the same point as a Bukkit Location.
package com.sk89q.worldedit.util;

import com.sk89q.worldedit.world.World;

public class Location extends org.bukkit.Location {

    public Location(World world, double x, double y, double z) {
        super(new org.bukkit.World(world.getName()), x, y, z);
    }
}
