// Stand-in for WorldGuard 6's DefaultFlag.
package com.sk89q.worldguard.protection.flags;

public class DefaultFlag {

    /**
     * Empty here, whereas WorldGuard 6 lists its built-in flags.
     */
    public static final Flag<?>[] flagsList = new Flag<?>[0];
}
