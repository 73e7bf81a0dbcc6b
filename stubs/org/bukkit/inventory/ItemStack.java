// Stand-in: Bukkit API; banners only, the meta handed out is the item's own.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.BannerMeta;

public record ItemStack(Material getType, BannerMeta getItemMeta) {
    public ItemStack(Material type, int amount) { this(type, new BannerMeta()); }
    public void setItemMeta(BannerMeta meta) { }
}
