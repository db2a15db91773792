// Stand-in for the WorldGuard plug-in (WorldGuard 6 and 7).
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldedit.bukkit.BukkitWorld;
import com.sk89q.worldguard.protection.flags.registry.FlagRegistry;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.RegionContainer;

import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {

    /**
     * Starts empty here, while WorldGuard's registry comes with its default flags registered.
     */
    private final FlagRegistry flagRegistry = new FlagRegistry();
    private final RegionContainer regionContainer = new RegionContainer();

    public FlagRegistry getFlagRegistry() {
        return flagRegistry;
    }

    public RegionContainer getRegionContainer() {
        return regionContainer;
    }

    public RegionManager getRegionManager(World world) {
        return regionContainer.get(new BukkitWorld(world));
    }
}
