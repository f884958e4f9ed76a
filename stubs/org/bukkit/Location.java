// Server API stand-in (see README).
package org.bukkit;

import org.bukkit.block.Block;

/**
 * A record without yaw and pitch, unlike Bukkit's mutable Location class.
 */
public record Location(World world, double x, double y, double z) {
    public World getWorld() {
        return world;
    }

    public Block getBlock() {
        return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
}
