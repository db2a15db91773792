// Stand-in for WorldGuard's ProtectedRegion: a box of blocks, corners inclusive.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldguard.protection.flags.Flag;

import java.util.HashMap;
import java.util.Map;

public class ProtectedRegion {

    private final String id;
    /**
     * Fixed at construction, whereas WorldGuard's ProtectedRegion has setPriority.
     */
    private final int priority;
    private final int[] box;
    private final Map<Flag<?>, Object> flags = new HashMap<>();

    public ProtectedRegion(String id, int priority, int[] box) {
        this.id = id;
        this.priority = priority;
        this.box = box;
    }

    public String getId() {
        return id;
    }

    public int getPriority() {
        return priority;
    }

    public Map<Flag<?>, Object> getFlags() {
        return flags;
    }

    public boolean contains(double... point) {
        for (int i = 0; i < 3; i++) {
            double block = Math.floor(point[i]);
            if (box == null || block < Math.min(box[i], box[i + 3]) || block > Math.max(box[i], box[i + 3])) {
                return false;
            }
        }
        return true;
    }
}
