/*
 * Mixin interface that exposes class_338's stored message list, its visible-line list and four of
 * its non-public methods. MixinChatScreen uses it to swap the whole history when a chat channel
 * changes.
 */
package net.prinevia.fallouttweak.mixin;

import java.util.List;

import net.minecraft.class_303;
import net.minecraft.class_338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_338.class)
public interface IMixinChatHud {
    @Accessor
    List<class_303> getMessages();

    @Accessor
    List<class_303.class_7590> getVisibleMessages();

    /**
     * Call this after editing getMessages() so the visible lines are rebuilt from the new history.
     */
    @Invoker("refresh")
    void refresh();

    @Invoker("logChatMessage")
    void logChatMessage(class_303 message);

    @Invoker("addVisibleMessage")
    void addVisibleMessage(class_303 message);

    @Invoker("addMessage")
    void addMessage(class_303 message);


}
