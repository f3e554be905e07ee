// Stand-in for Fabric API's ClientSendMessageEvents: each listener may rewrite a command before it is sent.
package net.fabricmc.fabric.api.client.message.v1;

import net.fabricmc.fabric.api.event.Event;

public final class ClientSendMessageEvents {
    public static final Event<ModifyCommand> MODIFY_COMMAND = new Event<>(listeners -> command -> {
        for (ModifyCommand listener : listeners) {
            command = listener.modifyCommand(command);
        }
        return command;
    });

    public interface ModifyCommand {
        String modifyCommand(String command);
    }
}
