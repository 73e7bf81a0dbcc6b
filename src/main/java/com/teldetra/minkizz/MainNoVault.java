/*
 * Sets up the plugin without the vault dependency: it clears Main.vaultEnabled, registers the
 * Translator listener, binds reload and lang to MainCommands, and starts a repeating credits
 * broadcast. The constructor runs this setup at once, so Main.getInstance() must already return
 * the live plugin.
 */
package com.teldetra.minkizz;

import com.teldetra.minkizz.commands.MainCommands;
import com.teldetra.minkizz.events.Translator;

public class MainNoVault {

    public MainNoVault(){
        onEnable();
    }

    public void onEnable(){
        Main.vaultEnabled = false;
        Main main = Main.getInstance();
        main.getServer().getPluginManager().registerEvents(new Translator(), main);

        // COMMANDS
        main.getCommand("reload").setExecutor(new MainCommands());
        main.getCommand("lang").setExecutor(new MainCommands());

        // CREDITS BROADCAST (every 18000 ticks)
        main.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {
            @Override
            public void run() {
                // The first run comes 18000 ticks after scheduling and then repeats at that
                // period, about 15 minutes at 20 ticks per second.
                main.getServer().broadcastMessage("§7[§aChat§fTranslator§7] §fThe translator plugin used on this server has been created by Torvalen.");
            }
        }, 18000L, 18000L);
    }
}
