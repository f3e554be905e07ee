// Stand-in for Minecraft 1.21.8's ClientPlayNetworkHandler (class_634): what is sent to the server is printed
// as `> …`; it knows the tab list's players.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;

public class class_634 {
    final Map<UUID, class_640> players = new LinkedHashMap<>();

    public void method_45730(String command) {
        System.out.println("> /" + ClientSendMessageEvents.MODIFY_COMMAND.invoker().modifyCommand(command));
    }

    public void sendChatMessage(String message) {
        System.out.println("> " + message);
    }
}
