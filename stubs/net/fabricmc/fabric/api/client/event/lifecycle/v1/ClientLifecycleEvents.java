// Stand-in for Fabric API's ClientLifecycleEvents: the client stand-in calls it once started.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

public final class ClientLifecycleEvents {
    public static final Event<ClientStarted> CLIENT_STARTED = new Event<>(listeners -> client -> listeners.forEach(l -> l.onClientStarted(client)));

    public interface ClientStarted {
        void onClientStarted(class_310 client);
    }
}
