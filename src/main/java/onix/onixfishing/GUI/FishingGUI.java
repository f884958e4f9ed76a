/*
 * Animates the minigame bar: a repeating asynchronous task moves the Fish position one step per
 * run and shows the matching title in the action bar. The period is config.speedFishing in ticks,
 * and the task ends when the player settles the catch or config.timeFishing seconds pass after the
 * Fish was created.
 */
package onix.onixfishing.GUI;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import onix.onixfishing.Fish;
import onix.onixfishing.OnixFishing;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class FishingGUI {
    public void fishing(Player p, Fish fish) {
        new BukkitRunnable() {
            public void run() {
                // Both sides are whole seconds, so with timeFishing 10 and timer 1000 the entry is
                // dropped once the clock reaches 1011.
                if(fish.timer + (int)OnixFishing.getInstance().getConfig().get("config.timeFishing") < System.currentTimeMillis() / 1000) {
                    OnixFishing.player_bar.remove(p.getUniqueId());
                    cancel();
                }
                if(fish.pulled) {
                    OnixFishing.player_bar.remove(p.getUniqueId());
                    // An empty title clears the bar from the screen.
                    p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(""));
                    cancel();
                }
                else {
                    // Bounces between 0 and 10: at 10 while moving up the direction flips and the
                    // position goes to 9, at 0 while moving down it goes to 1.
                    if (fish.direction) {
                        if (fish.position < 10) {
                            fish.position++;
                        } else {
                            fish.direction = false;
                            fish.position--;
                        }
                    } else {
                        if (fish.position > 0) {
                            fish.position--;
                        } else {
                            fish.direction = true;
                            fish.position++;
                        }
                    }
                    String title = BarTitles.getTitle(fish.position, fish.complexity);
                    p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(title));
                }

            }
        }.runTaskTimerAsynchronously(OnixFishing.getInstance(), 0, (int)OnixFishing.getInstance().getConfig().get("config.speedFishing"));
    }
}
