// Stand-in for WorldGuard's RegionManager: a world's regions.
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;

public class RegionManager {

    private final Map<String, ProtectedRegion> regions = new LinkedHashMap<>();

    public void addRegion(ProtectedRegion region) {
        regions.put(region.getId(), region);
    }

    public ProtectedRegion getRegion(String id) {
        return regions.get(id);
    }

    /**
     * Gives a plain list in insertion order, whereas WorldGuard returns an ApplicableRegionSet
     * ordered by priority.
     */
    public List<ProtectedRegion> getApplicableRegions(Location loc) {
        List<ProtectedRegion> applicable = new ArrayList<>();
        for (ProtectedRegion region : regions.values()) {
            if (region.contains(loc.getX(), loc.getY(), loc.getZ())) {
                applicable.add(region);
            }
        }
        return applicable;
    }
}
