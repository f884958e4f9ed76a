// Server API stand-in (see README).
package org.bukkit.inventory.meta;

import java.util.Objects;

public class ItemMeta {
    private String displayName;
    private Integer customModelData;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Gives null when unset, where Bukkit returns an int and wants hasCustomModelData checked
     * first.
     */
    public Integer getCustomModelData() {
        return customModelData;
    }

    public void setCustomModelData(Integer customModelData) {
        this.customModelData = customModelData;
    }

    @Override
    public ItemMeta clone() {
        ItemMeta copy = new ItemMeta();
        copy.displayName = displayName;
        copy.customModelData = customModelData;
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemMeta meta && Objects.equals(displayName, meta.displayName)
                && Objects.equals(customModelData, meta.customModelData);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, customModelData);
    }
}
