/*
 * Checks the plug-in on an ExampleServer through its text commands. The tests cover four cases:
 * each VehicleType gets a flag, a red refusal message and an override permission; a flag name
 * already taken in the registry lands in DefaultFlag.flagsList instead; overlapping regions decide
 * as expected; and placing works without WorldGuard.
 */
package es.zentevia.VehiclesFlags;

import static org.junit.Assert.assertEquals;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import es.zentevia.vehicles.enums.VehicleType;
import example.ExampleServer;
import org.junit.Test;

public class VehiclesFlagsTest {

	private final WorldGuardPlugin wg = new WorldGuardPlugin();

	private ExampleServer start(String... lines) throws Exception {
		ExampleServer server = new ExampleServer(wg);
		for (String line : lines) {
			server.run(line);
		}
		return server;
	}

	@Test
	public void eachTypeHasItsFlagMessageAndOverride() throws Exception {
		ExampleServer server = start("region __global__");
		for (VehicleType type : VehicleType.values()) {
			// For CAR this gives flag Cars, a message ending place cars in this region., and
			// permission CarsFlag.override. The remove(0) call empties the list, so each pass
			// reads only its own message.
			String name = type.getConfigName(), place = "place bob " + name + " 1 1 1";
			assertEquals("bob placed " + name, server.run(place));
			server.run("flag __global__ " + name + "s deny");
			assertEquals("bob may not place " + name, server.run(place));
			assertEquals("\u00a7cYou are not allowed to place " + name.toLowerCase() + "s in this region.", server.player("bob").getMessages().remove(0));
			server.run("perm bob " + name + "sFlag.override");
			assertEquals("bob placed " + name, server.run(place));
		}
	}

	@Test
	public void takenNameIsAppendedToFlagsList() throws Exception {
		// FlagRegistry lower-cases names, so cars takes the name Cars. The length is read before
		// start because flagsList is static and outlives each test's server.
		wg.getFlagRegistry().register(new StateFlag("cars", true));
		int length = DefaultFlag.flagsList.length;
		start();
		assertEquals("Bikes", wg.getFlagRegistry().get("Bikes").getName());
		// Only Cars is expected in the array, one element longer, while Bikes still goes into the
		// registry.
		assertEquals(length + 1, DefaultFlag.flagsList.length);
		assertEquals("Cars", DefaultFlag.flagsList[length].getName());
	}

	@Test
	public void decidingRegion() throws Exception {
		// At x = 0, high has priority 9 and no flag, and it outranks low's deny. At x = 2, tie's
		// deny holds at the shared priority 1. At x = 4 and x = 6, only the __global__ deny sets
		// Cars.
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
	public void withoutWorldGuardListenersAreDropped() throws Exception {
		// With null, no WorldGuard plug-in is added, and run's place command never reads the
		// worldGuard field.
		assertEquals("bob placed Car", new ExampleServer(null).run("place bob Car 1 1 1"));
	}
}
