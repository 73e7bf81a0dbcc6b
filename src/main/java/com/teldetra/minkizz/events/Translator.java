/*
 * Bukkit listener for the language menu and for chat. A click in an inventory whose title matches
 * exactly stores the clicked banner's language code under the player's UUID and saves data.yml at
 * once. onChat takes each recipient with a stored language off the normal broadcast and sends them
 * a line translated by a blocking call to the configured translate-url. On any exception it falls
 * back to the original text.
 */
package com.teldetra.minkizz.events;

import com.teldetra.TranslationService;
import com.teldetra.minkizz.Main;

import java.util.ArrayList;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;

public class Translator implements Listener {

    // The /lang banners by display name.
    private static final Map<String, String> LANGUAGES = Map.of("§aFrench", "fr", "§aEnglish", "en", "§aEspañol", "es", "§aDeutsch", "de");

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (!event.getInventory().getTitle().equals("§2Choose your §c§l§nLanguage")) return;
        // The banners are buttons, not loot.
        event.setCancelled(true);
        ItemStack item = event.getCurrentItem();
        if (item == null) return;
        String name = item.getItemMeta().getDisplayName();

        Player player = (Player) event.getWhoClicked();
        // A display name missing from LANGUAGES stores null, which getString in onChat reads as no
        // language, so that player keeps the normal broadcast.
        Main.getInstance().getDataConfig().set(player.getUniqueId().toString(), LANGUAGES.get(name));
        Main.getInstance().saveDataConfig();
        player.closeInventory();
        player.sendMessage("§7[§aChat§fTranslator§7] §aYour language is now " + name);
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        Main main = Main.getInstance();
        // The loop iterates over a copy because it removes players from the event's own recipient
        // set.
        for (Player recipient : new ArrayList<>(event.getRecipients())) {
            String language = main.getDataConfig().getString(recipient.getUniqueId().toString());
            if (language == null) continue;
            // This player gets their own line instead of the usual one.
            event.getRecipients().remove(recipient);
            String text;
            try {
                text = TranslationService.translate(main.getConfig().getString("translate-url"), event.getMessage(), language);
            } catch (Exception e) {
                text = event.getMessage();
            }
            recipient.sendMessage("<" + event.getPlayer().getName() + "> " + text);
        }
    }
}
