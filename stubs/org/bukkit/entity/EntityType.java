// Server API stand-in (see README).
package org.bukkit.entity;

public enum EntityType {
    PLAYER,
    DROPPED_ITEM,
    FISHING_HOOK
}
