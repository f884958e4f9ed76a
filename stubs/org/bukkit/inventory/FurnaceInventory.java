// Server API stand-in (see README).
package org.bukkit.inventory;

/**
 * Only stores the stack, with no furnace behind it, unlike Bukkit's.
 */
public class FurnaceInventory {
    private ItemStack smelting;

    public ItemStack getSmelting() {
        return smelting;
    }

    public void setSmelting(ItemStack smelting) {
        this.smelting = smelting;
    }
}
