// Server API stand-in (see README).
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public class ShapedRecipe extends Recipe {
    private final Map<Character, RecipeChoice> choices = new HashMap<>();
    private String[] shape;

    public ShapedRecipe(NamespacedKey key, ItemStack result) {
        super(key, result);
    }

    public ShapedRecipe shape(String... shape) {
        this.shape = shape.clone();
        return this;
    }

    /**
     * Takes any letter, where Bukkit throws for one not in the shape.
     */
    public ShapedRecipe setIngredient(char letter, RecipeChoice choice) {
        choices.put(letter, choice);
        return this;
    }

    public String[] getShape() {
        return shape.clone();
    }

    public Map<Character, RecipeChoice> getChoiceMap() {
        return choices;
    }
}
