// Server API stand-in (see README).
package org.bukkit.inventory;

public class PlayerInventory {
    private ItemStack itemInMainHand;
    private ItemStack itemInOffHand;

    public ItemStack getItemInMainHand() {
        return itemInMainHand;
    }

    public void setItemInMainHand(ItemStack item) {
        itemInMainHand = item;
    }

    public void setItemInOffHand(ItemStack item) {
        itemInOffHand = item;
    }

    /** The slots beyond storage and armour: the off-hand alone. */
    public ItemStack[] getExtraContents() {
        return new ItemStack[]{itemInOffHand};
    }
}
