// Stand-in: a Bukkit server.
package standin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final Map<String, Command> commands = new HashMap<>();
    final Map<String, Player> players = new LinkedHashMap<>();
    final List<Listener> listeners = new ArrayList<>();
    final Map<Runnable, long[]> tasks = new HashMap<>(); // next tick, period
    long tick;

    public static void main(String[] args) throws Exception {
        Server server = start();
        for (Scanner in = new Scanner(System.in, "UTF-8"); in.hasNextLine(); ) server.command(in.nextLine());
    }

    public static Server start() throws Exception {
        Map<String, Map<String, ?>> plugin = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        Server server = new Server();
        plugin.get("commands").keySet().forEach(name -> server.commands.put(name, new Command(name)));
        JavaPlugin main = (JavaPlugin) Class.forName("" + plugin.get("main")).getConstructor().newInstance();
        main.server = server;
        main.dataFolder = new File("target/plugins/" + plugin.get("name"));
        main.onEnable();
        return server;
    }

    public Server getPluginManager() { return this; }
    public Server getScheduler() { return this; }
    public void registerEvents(Listener listener, Object plugin) { listeners.add(listener); }
    public void broadcastMessage(String message) { players.values().forEach(player -> player.sendMessage(message)); }
    /**
     * The delay is stored as an absolute tick here, whereas Bukkit counts it from the current
     * tick.
     */
    public void scheduleSyncRepeatingTask(Object plugin, Runnable task, long delay, long period) { tasks.put(task, new long[] {delay, period}); }

    public void command(String line) throws Exception {
        String[] words = line.split(" ", 2);
        if (words[0].equals("tick")) {
            long end = tick += Long.parseLong(words[1]);
            tasks.forEach((task, due) -> {
                for (; due[0] <= end; due[0] += due[1]) task.run();
            });
            return;
        }
        CommandSender sender = words[0].equals("console") ? text -> System.out.println("[console] " + text)
                : players.computeIfAbsent(words[0], Player::new);
        String[] args = words[1].split(" ");
        if (args[0].startsWith("/")) {
            // When the executor returns false, the sender is shown the usage.
            Command command = commands.get(args[0].substring(1));
            if (!command.executor.onCommand(sender, command, command.getName(), Arrays.copyOfRange(args, 1, args.length))) {
                sender.sendMessage(args[0]);
            }
        } else if (sender instanceof Player player && words[1].matches("click \\d+")) {
            if (player.openInventory != null) call(new InventoryClickEvent(player, player.openInventory, Integer.parseInt(args[1])));
        } else if (sender instanceof Player player) {
            Set<Player> recipients = new LinkedHashSet<>(players.values());
            // The chat event runs on the caller's thread here, whereas Bukkit fires it
            // asynchronously for player chat.
            call(new AsyncPlayerChatEvent(player, words[1], recipients));
            recipients.forEach(recipient -> recipient.sendMessage("<" + player.getName() + "> " + words[1]));
        }
    }

    void call(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Handlers run in registration order with no priority or cancellation checks,
                // unlike in Bukkit.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
            }
        }
    }
}
