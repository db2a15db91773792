// The example server: does a Bukkit server's part for the part on the class path.
package example;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.Flag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import es.zentevia.Bikes.PlaceEvent;
import es.zentevia.vehicles.enums.VehicleType;
import es.zentevia.vehicles.events.VehiclePlaceEvent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ExampleServer {

    private final World world = new World("world");
    private final Map<String, Player> players = new HashMap<>();
    private final WorldGuardPlugin worldGuard;

    public ExampleServer(WorldGuardPlugin worldGuard) throws Exception {
        this.worldGuard = worldGuard;
        Bukkit.setServer(new Server());
        if (worldGuard != null) {
            Bukkit.getPluginManager().addPlugin("WorldGuard", worldGuard);
        }
        Properties description = new Properties();
        // Reads plugin.yml as java.util.Properties, which takes only plain one-line key: value
        // entries, whereas Bukkit parses the file as YAML.
        description.load(getClass().getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).newInstance();
        Bukkit.getPluginManager().addPlugin(description.getProperty("name"), plugin);
        // Loads and enables this one plug-in back to back, whereas Bukkit calls onLoad for every
        // plug-in before enabling any.
        plugin.onLoad();
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        ExampleServer server = new ExampleServer(args.length > 0 && args[0].equals("nowg") ? null : new WorldGuardPlugin());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            try {
                System.out.println(server.run(line));
            } catch (Exception e) {
                System.out.println("Error: " + e);
            }
        }
    }

    public Player player(String name) {
        return players.computeIfAbsent(name, Player::new);
    }

    public String run(String line) throws Exception {
        String[] a = line.trim().split("\\s+");
        switch (a[0]) {
        case "region":
            int[] box = a.length > 3 ? new int[6] : null;
            for (int i = 0; box != null && i < 6; i++) {
                box[i] = Integer.parseInt(a[i + 3]);
            }
            worldGuard.getRegionManager(world).addRegion(new ProtectedRegion(a[1], a.length > 2 ? Integer.parseInt(a[2]) : 0, box));
            return "Region " + a[1];
        case "flag":
            Flag<?> flag = worldGuard.getFlagRegistry().get(a[2]);
            for (Flag<?> listed : DefaultFlag.flagsList) {
                if (flag == null && listed.getName().equalsIgnoreCase(a[2])) {
                    flag = listed;
                }
            }
            if (flag == null) {
                return "Unknown flag: " + a[2];
            }
            worldGuard.getRegionManager(world).getRegion(a[1]).getFlags().put(flag, StateFlag.State.valueOf(a[3].toUpperCase()));
            return a[1] + " " + flag.getName() + " " + a[3];
        case "perm":
            player(a[1]).addPermission(a[2]);
            return a[1] + " " + a[2];
        case "place":
            Location loc = new Location(world, Double.parseDouble(a[3]), Double.parseDouble(a[4]), Double.parseDouble(a[5]));
            VehiclePlaceEvent event = new VehiclePlaceEvent(VehicleType.valueOf(a[2].toUpperCase()), player(a[1]), loc);
            PlaceEvent oldEvent = ((PlaceEvent) Class.forName("es.zentevia.Bikes." + a[2] + "PlaceEvent").newInstance()).place(player(a[1]), loc);
            Bukkit.getPluginManager().callEvent(event);
            Bukkit.getPluginManager().callEvent(oldEvent);
            return a[1] + (event.isCancelled() || oldEvent.isCancelled() ? " may not place " : " placed ") + a[2];
        default:
            return "Unknown command: " + a[0];
        }
    }
}
