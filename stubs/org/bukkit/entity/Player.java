// Stand-in: Bukkit API, printing what a player is sent or opens.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player implements CommandSender {
    private final String name;
    public Inventory openInventory;

    public Player(String name) { this.name = name; }
    public String getName() { return name; }
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()); }
    /**
     * This prints to standard output, unlike Bukkit, which sends the line to the player's client.
     */
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
    public void closeInventory() { openInventory = null; }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        sendMessage("opens " + inventory.getTitle());
        ItemStack[] items = inventory.items();
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) System.out.println(slot + " " + items[slot].getType() + " " + items[slot].getItemMeta());
        }
    }
}
