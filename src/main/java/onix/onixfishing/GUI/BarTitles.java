package onix.onixfishing.GUI;

import org.bukkit.ChatColor;

public class BarTitles {
    /**
     * Draws the bar positions 0 to 10: the window that Fishing.hook accepts for the complexity
     * (0: 3 to 7, 1: 4 to 6, 2: only 5) is green and drawn with '=', the rest red with '-', and the
     * current position is drawn with '#' in the colour of its part.
     */
    public static String getTitle(int position, int complexity) {
        // Each window lies around the midpoint 5 and shrinks by one on each side per complexity.
        int halfWidth = 2 - complexity;
        StringBuilder title = new StringBuilder();
        for (int i = 0; i <= 10; i++) {
            boolean inWindow = Math.abs(i - 5) <= halfWidth;
            title.append(inWindow ? ChatColor.GREEN : ChatColor.RED);
            title.append(i == position ? '#' : inWindow ? '=' : '-');
        }
        return title.toString();
    }
}
