// Server API stand-in (see README).
package org.bukkit.inventory;

public interface RecipeChoice {
    boolean test(ItemStack item);

    /** Takes only stacks similar to the given one. */
    class ExactChoice implements RecipeChoice {
        private final ItemStack choice;

        public ExactChoice(ItemStack choice) {
            this.choice = choice.clone();
        }

        @Override
        public boolean test(ItemStack item) {
            return choice.isSimilar(item);
        }
    }
}
