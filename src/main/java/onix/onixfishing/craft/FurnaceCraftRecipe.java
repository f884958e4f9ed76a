/*
 * Registers the furnace step that cooks each raw fillet into its eatable form, whose effects
 * Handler.onEat applies. Higher tiers give more experience and take longer: 1 experience over 200
 * ticks (10 seconds) for the plain fillet, 3 over 400 ticks for the rare one, and 20 over 800
 * ticks (40 seconds) for the legendary one. Like the crafting recipes, each source must exactly
 * match the plugin's fillet item.
 */
package onix.onixfishing.craft;

import onix.onixfishing.OnixFishing;
import onix.onixfishing.item.OFItem;
import onix.onixfishing.item.OFMaterial;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.RecipeChoice;

public class FurnaceCraftRecipe {

    public static void setupFurnaceRecipes() {
        NamespacedKey nskey = new NamespacedKey(OnixFishing.getInstance(), "plain_fried_fish_fillet");
        FurnaceRecipe fishFilletRow = new FurnaceRecipe(nskey,
                OFItem.GetICItem(OFMaterial.FISH_FILLET_COOKED),
                new RecipeChoice.ExactChoice(OFItem.GetICItem(OFMaterial.FISH_FILLET_ROW)),
                1F,
                200);
        Bukkit.addRecipe(fishFilletRow);

        //Rare
        nskey = new NamespacedKey(OnixFishing.getInstance(), "rare_fried_fish_fillet");
        FurnaceRecipe fishFilletRow2 = new FurnaceRecipe(nskey,
                OFItem.GetICItem(OFMaterial.FISH_FILLET_COOKED_2),
                new RecipeChoice.ExactChoice(OFItem.GetICItem(OFMaterial.FISH_FILLET_ROW_2)),
                3F,
                400);
        Bukkit.addRecipe(fishFilletRow2);

        //Legendary
        nskey = new NamespacedKey(OnixFishing.getInstance(), "legendary_fried_fish_fillet");
        FurnaceRecipe fishFilletRow3 = new FurnaceRecipe(nskey,
                OFItem.GetICItem(OFMaterial.FISH_FILLET_COOKED_3),
                new RecipeChoice.ExactChoice(OFItem.GetICItem(OFMaterial.FISH_FILLET_ROW_3)),
                20F,
                800);
        Bukkit.addRecipe(fishFilletRow3);
    }
}
