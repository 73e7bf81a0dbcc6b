// Stand-in: Bukkit API, the types used.
package org.bukkit.block.banner;

public enum PatternType {
    BASE, CROSS, STRAIGHT_CROSS, STRIPE_BOTTOM, STRIPE_CENTER, STRIPE_DOWNLEFT, STRIPE_DOWNRIGHT, STRIPE_LEFT,
    STRIPE_MIDDLE, STRIPE_RIGHT, STRIPE_TOP
}
