// Server API stand-in (see README).
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static final PluginManager pluginManager = new PluginManager();
    private static final ConsoleCommandSender consoleSender = new ConsoleCommandSender();
    private static final Map<NamespacedKey, Recipe> recipes = new HashMap<>();

    private Bukkit() {
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static ConsoleCommandSender getConsoleSender() {
        return consoleSender;
    }

    /** Keeps the recipe by its key; a key that is taken keeps its first recipe. */
    public static boolean addRecipe(Recipe recipe) {
        return recipes.putIfAbsent(recipe.getKey(), recipe) == null;
    }

    public static Recipe getRecipe(NamespacedKey key) {
        return recipes.get(key);
    }
}
