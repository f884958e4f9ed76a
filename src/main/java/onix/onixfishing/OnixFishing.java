/*
 * Plugin entry point: onEnable sets the static instance first, since the handler and recipe setup
 * call getInstance, then writes the default config if absent, registers the listener and adds the
 * recipes. player_bar maps players to running minigames and is concurrent because the asynchronous
 * bar task removes entries.
 */
package onix.onixfishing;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import onix.onixfishing.craft.CraftRecipe;
import onix.onixfishing.craft.FurnaceCraftRecipe;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class OnixFishing extends JavaPlugin {
    public static OnixFishing instance;
    public static ConcurrentHashMap<UUID, Fish> player_bar = new ConcurrentHashMap<>();
    @Override
    public void onEnable() {
        instance = this;
        saveDefaultConfig();
        this.reloadConfig();
        Bukkit.getPluginManager().registerEvents(new Handler(), this);
        FurnaceCraftRecipe.setupFurnaceRecipes();
        CraftRecipe.setupCraftRecipes();
    }

    @Override
    public void onDisable() {
    }

    public static void sendMessageToConsole(String msg) {
        Bukkit.getConsoleSender().sendMessage(msg);
    }

    public static OnixFishing getInstance() {
        return instance;
    }
}
