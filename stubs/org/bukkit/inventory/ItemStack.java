// Server API stand-in (see README).
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private Material type;
    private ItemMeta meta = new ItemMeta();
    /** The stack's NBT tags, which the NBT library's stand-in reads and writes. */
    public final Map<String, Object> tags = new HashMap<>();

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public ItemMeta getItemMeta() {
        return meta.clone();
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta.clone();
        return true;
    }

    /** Same type, meta and tags. */
    public boolean isSimilar(ItemStack other) {
        return other != null && type == other.type && meta.equals(other.meta) && tags.equals(other.tags);
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type);
        copy.meta = meta.clone();
        copy.tags.putAll(tags);
        return copy;
    }
}
