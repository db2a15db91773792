/*
 * Boots the plug-in on an ExampleServer and drives it with the server's text commands, asserting
 * on each reply and on the messages bob collects. A place reply reads placed only when neither of
 * the two events fired per place was cancelled. The tests cover flag registration, per-type and
 * Vehicles denies with their override permissions, overlapping regions, and a server without
 * WorldGuard.
 */
package es.zentevia.VehiclesFlags;

import static org.junit.Assert.assertEquals;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import es.zentevia.vehicles.enums.VehicleType;
import example.ExampleServer;
import org.junit.Test;

public class VehiclesFlagsTest {

    /**
     * JUnit builds a new test object for each test method, so every test starts with an empty
     * FlagRegistry, where a second registration of the same flag name would throw.
     */
    private final WorldGuardPlugin wg = new WorldGuardPlugin();

    private ExampleServer start(String... lines) throws Exception {
        ExampleServer server = new ExampleServer(wg);
        for (String line : lines) {
            server.run(line);
        }
        return server;
    }

    @Test
    public void registersVehiclesAndOneFlagPerType() throws Exception {
        start();
        assertEquals("Vehicles", wg.getFlagRegistry().get("Vehicles").getName());
        for (VehicleType type : VehicleType.values()) {
            // Each type's flag is its config name plus s, such as Cars for CAR; lookup ignores
            // case, so getName checks the registered spelling.
            assertEquals(type.getConfigName() + "s", wg.getFlagRegistry().get(type.getConfigName() + "s").getName());
        }
    }

    @Test
    public void typeFlagRefusesThatTypeUnlessOverridden() throws Exception {
        ExampleServer server = start("region spawn 5 0 0 0 9 9 9", "flag spawn Cars deny");
        assertEquals("bob may not place Car", server.run("place bob Car 1 1 1"));
        // RED prints as the red colour code, and the one-element list shows that a refused place
        // sends a single message although run fires two events.
        assertEquals("[\u00a7cYou are not allowed to place cars in this region.]", server.player("bob").getMessages().toString());
        assertEquals("bob placed Bike", server.run("place bob Bike 1 1 1"));
        // x = 10 is past the box, which spans x 0 to 9 with both corners inclusive.
        assertEquals("bob placed Car", server.run("place bob Car 10 1 1"));
        server.run("perm bob CarsFlag.override");
        assertEquals("bob placed Car", server.run("place bob Car 1 1 1"));
    }

    @Test
    public void vehiclesFlagIsLiftedOnlyByVehiclesOverride() throws Exception {
        ExampleServer server = start("region __global__", "flag __global__ Vehicles deny", "perm bob BikesFlag.override");
        assertEquals("bob may not place Bike", server.run("place bob Bike 1 1 1"));
        server.run("perm bob VehiclesFlag.override");
        assertEquals("bob placed Bike", server.run("place bob Bike 1 1 1"));
    }

    @Test
    public void decidingRegion() throws Exception {
        // At x = 0, high has priority 9 and no Cars flag, and it outranks low's deny, so the car
        // is placed. At x = 2, tie and tie2 share priority 1, and tie's deny holds. At x = 4, only
        // below contains the point, with priority -1 and no flag, so the expected refusal comes
        // from __global__, as it does at x = 6.
        ExampleServer server = start("region low 0 0 0 0 0 0 0", "flag low Cars deny", "region high 9 0 0 0 0 0 0",
                "region tie 1 2 0 0 2 0 0", "flag tie Cars deny", "region tie2 1 2 0 0 2 0 0", "region below -1 4 0 0 4 0 0",
                "region __global__", "flag __global__ Cars deny");
        String replies = "";
        for (int x = 0; x < 8; x += 2) {
            replies += server.run("place bob Car " + x + " 0 0") + ", ";
        }
        assertEquals("bob placed Car, bob may not place Car, bob may not place Car, bob may not place Car, ", replies);
    }

    @Test
    public void withoutWorldGuardPlacingGoesThrough() throws Exception {
        assertEquals("bob placed Car", new ExampleServer(null).run("place bob Car 1 1 1"));
    }
}
