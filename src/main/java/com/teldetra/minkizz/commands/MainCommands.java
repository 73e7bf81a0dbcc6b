/*
 * Handles the reload and lang commands, for players only. Reload rereads the main and data configs
 * and sends a confirmation. Lang builds a nine-slot menu of four flag banners and opens it for the
 * player. Senders that are not players get no reply. The method returns true on every path, so
 * Bukkit never shows the command's usage text.
 */
package com.teldetra.minkizz.commands;

import com.teldetra.minkizz.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.block.banner.Pattern;
import org.bukkit.block.banner.PatternType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BannerMeta;

public class MainCommands implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Console and command-block senders skip both branches and reach the final return with no
        // message, since the menu can only be opened for a Player.
        if (sender instanceof Player) {

            Player player = (Player) sender;

            // The check uses the command's registered name, not the typed label, so any alias of a
            // command reaches the same branch.
            if (cmd.getName().equalsIgnoreCase("reload")) {

                Main.getInstance().reloadConfig();
                // The main config and the separate data config are both reread before the player
                // is told the reload succeeded.
                Main.getInstance().reloadDataConfig();
                player.sendMessage("§7[§aChat§fTranslator§7] §aYou successfully reloaded the config !");

            } else if (cmd.getName().equalsIgnoreCase("lang")) {
                // The holder is null, so the coloured title text is what marks this inventory as
                // the language menu.
                Inventory inventory = Bukkit.createInventory(null, 9, "§2Choose your §c§l§nLanguage");

                ItemStack french = new ItemStack(Material.BANNER, 1);
                // The cast works because a BANNER item stack returns BannerMeta as its item meta.
                BannerMeta frenchMeta = (BannerMeta) french.getItemMeta();
                frenchMeta.setDisplayName("§aFrench");
                List<Pattern> frenchPatterns = new ArrayList<>();
                // Patterns are drawn in list order, each over the ones before it. Blue left, white
                // centre and red right stripes give a vertical tricolour.
                frenchPatterns.add(new Pattern(DyeColor.BLUE, PatternType.STRIPE_LEFT));
                frenchPatterns.add(new Pattern(DyeColor.WHITE, PatternType.STRIPE_CENTER));
                frenchPatterns.add(new Pattern(DyeColor.RED, PatternType.STRIPE_RIGHT));
                frenchMeta.setPatterns(frenchPatterns);
                // With null lore the banner has no description lines, so only its display name
                // shows on hover.
                frenchMeta.setLore(null);
                french.setItemMeta(frenchMeta);

                ItemStack english = new ItemStack(Material.BANNER, 1);
                BannerMeta englishMeta = (BannerMeta) english.getItemMeta();
                englishMeta.setDisplayName("§aEnglish");
                List<Pattern> englishPatterns = new ArrayList<>();
                // BASE fills the whole field blue first. The white diagonals and stripes go on
                // next, and the red crosses are added later, so they are drawn on top of the
                // white.
                englishPatterns.add(new Pattern(DyeColor.BLUE, PatternType.BASE));
                englishPatterns.add(new Pattern(DyeColor.WHITE, PatternType.STRIPE_DOWNLEFT));
                englishPatterns.add(new Pattern(DyeColor.WHITE, PatternType.STRIPE_DOWNRIGHT));
                englishPatterns.add(new Pattern(DyeColor.WHITE, PatternType.STRIPE_DOWNLEFT));
                englishPatterns.add(new Pattern(DyeColor.WHITE, PatternType.STRIPE_DOWNRIGHT));
                englishPatterns.add(new Pattern(DyeColor.RED, PatternType.CROSS));
                englishPatterns.add(new Pattern(DyeColor.WHITE, PatternType.STRIPE_CENTER));
                englishPatterns.add(new Pattern(DyeColor.WHITE, PatternType.STRIPE_CENTER));
                englishPatterns.add(new Pattern(DyeColor.WHITE, PatternType.STRIPE_MIDDLE));
                englishPatterns.add(new Pattern(DyeColor.WHITE, PatternType.STRIPE_MIDDLE));
                englishPatterns.add(new Pattern(DyeColor.RED, PatternType.STRAIGHT_CROSS));
                englishMeta.setPatterns(englishPatterns);
                englishMeta.setLore(null);
                english.setItemMeta(englishMeta);

                ItemStack espanol = new ItemStack(Material.BANNER, 1);
                BannerMeta espanolMeta = (BannerMeta) espanol.getItemMeta();
                espanolMeta.setDisplayName("§aEspañol");
                List<Pattern> espanolPatterns = new ArrayList<>();
                // Top, middle and bottom stripes give horizontal bands. This banner runs red,
                // yellow, red, and the German banner below uses the same layout.
                espanolPatterns.add(new Pattern(DyeColor.RED, PatternType.STRIPE_TOP));
                espanolPatterns.add(new Pattern(DyeColor.YELLOW, PatternType.STRIPE_MIDDLE));
                espanolPatterns.add(new Pattern(DyeColor.RED, PatternType.STRIPE_BOTTOM));
                espanolMeta.setPatterns(espanolPatterns);
                espanolMeta.setLore(null);
                espanol.setItemMeta(espanolMeta);

                ItemStack german = new ItemStack(Material.BANNER, 1);
                BannerMeta germanMeta = (BannerMeta) german.getItemMeta();
                germanMeta.setDisplayName("§aDeutsch");
                List<Pattern> germanPatterns = new ArrayList<>();
                germanPatterns.add(new Pattern(DyeColor.BLACK, PatternType.STRIPE_TOP));
                germanPatterns.add(new Pattern(DyeColor.RED, PatternType.STRIPE_MIDDLE));
                germanPatterns.add(new Pattern(DyeColor.YELLOW, PatternType.STRIPE_BOTTOM));
                germanMeta.setPatterns(germanPatterns);
                germanMeta.setLore(null);
                german.setItemMeta(germanMeta);


                // Slot indexes start at 0, so the four banners fill odd slots 1, 3, 5 and 7. Slots
                // 0, 2, 4, 6 and 8 stay empty as spacing.
                inventory.setItem(1, french);
                inventory.setItem(3, english);
                inventory.setItem(5, espanol);
                inventory.setItem(7, german);
                player.openInventory(inventory);


            }
        }
        return true;
    }
}
