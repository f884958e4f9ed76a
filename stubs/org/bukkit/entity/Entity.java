// Server API stand-in (see README): in its world from its creation until remove().
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    private final EntityType type;
    private final Location location;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
        getWorld().getEntities().add(this);
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public void remove() {
        getWorld().getEntities().remove(this);
    }

    /** The other entities of the world within x, y and z blocks of this one. */
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> nearby = new ArrayList<>();
        for (Entity other : getWorld().getEntities()) {
            Location at = other.location;
            if (other != this && Math.abs(at.x() - location.x()) <= x
                    && Math.abs(at.y() - location.y()) <= y && Math.abs(at.z() - location.z()) <= z) {
                nearby.add(other);
            }
        }
        return nearby;
    }
}
