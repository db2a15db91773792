/*
 * Registers ten WorldGuard state flags, one per vehicle kind, and cancels vehicle placement events
 * where the matching flag is set to deny. onEnable must run first: it fetches WorldGuard through
 * getWorldGuard, stores it in wg, and registers each name in flagNames. If the registry call
 * throws, it instead replaces DefaultFlag's static flag list. Each place handler passes the event
 * location and a flag name to checkFlag, which reads that flag from the chosen region at the
 * location. A denied owner keeps the vehicle only with the matching override permission.
 */
package es.zentevia.VehiclesFlags;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.Flag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import es.zentevia.Bikes.BikePlaceEvent;
import es.zentevia.Bikes.BroomPlaceEvent;
import es.zentevia.Bikes.CarPlaceEvent;
import es.zentevia.Bikes.HelicopterPlaceEvent;
import es.zentevia.Bikes.ParachutePlaceEvent;
import es.zentevia.Bikes.PlanePlaceEvent;
import es.zentevia.Bikes.RaftPlaceEvent;
import es.zentevia.Bikes.SubmarinePlaceEvent;
import es.zentevia.Bikes.TankPlaceEvent;
import es.zentevia.Bikes.TrainPlaceEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class VehiclesFlags extends JavaPlugin implements Listener {

	/**
	 * Stays null when WorldGuard is absent; checkFlag dereferences it without a check.
	 */
	WorldGuardPlugin wg;

	/**
	 * Each name is used as a registered flag name, as the key a handler passes to checkFlag, and
	 * as the prefix of its override permission. checkFlag compares names with equals, so the
	 * spelling and case must match in all three places.
	 */
	private final String[] flagNames = new String[] { "Trains", "Tanks",
			"Rafts", "Planes", "Parachutes", "Helicopters", "Cars", "Bikes",
			"Submarines", "Brooms" };

	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(this, this);
		wg = getWorldGuard();
		if (wg != null) {

			for (String flagName : flagNames) {
				// checkFlag never reads this default; an unset flag is treated there as ALLOW.
				StateFlag currentFlag = new StateFlag(flagName, true);

				try {
					try {
						// Looked up by reflection so older WorldGuard builds without
						// getFlagRegistry still load. Any exception from the lookup or from
						// register sends this flag to the fallback below.
						Method m = wg.getClass().getMethod("getFlagRegistry");
						Object registry = m.invoke(wg);
						Method register = registry.getClass().getMethod(
								"register", Flag.class);
						register.invoke(registry, currentFlag);
					} catch (Exception ex) // Older worldguards!
					{
						System.out
								.println("Vehicles Worldguard Flags >> Worldguard < 6.2 Found.");
						// Append the flag to the static flag list
						Field flagField = DefaultFlag.class
								.getField("flagsList");
						// Arrays cannot grow, so the static list is replaced. For example, 40
						// existing flags give an array of 41, with the new flag at index 40.
						Flag[] flags = new Flag[DefaultFlag.flagsList.length + 1];
						System.arraycopy(DefaultFlag.flagsList, 0, flags, 0,
								DefaultFlag.flagsList.length);
						flags[DefaultFlag.flagsList.length] = currentFlag;
						ClassHacker.setStaticValue(flagField, flags);

					}
				} catch (Exception e) {
					// A failure is printed, and the loop carries on with the next flag name.
					e.printStackTrace();
				}

			}
		} else {
			System.out
					.println("Vehicles Worldguard Flags >> WorldGuard not found, disabling...");
			Bukkit.getPluginManager().disablePlugin(this);
		}

	}

	/**
	 * Returns null when no plugin is named WorldGuard, or when the plugin under that name is not a
	 * WorldGuardPlugin.
	 */
	public WorldGuardPlugin getWorldGuard() {
		Plugin plugin = getServer().getPluginManager().getPlugin("WorldGuard");

		// WorldGuard may not be loaded
		if (plugin == null || !(plugin instanceof WorldGuardPlugin)) {
			return null;
		}

		return (WorldGuardPlugin) plugin;
	}

	@EventHandler
	public void onTrainPlace(TrainPlaceEvent event) {
		// true means the flag resolved to DENY at this location. Every handler below follows the
		// same pattern with its own flag and permission.
		boolean flag = checkFlag(event.getLocation(), "Trains");

		if (flag) // Denied here? Cancel unless the owner may override it
		{
			if (!event.getOwner().hasPermission("TrainsFlag.override")) {
				event.setCancelled(true);
				event.getOwner().sendMessage(
						ChatColor.RED
								+ "You are not allowed to place trains in this region.");
			}

		}
	}

	@EventHandler
	public void onTankPlace(TankPlaceEvent event) {
		boolean flag = checkFlag(event.getLocation(), "Tanks");
		if (flag) {
			if (!event.getOwner().hasPermission("TanksFlag.override")) {
				event.setCancelled(true);
				event.getOwner().sendMessage(
						ChatColor.RED
								+ "You are not allowed to place tanks in this region.");
			}

		}
	}

	@EventHandler
	public void onRaftPlace(RaftPlaceEvent event) {
		boolean flag = checkFlag(event.getLocation(), "Rafts");
		if (flag) {
			if (!event.getOwner().hasPermission("RaftsFlag.override")) {
				event.setCancelled(true);
				event.getOwner().sendMessage(
						ChatColor.RED
								+ "You are not allowed to place rafts in this region.");
			}

		}
	}

	@EventHandler
	public void onPlanePlace(PlanePlaceEvent event) {
		boolean flag = checkFlag(event.getLocation(), "Planes");
		if (flag) {
			if (!event.getOwner().hasPermission("PlanesFlag.override")) {
				event.setCancelled(true);
				event.getOwner()
						.sendMessage(
								ChatColor.RED
										+ "You are not allowed to place planes in this region.");
			}

		}
	}

	@EventHandler
	public void onParachutePlace(ParachutePlaceEvent event) {
		boolean flag = checkFlag(event.getLocation(), "Parachutes");
		if (flag) {
			if (!event.getOwner().hasPermission("ParachutesFlag.override")) {
				event.setCancelled(true);
				event.getOwner()
						.sendMessage(
								ChatColor.RED
										+ "You are not allowed to place parachutes in this region.");
			}

		}
	}

	@EventHandler
	public void onHelicopterPlace(HelicopterPlaceEvent event) {
		boolean flag = checkFlag(event.getLocation(), "Helicopters");
		if (flag) {
			if (!event.getOwner().hasPermission("HelicoptersFlag.override")) {
				event.setCancelled(true);
				event.getOwner()
						.sendMessage(
								ChatColor.RED
										+ "You are not allowed to place helicopters in this region.");
			}

		}
	}

	@EventHandler
	public void onCarPlace(CarPlaceEvent event) {
		boolean flag = checkFlag(event.getLocation(), "Cars");
		if (flag) {
			if (!event.getOwner().hasPermission("CarsFlag.override")) {
				event.setCancelled(true);
				event.getOwner()
						.sendMessage(
								ChatColor.RED
										+ "You are not allowed to place cars in this region.");
			}

		}
	}

	@EventHandler
	public void onBikePlace(BikePlaceEvent event) {
		boolean flag = checkFlag(event.getLocation(), "Bikes");
		if (flag) {
			if (!event.getOwner().hasPermission("BikesFlag.override")) {
				event.setCancelled(true);
				event.getOwner()
						.sendMessage(
								ChatColor.RED
										+ "You are not allowed to place bikes in this region.");
			}

		}
	}

	@EventHandler
	public void onSubmarinePlace(SubmarinePlaceEvent event) {
		boolean flag = checkFlag(event.getLocation(), "Submarines");
		if (flag) {
			if (!event.getOwner().hasPermission("SubmarinesFlag.override")) {
				event.setCancelled(true);
				event.getOwner()
						.sendMessage(
								ChatColor.RED
										+ "You are not allowed to place submarines in this region.");
			}

		}
	}

	@EventHandler
	public void onBroomPlace(BroomPlaceEvent event) {
		boolean flag = checkFlag(event.getLocation(), "Brooms");
		if (flag) {
			if (!event.getOwner().hasPermission("BroomsFlag.override")) {
				event.setCancelled(true);
				event.getOwner()
						.sendMessage(
								ChatColor.RED
										+ "You are not allowed to place brooms in this region.");
			}

		}
	}

	/**
	 * Returns true only when the flag's stored value prints as DENY. Example: a region at priority
	 * 0 and one at priority 10 with Trains=DENY give selected = the priority-10 region, so the
	 * result is true. Ties keep the first region iterated, because the comparison is strict. A
	 * region whose priority is -1 or lower is never picked, since priority starts at -1.
	 */
	private boolean checkFlag(Location loc, String flag) {
		ProtectedRegion selected = null;
		{
			int priority = -1;
			for (ProtectedRegion region : wg.getRegionManager(loc.getWorld())
					.getApplicableRegions(loc)) {
				if (region.getPriority() > priority) {
					priority = region.getPriority();
					selected = region;
				}
			}
		}
		// When no region qualifies, the region with id __global__ is used. If it does not exist
		// either, state stays ALLOW.
		if (selected == null) {
			selected = wg.getRegionManager(loc.getWorld()).getRegion(
					"__global__");
		}

		String state = "ALLOW";
		if (selected != null) {

			for (@SuppressWarnings("rawtypes")
			Flag key : selected.getFlags().keySet()) {
				if (key != null) {
					if (key.getName().equals(flag)) {
						// Only the selected region's own flags are read; other overlapping regions
						// are ignored.
						state = selected.getFlags().get(key).toString();
						break;
					}
				}
			}
		}
		if (state.equals("ALLOW")) {
			return false;
		} else if (state.equals("DENY")) {
			return true;
		}
		// Any stored value other than ALLOW or DENY counts as allowed.
		return false;
	}

}
