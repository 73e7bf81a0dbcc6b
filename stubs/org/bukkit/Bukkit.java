// Stand-in: Bukkit API.
package org.bukkit;

import org.bukkit.inventory.*;

public class Bukkit {
    /**
     * The holder argument is ignored here.
     */
    public static Inventory createInventory(Object holder, int size, String title) { return new Inventory(new ItemStack[size], title); }
}
