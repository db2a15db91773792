// Stand-in for WorldGuard 7's RegionQuery.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.bukkit.BukkitWorld;
import com.sk89q.worldedit.util.Location;

import java.util.List;

public class RegionQuery {

    private final RegionContainer container;

    RegionQuery(RegionContainer container) {
        this.container = container;
    }

    /**
     * Gives a plain list, whereas WorldGuard returns an ApplicableRegionSet.
     */
    public List<ProtectedRegion> getApplicableRegions(Location loc) {
        return container.get(new BukkitWorld(loc.getWorld())).getApplicableRegions(loc);
    }
}
