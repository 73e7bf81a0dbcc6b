// Stand-in: Bukkit API.
package org.bukkit.inventory;

public record Inventory(ItemStack[] items, String getTitle) {
    public void setItem(int slot, ItemStack item) { items[slot] = item; }
}
