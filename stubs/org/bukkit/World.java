// Server API stand-in (see README).
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
    private final Biome biome;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<List<Integer>, Block> blocks = new HashMap<>();

    public World(Biome biome) {
        this.biome = biome;
    }

    public List<Entity> getEntities() {
        return entities;
    }

    /** A place that was never set holds air. */
    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(List.of(x, y, z), place -> new Block(Material.AIR, biome));
    }

    /**
     * Places the item exactly at the location, where Bukkit adds a random offset.
     */
    public Item dropItemNaturally(Location location, ItemStack item) {
        return new Item(location, item);
    }
}
