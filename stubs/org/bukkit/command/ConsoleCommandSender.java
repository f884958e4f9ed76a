// Server API stand-in (see README): prints each message and keeps it.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class ConsoleCommandSender {
    public final List<String> messages = new ArrayList<>();

    public void sendMessage(String message) {
        System.out.println("[console] " + message);
        messages.add(message);
    }
}
