// Stand-in: Bukkit API, the materials used.
package org.bukkit;

public enum Material { BANNER }
