// Server API stand-in (see README).
package org.bukkit;

/**
 * Holds only four of the colours that Bukkit's ChatColor defines.
 */
public enum ChatColor {
    DARK_GREEN('2'),
    GREEN('a'),
    RED('c'),
    RESET('r');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
