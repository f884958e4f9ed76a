/*
 * Tests the plug-in's work outside the minigame against the single instance TestServer starts: the
 * config file and six recipes written on enable, removal of the angler's hook when he clicks an
 * interactable block with a rod, the furnace guard against raw plug-in fish, food and effects from
 * cooked fillets, and the round trip from each OFMaterial to its item and back. Helpers at the end
 * look up recipes by key, map a tier to its fillet constant, place a furnace and feed a starving
 * player. Tiers are indexed 0 to 2 throughout.
 */
package onix.onixfishing;

import static onix.onixfishing.TestServer.*;
import static onix.onixfishing.item.OFMaterial.*;
import static org.bukkit.potion.PotionEffectType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import onix.onixfishing.item.OFItem;
import onix.onixfishing.item.OFMaterial;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.block.Furnace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FishHook;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.FurnaceBurnEvent;
import org.bukkit.event.inventory.FurnaceSmeltEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.RecipeChoice;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.junit.jupiter.api.Test;

class PluginTest {
    /**
     * Recipe-key prefixes and enum-constant suffixes share the tier index: tier 1 pairs "rare"
     * with "_2".
     */
    private static final List<String> tiers = List.of("plain", "rare", "legendary");
    private static final List<String> suffixes = List.of("", "_2", "_3");

    @Test
    void startWritesConfigAndRegistersSixRecipes() {
        // TestServer deletes config.yml before enabling, so the plug-in must have written this
        // file.
        assertTrue(new File(plugin.getDataFolder(), "config.yml").isFile());
        for (String tier : tiers) {
            // Three tiers times two keys, such as "rare_fish_fillet" and "rare_fried_fish_fillet",
            // make the six recipes.
            assertNotNull(recipe(tier + "_fish_fillet"), tier);
            assertNotNull(recipe(tier + "_fried_fish_fillet"), tier);
        }
    }

    @Test
    void clickingBlockWithRodRemovesOwnHooks() {
        Player player = angler();
        // The angler's own hook, 5 blocks away, is the only entity near him.
        Entity hook = player.getNearbyEntities(16, 16, 16).get(0);
        call(new PlayerInteractEvent(player, furnace(player.getWorld())));
        assertFalse(player.getWorld().getEntities().contains(hook));
    }

    @Test
    void hookCleanUpNeedsRodInEitherHandAndInteractableBlock() {
        Player player = angler();
        // With no rod in either hand, the first click must leave the hook.
        player.getInventory().setItemInMainHand(null);
        World world = player.getWorld();
        Entity ownHook = player.getNearbyEntities(16, 16, 16).get(0);
        // A hook cast by another player at the same place must survive every click.
        FishHook othersHook = new FishHook(ownHook.getLocation(), new Player("other", ownHook.getLocation()));
        // Stone is not interactable, unlike the furnace.
        Block stone = world.getBlockAt(0, 63, 0);
        stone.setType(Material.STONE);

        call(new PlayerInteractEvent(player, furnace(world)));
        assertTrue(world.getEntities().contains(ownHook));
        player.getInventory().setItemInOffHand(new ItemStack(Material.FISHING_ROD));
        // A rod in the off hand is enough, but clicking stone must still leave the hook.
        call(new PlayerInteractEvent(player, stone));
        assertTrue(world.getEntities().contains(ownHook));
        call(new PlayerInteractEvent(player, furnace(world)));
        assertFalse(world.getEntities().contains(ownHook));
        assertTrue(world.getEntities().contains(othersHook));
    }

    @Test
    void furnaceGuardStopsRawFish() {
        for (OFMaterial fish : List.of(RUFF, ZINGEL, CRUCIAN_CARP)) {
            // Both the smelt and the burn must be cancelled for each raw plug-in fish.
            assertArrayEquals(new boolean[]{true, true}, furnaceGuard(OFItem.GetICItem(fish)), fish.name());
        }
    }

    @Test
    void furnaceGuardLetsFilletsAndVanillaItemsBurn() {
        assertArrayEquals(new boolean[]{false, false}, furnaceGuard(OFItem.GetICItem(FISH_FILLET_ROW)));
        assertArrayEquals(new boolean[]{false, false}, furnaceGuard(new ItemStack(Material.SALMON)));
    }

    @Test
    void eatingCookedFilletsFeedsAndGivesEffects() {
        // Tier 1 gives 8 food and no effects, tier 2 gives 12 with two effects of 200 ticks, tier
        // 3 gives 20 with three of 2000 ticks; sets ignore order.
        assertEquals(Set.of(), eat(OFItem.GetICItem(FISH_FILLET_COOKED), 8));
        assertEquals(Set.of(new PotionEffect(REGENERATION, 200, 1), new PotionEffect(SATURATION, 200, 1)),
                eat(OFItem.GetICItem(FISH_FILLET_COOKED_2), 12));
        assertEquals(Set.of(new PotionEffect(HEALTH_BOOST, 2000, 3), new PotionEffect(REGENERATION, 2000, 3),
                new PotionEffect(SATURATION, 2000, 3)), eat(OFItem.GetICItem(FISH_FILLET_COOKED_3), 20));
    }

