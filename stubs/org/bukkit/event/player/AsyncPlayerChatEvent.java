// Stand-in: Bukkit API.
package org.bukkit.event.player;

import java.util.Set;
import org.bukkit.entity.Player;

/**
 * This event has no format or cancellation state, unlike Bukkit's event.
 */
public record AsyncPlayerChatEvent(Player getPlayer, String getMessage, Set<Player> getRecipients) {
}
