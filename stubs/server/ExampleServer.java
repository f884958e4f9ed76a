// Example (see README): plays the server's part on the stand-in, handing the plug-in events only.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FishHook;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ExampleServer {
    /** Takes the plug-in jar's path, by default the one that mvn package builds. */
    public static void main(String[] args) throws Exception {
        World world = new World(Biome.RIVER);
        Player player = new Player("Steve", new Location(world, 0, 64, 0));
        player.getInventory().setItemInMainHand(new ItemStack(Material.FISHING_ROD));
        Location water = new Location(world, 0, 63, 5);
        water.getBlock().setType(Material.WATER);

        PluginManager pluginManager = Bukkit.getPluginManager();
        JavaPlugin plugin = pluginManager.loadPlugin(new File(args.length > 0 ? args[0] : "target/OnixFishing-1.0.jar"));
        pluginManager.enablePlugin(plugin);
        Path config = plugin.getDataFolder().toPath().resolve("config.yml");
        System.out.println("Enabled " + plugin.getName() + ", with " + config + ":");
        System.out.println(Files.readString(config));
        System.out.println("Enter casts and waits for a bite; Enter again reels in. End of input stops.");

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        FishHook hook = null;
        while (in.readLine() != null) {
            PlayerFishEvent event;
            // Casting lands a cod at once; a server fires CAUGHT_FISH only after a bite and a
            // reel-in.
            if (hook == null) {
                hook = new FishHook(water, player);
                Item cod = new Item(water, new ItemStack(Material.COD));
                event = new PlayerFishEvent(player, cod, PlayerFishEvent.State.CAUGHT_FISH);
                pluginManager.callEvent(event);
                // The cod goes whatever the handlers did; a server sends an uncancelled catch
                // flying to the player.
                cod.remove();
                if (!event.isCancelled()) {
                    System.out.println("Caught: " + name(cod.getItemStack()));
                    hook.remove();
                    hook = null;
                }
            } else {
                event = new PlayerFishEvent(player, null, PlayerFishEvent.State.REEL_IN);
                pluginManager.callEvent(event);
                hook.remove();
                hook = null;
            }
            for (Entity entity : player.getNearbyEntities(2, 2, 2)) {
                if (entity instanceof Item item) {
                    System.out.println("Picked up: " + name(item.getItemStack()));
                    item.remove();
                }
            }
            // Only printed; a server drops this much experience as orbs for an uncancelled catch.
            System.out.println("Exp to drop: " + event.getExpToDrop());
        }
        pluginManager.disablePlugin(plugin);
    }

    /** The display name without colour codes, or the type's name. */
    private static String name(ItemStack stack) {
        String displayName = stack.getItemMeta().getDisplayName();
        return displayName == null ? stack.getType().name() : displayName.replaceAll("\u00a7.", "");
    }
}
