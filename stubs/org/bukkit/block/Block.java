// Server API stand-in (see README).
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
    private Material type;
    private final Biome biome;
    private final Furnace furnace = new Furnace();

    public Block(Material type, Biome biome) {
        this.type = type;
        this.biome = biome;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public Biome getBiome() {
        return biome;
    }

    /**
     * A furnace returns one shared state object, not Bukkit's fresh snapshot per call.
     */
    public BlockState getState() {
        return type == Material.FURNACE ? furnace : new BlockState();
    }
}
