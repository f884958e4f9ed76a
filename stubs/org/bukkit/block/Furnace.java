// Server API stand-in (see README).
package org.bukkit.block;

import org.bukkit.inventory.FurnaceInventory;

public class Furnace extends BlockState {
    private final FurnaceInventory inventory = new FurnaceInventory();

    public FurnaceInventory getInventory() {
        return inventory;
    }
}
