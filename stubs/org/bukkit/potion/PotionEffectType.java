// Server API stand-in (see README).
package org.bukkit.potion;

public enum PotionEffectType {
    REGENERATION,
    SATURATION,
    HEALTH_BOOST
}
