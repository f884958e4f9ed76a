/*
 * Listens for the plugin's gameplay events. A vanilla cod or salmon bite is cancelled and turned
 * into a timed bar minigame whose reward rarity is rolled here, and the next bite or reel-in while
 * that minigame runs is handed to Fishing.hook to settle it. Other handlers stop the plugin's raw
 * fish from being smelted directly, give cooked fillets their food and potion effects, and remove
 * a player's hooks when the player clicks an interactable block while holding a rod.
 */
package onix.onixfishing;

import java.util.List;

import onix.onixfishing.GUI.FishingGUI;
import onix.onixfishing.item.OFItem;
import onix.onixfishing.item.OFMaterial;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Furnace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FishHook;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.FurnaceBurnEvent;
import org.bukkit.event.inventory.FurnaceSmeltEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Handler implements Listener {
    /**
     * Removes every fishing hook within 16 blocks that this player cast, but only when the clicked
     * block is interactable and a rod is in either hand.
     */
    @EventHandler
    public void on(PlayerInteractEvent e) {
        Block b = e.getClickedBlock();
        Player p = e.getPlayer();
        ItemStack mainHand = p.getInventory().getItemInMainHand();
        // The first extra-contents slot of a player inventory is the off hand.
        ItemStack offHand = p.getInventory().getExtraContents()[0];
        if(b != null && b.getType().isInteractable()) {
            boolean holdsRod = false;
            if(mainHand != null && mainHand.getType() == Material.FISHING_ROD)
                holdsRod = true;
            if(offHand != null && offHand.getType() == Material.FISHING_ROD)
                holdsRod = true;
            if(holdsRod) {
                for (Entity entity : p.getNearbyEntities(16D, 16D, 16D)) {
                    if (entity.getType() == EntityType.FISHING_HOOK) {
                        FishHook hook = (FishHook) entity;
                        if (hook.getShooter() instanceof Player) {
                            Player shooter = (Player) hook.getShooter();
                            if (p.equals(shooter))
                                hook.remove();
                        }
                    }
                }
            }
        }

    }

    /**
     * Cancels smelting of the three raw plugin fish so they have to be crafted into fillets first;
     * other items, including the fillets, cook normally.
     */
    @EventHandler
    public void onPlayerFurnaceItem(FurnaceSmeltEvent e) {
        if(e.getSource() != null && OFItem.IsOFItem(e.getSource())){
            switch(OFItem.GetType(e.getSource())){
                case RUFF:
                case ZINGEL:
                case CRUCIAN_CARP: {
                    e.setCancelled(true);
                    break;
                }
            }
        }
    }

    /**
     * Also cancels fuel burning while one of those raw fish sits in the input slot, so no fuel is
     * consumed for them.
     */
    @EventHandler
    private void furnaceCanceller(FurnaceBurnEvent e) {
        Furnace furnace = (Furnace) e.getBlock().getState();
        if(furnace != null && furnace.getInventory() != null && furnace.getInventory().getSmelting() != null && OFItem.IsOFItem(furnace.getInventory().getSmelting())) {
            switch (OFItem.GetType(furnace.getInventory().getSmelting())) {
                case RUFF:
                case ZINGEL:
                case CRUCIAN_CARP: {
                    e.setCancelled(true);
                    break;
                }
            }
        }
    }

    /**
     * Adds food points directly on eating; potion durations are in ticks, so 200 is 10 seconds and
     * 2000 is 100 seconds, and amplifier 1 means level II.
     */
    @EventHandler
    public void onEat(PlayerItemConsumeEvent e) {
        if(OFItem.IsOFItem(e.getItem())){
            Player p = e.getPlayer();
            OFMaterial type = OFItem.GetType(e.getItem());
            switch(type){
                case FISH_FILLET_COOKED: {
                    p.setFoodLevel(p.getFoodLevel() + 8);
                    break;
                }
                case FISH_FILLET_COOKED_2: {
                    p.setFoodLevel(p.getFoodLevel() + 12);
                    p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 200, 1));
                    p.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 200, 1));
                    break;
                }
                case FISH_FILLET_COOKED_3: {
                    p.setFoodLevel(p.getFoodLevel() + 20);
                    p.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 2000, 3));
                    p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 2000, 3));
                    p.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 2000, 3));
                    break;
                }
            }
        }
    }

    @EventHandler
    public void onPlayerFish(PlayerFishEvent e) {
        String state = e.getState().name();
        Player p = e.getPlayer();
        if (state.equalsIgnoreCase("CAUGHT_FISH")) {

            // A bite while this player's minigame is running settles it instead of starting
            // another.
            if (OnixFishing.player_bar.containsKey(p.getUniqueId())) {
                Fishing.hook(e);
            } else {
                Location l = hookLocation(p);
                String biome = l != null ? l.getBlock().getBiome().toString() : null;
                Item caught = (Item) e.getCaught();
                String fishName = caught.getItemStack().getType().name();

                // Only cod and salmon are intercepted; any other catch goes through untouched.
                if (fishName.equalsIgnoreCase("COD") || fishName.equalsIgnoreCase("SALMON")) {
                    e.setCancelled(true);

                    if (!OnixFishing.player_bar.containsKey(p.getUniqueId())) {
                        // Starting position is 0 to 9 inclusive, inside the 0 to 10 range the bar
                        // task walks.
                        int position = (int) (Math.random() * 10);
                        ItemStack itemStack = null;
                        Fish fish;
                        int complexity;
                        // One roll picks rarity: below 0.02 (2%) gives difficulty 2, from 0.02 up
                        // to 0.10 (8%) difficulty 1, and the remaining 90% difficulty 0; for
                        // example r = 0.05 yields a RUFF at difficulty 1.
                        double r = Math.random();
                        if(r < 0.02) {
                            itemStack = OFItem.GetICItem(OFMaterial.ZINGEL);
                            complexity = 2;
                        }
                        else if(r < 0.10) {
                            complexity = 1;
                            itemStack = OFItem.GetICItem(OFMaterial.RUFF);
                        }
                        else{
                            complexity = 0;
                            itemStack = OFItem.GetICItem(OFMaterial.CRUCIAN_CARP);
                        }
                        // Timer is stored in seconds to match the timeout check in the bar task.
                        fish = new Fish(false, System.currentTimeMillis() / 1000, position, 0, complexity, itemStack);
                        OnixFishing.player_bar.put(p.getUniqueId(), fish);
                        new FishingGUI().fishing(p, fish);
                    } else
                        p.sendMessage("containsKey");
                }
            }
        } else if (state.equalsIgnoreCase("REEL_IN")) {
            // Reeling in with no minigame running is left to vanilla.
            if (OnixFishing.player_bar.containsKey(p.getUniqueId())) {
                Fishing.hook(e);
            }
        }
    }

    /**
     * Returns the location of the first fishing hook found within 50 blocks while a rod is in the
     * main hand; the hook is not checked to belong to this player, and null comes back when there
     * is no rod or no hook.
     */
    public Location hookLocation(Player p) {
        Material item = p.getItemInHand().getType();
        if (item == Material.FISHING_ROD) {
            List<Entity> nearby = p.getNearbyEntities(50, 50, 50);
            Entity hook = null;
            for (Entity e : nearby) {
                if (e.getType() == EntityType.FISHING_HOOK) {
                    hook = e;
                    break;
                }
            }
            if (hook != null) {
                return hook.getLocation();
            }
            p.sendMessage(ChatColor.DARK_GREEN + "You threw your grapplehook!");
        }
        return null;
    }
}
