// Server API stand-in (see README).
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * Lacks Bukkit's block and result.
 */
public class FurnaceSmeltEvent extends Event {
    private final ItemStack source;

    public FurnaceSmeltEvent(ItemStack source) {
        this.source = source;
    }

    public ItemStack getSource() {
        return source;
    }
}
