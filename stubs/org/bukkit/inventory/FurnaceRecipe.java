// Server API stand-in (see README).
package org.bukkit.inventory;

import org.bukkit.NamespacedKey;

public class FurnaceRecipe extends Recipe {
    private final RecipeChoice input;
    private final float experience;
    private final int cookingTime;

    public FurnaceRecipe(NamespacedKey key, ItemStack result, RecipeChoice input, float experience, int cookingTime) {
        super(key, result);
        this.input = input;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    public RecipeChoice getInputChoice() {
        return input;
    }

    public float getExperience() {
        return experience;
    }

    public int getCookingTime() {
        return cookingTime;
    }
}
