// Stand-in for WorldEdit's BukkitWorld.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.world.World;

public class BukkitWorld extends World {

    public BukkitWorld(org.bukkit.World world) {
        // Keeps only the world's name, while WorldEdit's BukkitWorld holds a reference to the
        // Bukkit world itself.
        super(world.getName());
    }
}
