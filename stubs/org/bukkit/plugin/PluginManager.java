// Server API stand-in (see README).
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
    private record RegisteredHandler(Listener listener, Method method) {
    }

    private final List<RegisteredHandler> handlers = new ArrayList<>();

    /**
     * Loads a plug-in jar or classes folder as a server loads one from plugins/: its plugin.yml names
     * the main class, and its data folder, named after the plug-in, lies beside the file.
     */
    public JavaPlugin loadPlugin(File file) throws IOException, ReflectiveOperationException {
        URLClassLoader loader = new URLClassLoader(new URL[]{file.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        plugin.init(name, new File(file.getAbsoluteFile().getParentFile(), name), loader);
        return plugin;
    }

    public void enablePlugin(JavaPlugin plugin) {
        plugin.onEnable();
    }

    public void disablePlugin(JavaPlugin plugin) {
        plugin.onDisable();
    }

    /** Registers every method of the listener marked @EventHandler, private ones too. */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                method.setAccessible(true);
                handlers.add(new RegisteredHandler(listener, method));
            }
        }
    }

    /** Calls each handler that takes this kind of event; as on a server, one that fails is logged. */
    public void callEvent(Event event) {
        for (RegisteredHandler handler : handlers) {
            if (handler.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method().invoke(handler.listener(), event);
                } catch (InvocationTargetException e) {
                    e.getCause().printStackTrace();
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
