// Stand-in for WorldGuard's FlagRegistry.
package com.sk89q.worldguard.protection.flags.registry;

import com.sk89q.worldguard.protection.flags.Flag;

import java.util.HashMap;
import java.util.Map;

public class FlagRegistry {

    private final Map<String, Flag<?>> flags = new HashMap<>();

    /**
     * Taken names throw IllegalStateException here, whereas WorldGuard throws
     * FlagConflictException.
     */
    public void register(Flag<?> flag) {
        if (flags.putIfAbsent(flag.getName().toLowerCase(), flag) != null) {
            throw new IllegalStateException("Flag name taken: " + flag.getName());
        }
    }

    public Flag<?> get(String name) {
        return flags.get(name.toLowerCase());
    }
}
