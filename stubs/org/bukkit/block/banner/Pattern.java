// Stand-in: Bukkit API.
package org.bukkit.block.banner;

import org.bukkit.DyeColor;

/**
 * Bukkit names these accessors getColor and getPattern.
 */
public record Pattern(DyeColor color, PatternType type) {
    public String toString() { return color + " " + type; }
}
