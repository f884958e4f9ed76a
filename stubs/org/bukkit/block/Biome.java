// Server API stand-in (see README).
package org.bukkit.block;

public enum Biome {
    RIVER
}
