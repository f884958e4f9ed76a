// Server API stand-in (see README): prints what he is sent and keeps it to be read back.
package org.bukkit.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends Entity {
    private final String name;
    private final UUID uniqueId = UUID.randomUUID();
    private final PlayerInventory inventory = new PlayerInventory();
    private final Map<PotionEffectType, PotionEffect> potionEffects = new EnumMap<>(PotionEffectType.class);
    private int foodLevel = 20;
    /** Chat messages, and action-bar texts with their colour codes, in the order sent. */
    public final List<String> messages = new CopyOnWriteArrayList<>();
    public final List<String> actionBar = new CopyOnWriteArrayList<>();

    public Player(String name, Location location) {
        super(EntityType.PLAYER, location);
        this.name = name;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInMainHand();
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    /** An effect replaces the one of its type. */
    public boolean addPotionEffect(PotionEffect effect) {
        potionEffects.put(effect.type(), effect);
        return true;
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return potionEffects.values();
    }

    public void sendMessage(String message) {
        System.out.println("[chat to " + name + "] " + message);
        messages.add(message);
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {
        /**
         * Stores the components as legacy text with section-sign codes, which tests compare with
         * BarTitles strings, instead of showing them to a client.
         */
        public void sendMessage(ChatMessageType type, BaseComponent... components) {
            System.out.println("[" + type + " to " + name + "] " + BaseComponent.toPlainText(components));
            (type == ChatMessageType.ACTION_BAR ? actionBar : messages).add(BaseComponent.toLegacyText(components));
        }
    }
}
