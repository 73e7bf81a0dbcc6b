// Stand-in: Bukkit API, with ItemMeta.
package org.bukkit.inventory.meta;

import java.util.List;
import org.bukkit.block.banner.Pattern;

public class BannerMeta {
    private String displayName;
    private List<Pattern> patterns = List.of();

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public void setLore(List<String> lore) { } // no lore is shown here
    public void setPatterns(List<Pattern> patterns) { this.patterns = List.copyOf(patterns); }
    public String toString() { return displayName + " " + patterns; }
}
