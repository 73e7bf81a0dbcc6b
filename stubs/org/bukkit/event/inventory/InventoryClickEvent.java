// Stand-in: Bukkit API; no item moves here.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public record InventoryClickEvent(Player getWhoClicked, Inventory getInventory, int slot) {
    public ItemStack getCurrentItem() { return getInventory.items()[slot]; }
    public void setCancelled(boolean cancel) { }
}
