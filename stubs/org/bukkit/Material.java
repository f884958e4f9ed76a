// Server API stand-in (see README).
package org.bukkit;

public enum Material {
    AIR,
    STONE,
    WATER,
    FURNACE,
    COD,
    SALMON,
    FISHING_ROD,
    SHULKER_SHELL;

    /** True for blocks that open or act when clicked. */
    public boolean isInteractable() {
        return this == FURNACE;
    }
}
