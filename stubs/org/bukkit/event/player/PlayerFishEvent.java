// Server API stand-in (see README).
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class PlayerFishEvent extends PlayerEvent {
    private final Entity caught;
    private final State state;
    private int expToDrop;

    public PlayerFishEvent(Player player, Entity caught, State state) {
        super(player);
        this.caught = caught;
        this.state = state;
    }

    public Entity getCaught() {
        return caught;
    }

    public State getState() {
        return state;
    }

    public int getExpToDrop() {
        return expToDrop;
    }

    public void setExpToDrop(int expToDrop) {
        this.expToDrop = expToDrop;
    }

    /**
     * Only two of Bukkit's states; BITE, FISHING and others are absent.
     */
    public enum State {
        CAUGHT_FISH,
        REEL_IN
    }
}
