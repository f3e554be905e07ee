/*
 * Adds a row of chat-channel buttons and a "+" button to the class_408 screen, all driven by
 * ChatManager. updateButtons throws away the old widgets and rebuilds falloutButtons from the
 * channel list. It then highlights the selected channel and loads that channel's stored messages
 * into the chat HUD through IMixinChatHud. It runs at the end of init and again from the tick
 * override whenever the manager's selected channel differs from lastSelected. The screen also
 * strips variation selectors from the input field and keeps focus pinned to that field.
 */
package net.prinevia.fallouttweak.mixin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_2561;
import net.minecraft.class_303;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_338;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_408;
import net.minecraft.class_437;
import net.minecraft.class_8016;
import net.prinevia.fallout.FalloutTweakMod;
import net.prinevia.fallout.chat.ChatManager;
import net.prinevia.fallout.safarinet.SafariNetRenderer;
import net.prinevia.fallout.screen.widget.ClicklessButtonWidget;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_408.class)
public abstract class MixinChatScreen extends class_437 {
    /**
     * The chat input field; the focus and text hooks below read and write it.
     */
    @Shadow
    protected class_342 field_2382;

    @Shadow
    protected abstract void method_25426();

    /**
     * Only there to satisfy class_437's constructor; Mixin merges this class into the target, so
     * it is never called on its own.
     */
    protected MixinChatScreen(class_2561 title) {
        super(title);
    }

    @Unique
    private final HashMap<String, ClicklessButtonWidget> falloutButtons = new HashMap<>();
    @Unique
    private String lastSelected = null;

    @Inject(method = "init", at = @At("TAIL"))
    private void onInit(CallbackInfo ci) {
        updateButtons();
    }

    @Unique
    private void updateButtons() {
        // Detaches every widget built last time before the map is cleared, so repeated rebuilds
        // don't pile up stale buttons on the screen.
        for (ClicklessButtonWidget value : falloutButtons.values()) {
            method_37066(value);
        }
        this.falloutButtons.clear();

        final ChatManager chatManager = FalloutTweakMod.INSTANCE.getChatManager();

        final List<String> channels = chatManager.getChannels();
        // Running left edge of the next button; it starts 4 px in from the left.
        int currentX = 4;

        if (!channels.isEmpty()) {
            for (String channel : chatManager.getChannels()) {
                // A button is its label's pixel width plus 3. A 20 px label gives 23, and the next
                // button then starts at 4 + 23 + 5 = 32.
                int channelBtnWidth = this.field_22793.method_1727(channel) + 3;

                // The three callbacks are, in order, switch to the channel, remove it, and edit
                // it; ClicklessButtonWidget decides which input fires each. Every button sits 36
                // px above the screen bottom and is 15 px tall.
                falloutButtons.put(channel,
                        new ClicklessButtonWidget(currentX, this.field_22790 - 36, channelBtnWidth, 15, class_2561.method_43470(channel), (button) -> {
                            System.out.println("Switched to channel " + channel);
                            ArrayList<class_303> messages = chatManager.switchChannel(channel);

                            // A null result means there is no stored history; the channel is only
                            // marked selected, and the HUD keeps what it shows.
                            if (messages == null) {
                                chatManager.setSelectedChannel(channel);
                                return;
                            }

                            class_338 chatHud = class_310.method_1551().field_1705.method_1743();

                            ((IMixinChatHud) chatHud).getMessages().clear();
                            ((IMixinChatHud) chatHud).getMessages().addAll(messages);
                            ((IMixinChatHud) chatHud).refresh();
                        }, (button) -> {
                            System.out.println("Removing channel " + channel);
                            // Closes the chat screen before the manager changes the channel list.
                            class_310.method_1551().method_1507(null);
                            chatManager.removeChannel(channel);
                            // Clearing this makes the next tick comparison differ whenever a
                            // channel is selected, which forces a rebuild.
                            lastSelected = null;
                        }, (button -> {
                            System.out.println("Editing channel " + channel);
                            class_310.method_1551().method_1507(null);
                            chatManager.editChannel(channel);
                            lastSelected = null;
                        }))
                );

                currentX += channelBtnWidth + 5;
            }
        }


        String info = "+";
        // The "+" button is placed one full width past currentX, so it leaves a gap. If "+"
        // measures 6 px, the width is 11; after a single 20 px channel it lands at x = 32 + 11 =
        // 43.
        int channelBtnWidth = this.field_22793.method_1727(info) + 5;
        // The empty-string key keeps it apart from real channel names, and because the lookup
        // below skips empty names, it is never highlighted.
        this.falloutButtons.put("",
                new ClicklessButtonWidget(currentX + channelBtnWidth, field_22790 - 36, channelBtnWidth, 15, class_2561.method_43470(info), (button) -> {
                    chatManager.addChannel();
                }, (button) -> {

                }, (button) -> {

                }
        ));
        currentX += channelBtnWidth + 2;

        String selectedChannel = chatManager.getSelectedChannel();
        // With no selection, the first channel is used for highlighting and loading only; this
        // method never calls setSelectedChannel for it.
        if ((selectedChannel == null || selectedChannel.isEmpty()) && !channels.isEmpty()) {
            selectedChannel = channels.getFirst();
        }

        if (selectedChannel != null && !selectedChannel.isEmpty()) {
            ClicklessButtonWidget clicklessButtonWidget = this.falloutButtons.get(selectedChannel);
            if (clicklessButtonWidget != null) {
                clicklessButtonWidget.setHighlighted(true);
            }
            ArrayList<class_303> messages = chatManager.switchChannel(selectedChannel);

            // A null list leaves the HUD untouched; the widgets below are still added.
            if (messages != null) {
                class_338 chatHud = class_310.method_1551().field_1705.method_1743();

                ((IMixinChatHud) chatHud).getMessages().clear();
                ((IMixinChatHud) chatHud).getMessages().addAll(messages);
                ((IMixinChatHud) chatHud).refresh();
            }
        }
        // Widgets are added to the screen only after the HUD has been updated.
        for (ClicklessButtonWidget value : falloutButtons.values()) {
            method_37063(value);
        }
    }

