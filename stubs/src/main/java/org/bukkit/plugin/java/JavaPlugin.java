// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

/**
 * Concrete here, whereas Bukkit's JavaPlugin is abstract.
 */
public class JavaPlugin implements Plugin {

    public Server getServer() {
        return Bukkit.getServer();
    }

    public void onLoad() {
    }

    public void onEnable() {
    }
}
