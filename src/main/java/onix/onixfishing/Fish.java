/*
 * Holds one player's fishing-minigame state, shared between the event handlers and the
 * asynchronous bar task, which is why the bar fields are volatile.
 */
package onix.onixfishing;

import org.bukkit.inventory.ItemStack;

public class Fish {
    public volatile boolean pulled;
    public long timer;
    public volatile int position;
    public volatile boolean direction = true;
    public int complexity;
    ItemStack fish;

    public Fish(boolean pulled, long timer, int position, int counter,int complexity, ItemStack itemStack) {
        this.pulled = pulled;
        this.timer = timer;
        this.position = position; //bar position
        this.fish = itemStack;
        this.complexity = complexity; //Complexity level bar
    }

}
