/*
 * Builds the plugin's custom fish items and recognises them again later. GetICItem turns an
 * OFMaterial constant into a salmon stack whose custom model data and display name come from the
 * plugin config under keys named after the constant, then tags it with an OnixFish marker and a
 * type string. IsOFItem checks for that marker, and GetType reads the type string back into the
 * constant, so the string written here must stay equal to the constant's name.
 */
package onix.onixfishing.item;

import de.tr7zw.nbtapi.NBTItem;

import java.util.Locale;

import onix.onixfishing.OnixFishing;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds only static helpers and no state; config is read through OnixFishing.getInstance() on each
 * call, so a reloaded config applies to the next item built.
 */
public class OFItem {
    /**
     * Each case sets SALMON and reads customModelData.<key> and translation.<key>, where <key> is
     * the constant's name in lower case; for example SQUID reads customModelData.squid and
     * translation.squid. A constant with no case keeps the shulker shell, its unchanged meta and a
     * null name.
     */
    public static ItemStack GetICItem(OFMaterial type) {
        // Shulker shell is only the starting material; each case below replaces it.
        ItemStack item = new ItemStack(Material.SHULKER_SHELL);
        ItemMeta meta = item.getItemMeta();
        String name = null;
        switch (type) {
            case FISH_FILLET_ROW -> {
                item.setType(Material.SALMON);
                // Meta is read again after setType so the meta edited and written back is taken
                // from the item once it is salmon, not from the earlier shulker shell.
                meta = item.getItemMeta();
                // The cast unboxes the raw config value: a missing key gives null and a
                // NullPointerException, and a value that is not an Integer, such as a quoted
                // string, throws ClassCastException.
                meta.setCustomModelData((int) OnixFishing.getInstance()
                        .getConfig()
                        .get("customModelData.fish_fillet_row"));
                // RESET comes first so the name starts with cleared formatting; a missing
                // translation key makes toString throw NullPointerException.
                meta.setDisplayName(ChatColor.RESET +
                        OnixFishing
                                .getInstance()
                                .getConfig()
                                .get("translation.fish_fillet_row")
                                .toString());
                // Must equal the enum constant's name, since GetType maps it back with valueOf.
                name = "FISH_FILLET_ROW";
            }
            case FISH_FILLET_ROW_2 -> {
                item.setType(Material.SALMON);
                meta = item.getItemMeta();
                meta.setCustomModelData((int) OnixFishing.getInstance()
                        .getConfig()
                        .get("customModelData.fish_fillet_row_2"));
                meta.setDisplayName(ChatColor.RESET +
                        OnixFishing
                                .getInstance()
                                .getConfig()
                                .get("translation.fish_fillet_row_2")
                                .toString());
                name = "FISH_FILLET_ROW_2";
            }
            case FISH_FILLET_ROW_3 -> {
                item.setType(Material.SALMON);
                meta = item.getItemMeta();
                meta.setCustomModelData((int) OnixFishing.getInstance()
                        .getConfig()
                        .get("customModelData.fish_fillet_row_3"));
                meta.setDisplayName(ChatColor.RESET +
                        OnixFishing
                                .getInstance()
                                .getConfig()
                                .get("translation.fish_fillet_row_3")
                                .toString());
                name = "FISH_FILLET_ROW_3";
            }
            case FISH_FILLET_COOKED -> {
                item.setType(Material.SALMON);
                meta = item.getItemMeta();
                meta.setCustomModelData((int) OnixFishing.getInstance()
                        .getConfig()
                        .get("customModelData.fish_fillet_cooked"));
                meta.setDisplayName(ChatColor.RESET +
                        OnixFishing
                                .getInstance()
                                .getConfig()
                                .get("translation.fish_fillet_cooked")
                                .toString());
                name = "FISH_FILLET_COOKED";
            }
            case FISH_FILLET_COOKED_2 -> {
                item.setType(Material.SALMON);
                meta = item.getItemMeta();
                meta.setCustomModelData((int) OnixFishing.getInstance()
                        .getConfig()
                        .get("customModelData.fish_fillet_cooked_2"));
                meta.setDisplayName(ChatColor.RESET +
                        OnixFishing
                                .getInstance()
                                .getConfig()
                                .get("translation.fish_fillet_cooked_2")
                                .toString());
                name = "FISH_FILLET_COOKED_2";
            }
            case FISH_FILLET_COOKED_3 -> {
                item.setType(Material.SALMON);
                meta = item.getItemMeta();
                meta.setCustomModelData((int) OnixFishing.getInstance()
                        .getConfig()
                        .get("customModelData.fish_fillet_cooked_3"));
                meta.setDisplayName(ChatColor.RESET +
                        OnixFishing
                                .getInstance()
                                .getConfig()
                                .get("translation.fish_fillet_cooked_3")
                                .toString());
                name = "FISH_FILLET_COOKED_3";
            }
            case RUFF -> {
                item.setType(Material.SALMON);
                meta = item.getItemMeta();
                meta.setCustomModelData((int) OnixFishing.getInstance()
                        .getConfig()
                        .get("customModelData.ruff"));
                meta.setDisplayName(ChatColor.RESET +
                        OnixFishing
                                .getInstance()
                                .getConfig()
                                .get("translation.ruff")
                                .toString());
                name = "RUFF";
            }
            case CRUCIAN_CARP -> {
                item.setType(Material.SALMON);
                meta = item.getItemMeta();
                meta.setCustomModelData((int) OnixFishing.getInstance()
                        .getConfig()
                        .get("customModelData.crucian_carp"));
                meta.setDisplayName(ChatColor.RESET +
                        OnixFishing
                                .getInstance()
                                .getConfig()
                                .get("translation.crucian_carp")
                                .toString());
                name = "CRUCIAN_CARP";
            }
            case ZINGEL -> {
                item.setType(Material.SALMON);
                meta = item.getItemMeta();
                meta.setCustomModelData((int) OnixFishing.getInstance()
                        .getConfig()
                        .get("customModelData.zingel"));
                meta.setDisplayName(ChatColor.RESET +
                        OnixFishing
                                .getInstance()
                                .getConfig()
                                .get("translation.zingel")
                                .toString());
                name = "ZINGEL";
            }
            case SQUID -> {
                item.setType(Material.SALMON);
                meta = item.getItemMeta();
                meta.setCustomModelData((int) OnixFishing.getInstance()
                        .getConfig()
                        .get("customModelData.squid"));
                meta.setDisplayName(ChatColor.RESET +
                        OnixFishing
                                .getInstance()
                                .getConfig()
                                .get("translation.squid")
                                .toString());
                name = "SQUID";
            }
        }
        item.setItemMeta(meta);

        // Tags are added through the NBT wrapper after the meta is set; the stack returned by
        // getItem is the one carrying them.
        NBTItem nbti = new NBTItem(item);
        // IsOFItem checks only that this key is present; the true value itself is never read.
        nbti.setBoolean("OnixFish", true);
        nbti.setString("type", name);
        return nbti.getItem();
    }

    /**
     * Inverse of the tag write in GetICItem: a stored "SQUID" or "squid" both map to SQUID. A
     * string that names no constant makes valueOf throw IllegalArgumentException.
     */
    public static OFMaterial GetType(ItemStack itemStack) {
        NBTItem nbti = new NBTItem(itemStack);
        String type = nbti.getString("type");

        // Locale.ROOT keeps upper-casing independent of the server's default locale, where rules
        // such as the Turkish dotted i would otherwise change the letters.
        return OFMaterial.valueOf(type.toUpperCase(Locale.ROOT));
    }

    /**
     * True for any stack with an OnixFish key, whatever its value or whether a type tag exists, so
     * a true result alone does not make GetType succeed.
     */
    public static boolean IsOFItem(ItemStack item) {
        NBTItem nbti = new NBTItem(item);
        return nbti.hasKey("OnixFish");
    }
}
