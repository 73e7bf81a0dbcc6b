// Stand-in: Bukkit API, the colours used.
package org.bukkit;

public enum DyeColor { BLACK, BLUE, RED, WHITE, YELLOW }
