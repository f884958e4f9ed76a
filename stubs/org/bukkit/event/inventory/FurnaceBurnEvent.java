// Server API stand-in (see README).
package org.bukkit.event.inventory;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

/**
 * Carries no fuel or burn time.
 */
public class FurnaceBurnEvent extends Event {
    private final Block block;

    public FurnaceBurnEvent(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }
}