    @Override
    public void method_25393() {
        super.method_25393();

        ChatManager chatManager = FalloutTweakMod.INSTANCE.getChatManager();

        if (!Objects.equals(chatManager.getSelectedChannel(), this.lastSelected)) {
            this.lastSelected = chatManager.getSelectedChannel();
            updateButtons();
        }
    }


    @Inject(method = "render", at = @At("HEAD"))
    private void render(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // At HEAD, the buttons are drawn before the screen's own rendering, and then the SafariNet
        // overlay is drawn at the mouse.
        for (ClicklessButtonWidget value : falloutButtons.values()) {
            value.method_25394(context, mouseX, mouseY, delta);
        }
        SafariNetRenderer.Companion.drawLastStateIfExist(mouseX, mouseY);
    }

    /**
     * Matches variation selectors: U+180B–U+180D, U+FE00–U+FE0F, and U+E0100–U+E01EF.
     */
    private Pattern unicodeVSRegex = Pattern.compile("([\\u180B-\\u180D\\uFE00-\\uFE0F\\x{E0100}-\\x{E01EF}])", Pattern.UNICODE_CASE | Pattern.UNICODE_CHARACTER_CLASS);

    @Inject(method = "onChatFieldUpdate", at = @At("HEAD"))
    private void onChatFieldUpdate(String chatText, CallbackInfo ci) {
        String text = this.field_2382.method_1882();
        Matcher matcher = unicodeVSRegex.matcher(text);

        if (matcher.find()) {
            String res = matcher.replaceAll("");
            this.field_2382.method_1852(res);
        }
    }

    @Override
    public void method_25395(@Nullable class_364 focused) {
        super.method_25395(field_2382);
    }

    @Override
    protected void method_48263(class_8016 path) {
        if (path.comp_1188() instanceof ClicklessButtonWidget) return;
        super.method_48263(path);
    }
}