    @Test
    void eatingRawFishOrVanillaItemChangesNothing() {
        // Food stays at 0 and no effect is added.
        assertEquals(Set.of(), eat(OFItem.GetICItem(CRUCIAN_CARP), 0));
        assertEquals(Set.of(), eat(new ItemStack(Material.COD), 0));
    }

    @Test
    void craftingTurnsOnlyPluginFishIntoFillets() {
        List<OFMaterial> fish = List.of(CRUCIAN_CARP, RUFF, ZINGEL);
        for (int i = 0; i < 3; i++) {
            ShapedRecipe recipe = (ShapedRecipe) recipe(tiers.get(i) + "_fish_fillet");
            RecipeChoice slot = recipe.getChoiceMap().get('C');
            // A one-slot shape whose key 'C' holds the choice checked below.
            assertArrayEquals(new String[]{"C"}, recipe.getShape());
            assertTrue(slot.test(OFItem.GetICItem(fish.get(i))));
            // Plug-in items are salmon too, as the round-trip test checks, so the choice must tell
            // them apart by more than the material.
            assertFalse(slot.test(new ItemStack(Material.SALMON)));
            assertTrue(recipe.getResult().isSimilar(OFItem.GetICItem(fillet("ROW", i))));
        }
    }

    @Test
    void furnaceCooksOnlyPluginFillets() {
        // Experience and cooking ticks expected for tiers 0 to 2.
        float[] exp = {1, 3, 20};
        int[] ticks = {200, 400, 800};
        for (int i = 0; i < 3; i++) {
            FurnaceRecipe recipe = (FurnaceRecipe) recipe(tiers.get(i) + "_fried_fish_fillet");
            assertTrue(recipe.getInputChoice().test(OFItem.GetICItem(fillet("ROW", i))));
            assertFalse(recipe.getInputChoice().test(new ItemStack(Material.SALMON)));
            assertTrue(recipe.getResult().isSimilar(OFItem.GetICItem(fillet("COOKED", i))));
            assertEquals(exp[i], recipe.getExperience());
            assertEquals(ticks[i], recipe.getCookingTime());
        }
    }

    @Test
    void everyMaterialRoundTripsThroughItsItem() {
        for (OFMaterial type : OFMaterial.values()) {
            ItemStack item = OFItem.GetICItem(type);
            String key = type.name().toLowerCase(Locale.ROOT);
            ItemMeta meta = item.getItemMeta();
            assertEquals(Material.SALMON, item.getType());
            // The display name is RESET followed by the configured translation for the lower-case
            // constant name.
            assertEquals(ChatColor.RESET + (String) config("translation." + key), meta.getDisplayName());
            assertEquals(config("customModelData." + key), meta.getCustomModelData());
            assertTrue(OFItem.IsOFItem(item));
            assertEquals(type, OFItem.GetType(item));
        }
        // A plain salmon carries none of the plug-in's marks.
        assertFalse(OFItem.IsOFItem(new ItemStack(Material.SALMON)));
    }

    @Test
    void consoleMessageReachesConsole() {
        OnixFishing.sendMessageToConsole("fishing is open");
        assertTrue(Bukkit.getConsoleSender().messages.contains("fishing is open"));
    }

    private static Object recipe(String key) {
        // The stub key lower-cases the plug-in name as its namespace.
        return Bukkit.getRecipe(new NamespacedKey(plugin, key));
    }

    private static OFMaterial fillet(String state, int tier) {
        // For example, fillet("COOKED", 2) gives FISH_FILLET_COOKED_3.
        return OFMaterial.valueOf("FISH_FILLET_" + state + suffixes.get(tier));
    }

    private static Block furnace(World world) {
        // One block from an angler at (0, 64, 0); the world hands back the same Block for a place,
        // so repeated calls reuse it.
        Block block = world.getBlockAt(1, 64, 0);
        block.setType(Material.FURNACE);
        return block;
    }

    /** Whether a smelt of the item, and a burn while it is in the furnace, are cancelled. */
    private static boolean[] furnaceGuard(ItemStack item) {
        // A fresh world keeps each check's furnace apart from any other.
        Block block = furnace(new World(Biome.RIVER));
        ((Furnace) block.getState()).getInventory().setSmelting(item);
        // The smelt event is fired before the burn, in the order of the returned array.
        return new boolean[]{call(new FurnaceSmeltEvent(item)).isCancelled(),
                call(new FurnaceBurnEvent(block)).isCancelled()};
    }

    /** Feeds the item to a starving player, checks the food gained and returns his effects. */
    private static Set<PotionEffect> eat(ItemStack food, int gain) {
        Player player = angler();
        // Starting from 0 makes the level afterwards equal to the food gained.
        player.setFoodLevel(0);
        call(new PlayerItemConsumeEvent(player, food));
        assertEquals(gain, player.getFoodLevel());
        return Set.copyOf(player.getActivePotionEffects());
    }
}
