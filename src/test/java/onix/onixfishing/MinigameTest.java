/*
 * Drives the fishing minigame through TestServer: a cod or salmon bite should be cancelled and
 * leave a Fish in OnixFishing.player_bar under the player's id, while a background task writes
 * BarTitles strings to the player's action bar until a reel-in, a hook event or the time limit
 * ends it. Some tests start minigames by a bite; others put a hand-built Fish into the map and
 * call Fishing.hook or FishingGUI.fishing directly. Each test makes its own anglers, whose random
 * ids keep their entries apart in the shared static map.
 */
package onix.onixfishing;

import static onix.onixfishing.TestServer.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.IntStream;

import onix.onixfishing.GUI.BarTitles;
import onix.onixfishing.GUI.FishingGUI;
import onix.onixfishing.item.OFItem;
import onix.onixfishing.item.OFMaterial;

import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class MinigameTest {
    /**
     * Indexed by complexity 0, 1 and 2: the fish a minigame of that complexity should carry, used
     * to build prizes and to check what a bite rolled.
     */
    private static final List<OFMaterial> fishByComplexity =
            List.of(OFMaterial.CRUCIAN_CARP, OFMaterial.RUFF, OFMaterial.ZINGEL);

    @Test
    void biteBecomesMinigame() throws InterruptedException {
        Player player = angler();
        // A cancelled CAUGHT_FISH event and an entry under the player's id are what these tests
        // take as a started minigame.
        assertTrue(bite(player, Material.COD).isCancelled());
        Fish fish = OnixFishing.player_bar.get(player.getUniqueId());
        // The first action-bar text shows the task has begun; await fails after 5 seconds.
        await(() -> !player.actionBar.isEmpty());
        fish.pulled = true;

        // A second angler holds the rod only in the off hand, with air in the main hand, and his
        // bite must still start a minigame.
        Player offHand = angler();
        offHand.getInventory().setItemInMainHand(new ItemStack(Material.AIR));
        offHand.getInventory().setItemInOffHand(new ItemStack(Material.FISHING_ROD));
        assertTrue(bite(offHand, Material.COD).isCancelled());
        OnixFishing.player_bar.get(offHand.getUniqueId()).pulled = true;
    }

    @Test
    void actionBarMovesUntilReelIn() throws InterruptedException {
        Player player = angler();
        bite(player, Material.SALMON);
        int complexity = OnixFishing.player_bar.get(player.getUniqueId()).complexity;
        await(() -> player.actionBar.size() >= 2);
        // Two different texts show that the position moved between steps.
        assertNotEquals(player.actionBar.get(0), player.actionBar.get(1));
        // The second text must equal one of the 11 titles, positions 0 to 10, for the rolled
        // complexity.
        assertTrue(IntStream.rangeClosed(0, 10)
                .anyMatch(i -> BarTitles.getTitle(i, complexity).equals(player.actionBar.get(1))));

        reelIn(player);
        assertMinigameEnded(player);
        // The pattern strips each section sign with the code after it, so the last text must hold
        // nothing but colour codes; "§a" becomes "".
        assertEquals("", player.actionBar.get(player.actionBar.size() - 1).replaceAll("§.", ""));
    }

    @Test
    void reelInInsideWindowDropsPrizeAtPlayer() {
        Player player = angler();
        ItemStack prize = OFItem.GetICItem(OFMaterial.RUFF);
        // Position 5, the third argument, is inside every window, and complexity 1, the fifth,
        // expects 5 experience, as in the exp table below.
        OnixFishing.player_bar.put(player.getUniqueId(), new Fish(false, 0, 5, 0, 1, prize));
        assertEquals(5, reelIn(player).getExpToDrop());
        // The angler's hook lies 5 blocks away, so the dropped prize should be the only entity
        // within one block.
        Item dropped = (Item) player.getNearbyEntities(1, 1, 1).get(0);
        assertTrue(dropped.getItemStack().isSimilar(prize));
    }

    @Test
    void hookWinsOnlyInsideEachWindow() {
        // Experience expected for a reel inside the window, by complexity.
        int[] exp = {0, 5, 30};
        for (int c = 0; c < 3; c++) {
            // The window is 3 to 7 and narrows by one on each side per complexity.
            for (int position : new int[]{2 + c, 3 + c, 7 - c, 8 - c}) {
                Player player = angler();
                ItemStack prize = OFItem.GetICItem(fishByComplexity.get(c));
                OnixFishing.player_bar.put(player.getUniqueId(), new Fish(false, 0, position, 0, c, prize));
                Item caught = new Item(player.getLocation(), new ItemStack(Material.COD));
                PlayerFishEvent event = new PlayerFishEvent(player, caught, PlayerFishEvent.State.CAUGHT_FISH);
                Fishing.hook(event);
                boolean won = position >= 3 + c && position <= 7 - c;
                String at = "complexity " + c + ", position " + position;
                assertEquals(won ? exp[c] : 0, event.getExpToDrop(), at);
                // A miss must send exactly the configured translation.cliff message; a win sends
                // none.
                assertEquals(won ? List.of() : List.of(config("translation.cliff")), player.messages, at);
                // A win swaps the caught entity's stack for the very prize object, so identity is
                // compared.
                assertEquals(won, caught.getItemStack() == prize, at);
                // A win keeps the caught item in the world; a miss removes it.
                assertEquals(won, player.getWorld().getEntities().contains(caught), at);
            }
        }
    }

    @Test
    void onlyCodAndSalmonStartMinigamesWithMatchingFish() {
        Player player = angler();
        // A rod is not a fish, so the bite is left alone and no minigame is stored.
        assertFalse(bite(player, Material.FISHING_ROD).isCancelled());
        assertFalse(OnixFishing.player_bar.containsKey(player.getUniqueId()));

        Set<Integer> seen = new HashSet<>();
        // Bites repeat until all three complexities have appeared, failing after 2000 tries so a
        // roll that never gives one of them cannot loop forever.
        for (int tries = 0; seen.size() < 3; tries++) {
            assertTrue(tries < 2000, "rolled only complexities " + seen);
            Player angler = angler();
            bite(angler, Material.COD);
            Fish fish = OnixFishing.player_bar.get(angler.getUniqueId());
            fish.pulled = true;
            assertEquals(fishByComplexity.get(fish.complexity), OFItem.GetType(fish.fish));
            seen.add(fish.complexity);
        }
    }

    @Test
    void barTurnsAtBothEndsAndTimesOut() throws InterruptedException {
        Player top = angler();
        Player bottom = angler();
        // Seconds, passed as the second Fish argument.
        long now = System.currentTimeMillis() / 1000;
        Fish atTop = new Fish(false, now, 10, 0, 0, null);
        Fish atBottom = new Fish(false, now, 0, 0, 0, null);
        atBottom.direction = false;
        OnixFishing.player_bar.put(top.getUniqueId(), atTop);
        OnixFishing.player_bar.put(bottom.getUniqueId(), atBottom);
        new FishingGUI().fishing(top, atTop);
        new FishingGUI().fishing(bottom, atBottom);
        await(() -> top.actionBar.size() >= 2 && bottom.actionBar.size() >= 2);
        // From 10 the bar shows 9 then 8, turning at the top end instead of passing it; from 0 it
        // shows 1 then 2.
        assertEquals(List.of(BarTitles.getTitle(9, 0), BarTitles.getTitle(8, 0)), top.actionBar.subList(0, 2));
        assertEquals(List.of(BarTitles.getTitle(1, 0), BarTitles.getTitle(2, 0)), bottom.actionBar.subList(0, 2));

        // Lowers the timer by one more than config.timeFishing, so the top minigame should end by
        // time.
        atTop.timer -= (int) config("config.timeFishing") + 1;
        assertMinigameEnded(top);
        atBottom.pulled = true;
    }

    @Test
    void barTitlesShowEachWindowAndMarkPosition() {
        assertEquals("§c-§c-§c-§a#§a=§a=§a=§a=§c-§c-§c-", BarTitles.getTitle(3, 0));
        // Complexity 1 narrows the window to 4..6, so position 10 lies in the red part and its '#'
        // is red.
        assertEquals("§c-§c-§c-§c-§a=§a=§a=§c-§c-§c-§c#", BarTitles.getTitle(10, 1));
        assertEquals("§c-§c-§c-§c-§c-§a#§c-§c-§c-§c-§c-", BarTitles.getTitle(5, 2));
    }
}
