/*
 * Registers three crafting recipes, each turning one raw plugin fish into its fillet: CRUCIAN_CARP
 * to FISH_FILLET_ROW, RUFF to FISH_FILLET_ROW_2 and ZINGEL to FISH_FILLET_ROW_3. The one-character
 * shape takes a single item, and the exact-choice ingredient requires that item to match the
 * plugin's own stack, so a vanilla fish of the same material does not qualify. Each recipe gets
 * its own key under the plugin's namespace.
 */
package onix.onixfishing.craft;

import onix.onixfishing.OnixFishing;
import onix.onixfishing.item.OFItem;
import onix.onixfishing.item.OFMaterial;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.RecipeChoice;
import org.bukkit.inventory.ShapedRecipe;

public class CraftRecipe {

    public static void setupCraftRecipes() {
        NamespacedKey nskey = new NamespacedKey(OnixFishing.getInstance(), "plain_fish_fillet");
        ShapedRecipe fishFilletRow = new ShapedRecipe(nskey, OFItem.GetICItem(OFMaterial.FISH_FILLET_ROW));
        fishFilletRow.shape("C");
        fishFilletRow.setIngredient('C', new RecipeChoice.ExactChoice(OFItem.GetICItem(OFMaterial.CRUCIAN_CARP)));
        Bukkit.addRecipe(fishFilletRow);

        //Rare
        nskey = new NamespacedKey(OnixFishing.getInstance(), "rare_fish_fillet");
        ShapedRecipe fishFilletRow_2 = new ShapedRecipe(nskey, OFItem.GetICItem(OFMaterial.FISH_FILLET_ROW_2));
        fishFilletRow_2.shape("C");
        fishFilletRow_2.setIngredient('C', new RecipeChoice.ExactChoice(OFItem.GetICItem(OFMaterial.RUFF)));
        Bukkit.addRecipe(fishFilletRow_2);
        //Legendary
        nskey = new NamespacedKey(OnixFishing.getInstance(), "legendary_fish_fillet");
        ShapedRecipe fishFilletRow_3 = new ShapedRecipe(nskey, OFItem.GetICItem(OFMaterial.FISH_FILLET_ROW_3));
        fishFilletRow_3.shape("C");
        fishFilletRow_3.setIngredient('C', new RecipeChoice.ExactChoice(OFItem.GetICItem(OFMaterial.ZINGEL)));
        Bukkit.addRecipe(fishFilletRow_3);
    }
}
