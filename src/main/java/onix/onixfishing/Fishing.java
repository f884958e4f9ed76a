/*
 * Settles a running minigame when the player reels in or gets a second bite, judging where the bar
 * stood at that moment. Each difficulty has a hit window: 0 accepts positions 3 to 7, 1 accepts 4
 * to 6 and sets 5 experience, and 2 accepts only 5 and sets 30 experience. A hit swaps the vanilla
 * catch for the rolled reward, or drops the reward at the player's feet when nothing was hooked; a
 * miss sends the configured message and deletes the catch.
 */
package onix.onixfishing;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerFishEvent;

public class Fishing {
    /**
     * Expects an entry in player_bar for this player; both callers check that first.
     */
    public static void hook(PlayerFishEvent e){
        Player p = e.getPlayer();
        Fish fish = OnixFishing.player_bar.get(p.getUniqueId());
        if(fish.complexity == 0) {
            if (fish.position > 2 && fish.position < 8) {
                if (e.getCaught() != null) {
                    Item item = (Item) e.getCaught();
                    item.setItemStack(fish.fish);
                } else {
                    p.getWorld().dropItemNaturally(p.getLocation(), fish.fish);
                }
            } else {
                p.sendMessage(OnixFishing.getInstance().getConfig().get("translation.cliff").toString());
                if (e.getCaught() != null)
                    e.getCaught().remove();
            }
        }
        else if(fish.complexity == 1) {
            if (fish.position > 3 && fish.position < 7) {
                e.setExpToDrop(5);
                if (e.getCaught() != null) {
                    Item item = (Item) e.getCaught();
                    item.setItemStack(fish.fish);
                } else {
                    p.getWorld().dropItemNaturally(p.getLocation(), fish.fish);
                }
            } else {
                p.sendMessage(OnixFishing.getInstance().getConfig().get("translation.cliff").toString());
                if (e.getCaught() != null)
                    e.getCaught().remove();
            }
        }
        else if(fish.complexity == 2) {
            if (fish.position == 5) {
                e.setExpToDrop(30);
                if (e.getCaught() != null) {
                    Item item = (Item) e.getCaught();
                    item.setItemStack(fish.fish);
                } else {
                    p.getWorld().dropItemNaturally(p.getLocation(), fish.fish);
                }
            } else {
                p.sendMessage(OnixFishing.getInstance().getConfig().get("translation.cliff").toString());
                if (e.getCaught() != null)
                    e.getCaught().remove();
            }
        }
        // Set on every path, even for an unrecognised difficulty, so the bar task sees it on its
        // next run, clears the entry and stops.
        fish.pulled = true;
    }
}
