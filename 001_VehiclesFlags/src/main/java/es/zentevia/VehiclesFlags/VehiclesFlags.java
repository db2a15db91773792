/*
 * Adds WorldGuard state flags that let regions block vehicle placement, with one flag covering all
 * vehicles and one per vehicle type. onLoad registers the flags, and onEnable registers the
 * listener only if WorldGuard was found. Each VehiclePlaceEvent is checked against the
 * highest-priority region at the placement point and cancelled with a message when denied, unless
 * the placer holds an override permission.
 */
package es.zentevia.VehiclesFlags;

import com.sk89q.worldedit.bukkit.BukkitWorld;
import com.sk89q.worldedit.world.World;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.flags.Flag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.flags.registry.FlagRegistry;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import com.sk89q.worldguard.protection.regions.RegionContainer;
import com.sk89q.worldguard.protection.regions.RegionQuery;

import es.zentevia.vehicles.enums.VehicleType;
import es.zentevia.vehicles.events.VehiclePlaceEvent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class VehiclesFlags extends JavaPlugin implements Listener {

    WorldGuardPlugin wg;
    FlagRegistry registry;

    /**
     * wg is set in onLoad, so when it is null no listener is registered and placements are never
     * checked.
     */
    public void onEnable() {
        if (wg == null) {
            return;
        }
        Bukkit.getPluginManager().registerEvents(this, this);
    }

    public void onLoad() {
        wg = this.getWorldGuard();
        if (wg == null) {
            System.out.println("Vehicles Worldguard Flags >> WorldGuard not found, disabling...");
            Bukkit.getPluginManager().disablePlugin(this);
            return;
        }
        registry = WorldGuard.getInstance().getFlagRegistry();
        // Flag names are the plural config name; a config name "Car" gives the flag "Cars".
        registerFlag("Vehicles");
        for (VehicleType vehicleType : VehicleType.values()) {
            registerFlag(vehicleType.getConfigName() + "s");
        }
    }

    private void registerFlag(String flagName) {
        // Registered with a default of true.
        registry.register(new StateFlag(flagName, true));
    }

    public WorldGuardPlugin getWorldGuard() {
        Plugin plugin = this.getServer().getPluginManager().getPlugin("WorldGuard");

        // WorldGuard may not be loaded
        if (plugin == null || !(plugin instanceof WorldGuardPlugin)) {
            return null;
        }

        return (WorldGuardPlugin) plugin;
    }

    @EventHandler
    public void onVehiclePlace(VehiclePlaceEvent event) {
        VehicleType t = event.getType();
        boolean globalFlag = checkFlag(event.getLocation(), "Vehicles");
        boolean flag = checkFlag(event.getLocation(), t.getConfigName() + "s");
        // Cancels when the global flag is DENY, or when the type flag is DENY and the player lacks
        // that type's override. The "VehiclesFlag.override" permission lets any placement through;
        // for example, with the global flag ALLOW, "Cars" DENY and "CarsFlag.override" held, the
        // car is placed.
        if((globalFlag || (flag && !event.getOwner().hasPermission(t.getConfigName() + "sFlag.override"))) && !event.getOwner().hasPermission("VehiclesFlag.override")) {
            event.setCancelled(true);
            event.getOwner().sendMessage(ChatColor.RED + "You are not allowed to place " + t.getConfigName().toLowerCase() + "s in this region.");
        }
    }

    /**
     * Returns true only when the chosen region sets the named flag to DENY; an unset flag counts
     * as ALLOW.
     */
    private boolean checkFlag(Location loc, String flag) {
        int priority = -1;
        WorldGuard instance = WorldGuard.getInstance();
        RegionContainer container = instance.getPlatform().getRegionContainer();
        World world = new BukkitWorld(loc.getWorld());
        RegionManager regions = container.get(world);
        RegionQuery query = container.createQuery();
        com.sk89q.worldedit.util.Location wLoc = new com.sk89q.worldedit.util.Location(world, loc.getX(), loc.getY(), loc.getZ());
        ProtectedRegion selected = null;
        // Keeps the first region with the highest priority. Because priority starts at -1, regions
        // with negative priority are never chosen.
        for (ProtectedRegion r : query.getApplicableRegions(wLoc)) {
            if (r.getPriority() > priority) {
                priority = r.getPriority();
                selected = r;
            }
        }
        String state = "ALLOW";
        if (selected == null) {
            // Falls back to the world's global region when no applicable region was picked.
            selected = regions.getRegion("__global__");
        }
        if (selected != null) {
            for (Flag key : selected.getFlags().keySet()) {
                if (key != null) {
                    if (key.getName().equals(flag)) {
                        // A StateFlag value prints as its state name, ALLOW or DENY.
                        state = selected.getFlags().get(key).toString();
                        break;
                    }
                }
            }
        }
        if (state.equals("ALLOW"))
            return false;
        else if (state.equals("DENY"))
            return true;
        else
            return false;
    }

}
