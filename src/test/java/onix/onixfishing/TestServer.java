/*
 * Loads the plug-in once from target/classes and enables it, then hands it events built with the
 * helpers here; the first use of any member triggers that start, and every test class shares the
 * same instance through static imports. angler gives each test a player in a world of his own,
 * bite and reelIn fire fishing events, await polls a condition with a deadline, and
 * assertMinigameEnded checks that a player's minigame stops sending action-bar texts.
 */
package onix.onixfishing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.entity.FishHook;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;

/** Starts the plug-in once from target/classes, as the server does, and hands it events. */
final class TestServer {
    /**
     * Set when the class first initialises, so the config file is deleted and the plug-in enabled
     * only once per run.
     */
    static final OnixFishing plugin = start();
    /**
     * config.speedFishing is read as ticks of 50 ms each: a value of 4 gives 200 ms per step.
     */
    static final long stepMillis = (int) config("config.speedFishing") * 50L;

    private TestServer() {
    }

    private static OnixFishing start() {
        try {
            // Removing an old copy makes the enable step write config.yml afresh.
            Files.deleteIfExists(Path.of("target/OnixFishing/config.yml"));
            PluginManager manager = Bukkit.getPluginManager();
            OnixFishing plugin = (OnixFishing) manager.loadPlugin(new File("target/classes"));
            manager.enablePlugin(plugin);
            return plugin;
        } catch (IOException | ReflectiveOperationException e) {
            // Checked failures become unchecked so they can leave the static initialiser with
            // their cause.
            throw new IllegalStateException(e);
        }
    }

    static Object config(String path) {
        return plugin.getConfig().get(path);
    }

    static <T extends Event> T call(T event) {
        Bukkit.getPluginManager().callEvent(event);
        // The same event comes back so callers can read what listeners set on it.
        return event;
    }

    /** A player alone in a new world, a rod in his main hand and his hook cast 5 blocks away. */
    static Player angler() {
        // A new world per angler keeps other tests' entities away: the player stands at (0, 64, 0)
        // and his hook at (0, 63, 5).
        World world = new World(Biome.RIVER);
        Player player = new Player("angler", new Location(world, 0, 64, 0));
        player.getInventory().setItemInMainHand(new ItemStack(Material.FISHING_ROD));
        new FishHook(new Location(world, 0, 63, 5), player);
        return player;
    }

    static PlayerFishEvent bite(Player player, Material catchType) {
        // The caught item joins the player's world on creation, before any listener sees the
        // event.
        Item caught = new Item(player.getLocation(), new ItemStack(catchType));
        return call(new PlayerFishEvent(player, caught, PlayerFishEvent.State.CAUGHT_FISH));
    }

    static PlayerFishEvent reelIn(Player player) {
        return call(new PlayerFishEvent(player, null, PlayerFishEvent.State.REEL_IN));
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls every 10 ms and fails with "timed out" once 5 seconds pass.
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < deadline, "timed out");
            Thread.sleep(10);
        }
    }

    /** Waits for the player's minigame to end, then checks that its task sends nothing more. */
    static void assertMinigameEnded(Player player) throws InterruptedException {
        await(() -> !OnixFishing.player_bar.containsKey(player.getUniqueId()));
        // One step lets an update already under way arrive; three more steps then must add no
        // text.
        Thread.sleep(stepMillis);
        int shown = player.actionBar.size();
        Thread.sleep(3 * stepMillis);
        assertEquals(shown, player.actionBar.size());
    }
}
