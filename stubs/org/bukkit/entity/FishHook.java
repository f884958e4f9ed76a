// Server API stand-in (see README).
package org.bukkit.entity;

import org.bukkit.Location;

public class FishHook extends Entity {
    private final Entity shooter;

    public FishHook(Location location, Entity shooter) {
        super(EntityType.FISHING_HOOK, location);
        this.shooter = shooter;
    }

    /**
     * Bukkit's returns a ProjectileSource instead.
     */
    public Entity getShooter() {
        return shooter;
    }
}
