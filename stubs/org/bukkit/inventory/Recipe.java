// Server API stand-in (see README).
package org.bukkit.inventory;

import org.bukkit.NamespacedKey;

public interface Recipe {
    NamespacedKey getKey();

    ItemStack getResult();
}
