// Server API stand-in (see README).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLClassLoader;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private String name;
    private File dataFolder;
    private URLClassLoader loader;
    private FileConfiguration config;

    /** Called by the plug-in manager once it has loaded the plug-in. */
    public final void init(String name, File dataFolder, URLClassLoader loader) {
        this.name = name;
        this.dataFolder = dataFolder;
        this.loader = loader;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public String getName() {
        return name;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /** Copies the packaged config.yml into the data folder unless one is there. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) {
            return;
        }
        dataFolder.mkdirs();
        // With no packaged config.yml, findResource gives null and this throws
        // NullPointerException, where Bukkit throws IllegalArgumentException.
        try (InputStream in = loader.findResource("config.yml").openStream()) {
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void reloadConfig() {
        // Reads only the data folder's file, where Bukkit also sets the packaged config.yml as its
        // defaults.
        config = new FileConfiguration(new File(dataFolder, "config.yml"));
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }
}
