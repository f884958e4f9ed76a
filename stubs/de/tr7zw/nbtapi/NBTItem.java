// NBT library stand-in (see README).
package de.tr7zw.nbtapi;

import org.bukkit.inventory.ItemStack;

public class NBTItem {
    private final ItemStack item;

    public NBTItem(ItemStack item) {
        this.item = item.clone();
    }

    public void setBoolean(String key, Boolean value) {
        item.tags.put(key, value);
    }

    public void setString(String key, String value) {
        item.tags.put(key, value);
    }

    public boolean hasKey(String key) {
        return item.tags.containsKey(key);
    }

    /** A missing key gives "". */
    public String getString(String key) {
        Object value = item.tags.get(key);
        return value == null ? "" : value.toString();
    }

    /** The copy, with the tags written here. */
    public ItemStack getItem() {
        return item.clone();
    }
}
