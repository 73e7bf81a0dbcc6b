// Stand-in: Bukkit API, top-level keys only.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * Keys are flat here, whereas Bukkit reads dotted paths as nested sections.
     */
    public String getString(String path) { return Objects.toString(values.get(path), null); }
    public void set(String path, Object value) { values.put(path, value); }
    public void save(File file) throws IOException { Files.writeString(file.toPath(), new Yaml().dump(values)); }

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.values.putAll(new Yaml().load(Files.readString(file.toPath())));
        } catch (IOException | NullPointerException e) {
            // a missing or empty file gives an empty configuration
        }
        return config;
    }
}
