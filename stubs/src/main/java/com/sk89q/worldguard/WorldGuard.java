// Stand-in for WorldGuard 7's WorldGuard; the platform is the server's WorldGuard plug-in.
package com.sk89q.worldguard;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.flags.registry.FlagRegistry;

import org.bukkit.Bukkit;

public class WorldGuard {

    /**
     * A new object comes back on each call, whereas WorldGuard returns one shared instance.
     */
    public static WorldGuard getInstance() {
        return new WorldGuard();
    }

    public WorldGuardPlugin getPlatform() {
        return (WorldGuardPlugin) Bukkit.getPluginManager().getPlugin("WorldGuard");
    }

    public FlagRegistry getFlagRegistry() {
        return getPlatform().getFlagRegistry();
    }
}
