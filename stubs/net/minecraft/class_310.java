// Stand-in for Minecraft 1.21.8's MinecraftClient (class_310). The player is in a world from the start.
// run() reads one input event per line (the verbs in the README), then ticks the client once, at 20 ticks
// a second as the game does.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.minecraft.MinecraftProfileTextures;
import com.mojang.authlib.minecraft.MinecraftSessionService;
import com.mojang.authlib.yggdrasil.ProfileResult;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.stream.Collectors;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import org.lwjgl.glfw.GLFW;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;

public class class_310 implements Executor {
    private static class_310 instance;
    final Thread thread = Thread.currentThread();
    public final class_638 field_1687 = new class_638();
    public @org.jetbrains.annotations.Nullable class_746 field_1724 = new class_746(field_1687);
    public final class_329 field_1705 = new class_329();
    public final class_309 field_1774 = new class_309();
    public class_437 field_1755;
    public class_239 field_1765;
    final class_327 textRenderer = new class_327();
    final class_634 networkHandler = new class_634();
    private final class_1071 skinProvider = new class_1071();
    private final Map<UUID, String> skinUrls = new HashMap<>();
    /**
     * Profiles come only from players added by `player` lines and textures only from the skin URLs
     * given there; the game's session service queries the online session server.
     */
    private final MinecraftSessionService sessionService = new MinecraftSessionService() {
        @Override
        public ProfileResult fetchProfile(UUID id, boolean requireSecure) {
            class_640 player = networkHandler.players.get(id);
            return player == null ? null : new ProfileResult(player.profile);
        }

        @Override
        public MinecraftProfileTextures getTextures(GameProfile profile) {
            String url = skinUrls.get(profile.getId());
            return new MinecraftProfileTextures(url == null ? null : new MinecraftProfileTexture(url, Map.of()));
        }
    };
    private final class_304 chatKey = new class_304("key.chat", GLFW.GLFW_KEY_T, "key.categories.multiplayer");
    private final class_304 inventoryKey = new class_304("key.inventory", GLFW.GLFW_KEY_E, "key.categories.inventory");
    private final Map<String, Integer> keys = new HashMap<>();
    private int mouseX;
    private int mouseY;

    public class_310(Path gameDir) {
        instance = this;
        // The key names are read from GLFW's class file: initialising that class would load its natives.
        try (InputStream glfw = GLFW.class.getResourceAsStream("GLFW.class")) {
            new ClassReader(glfw).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
                    if (name.startsWith("GLFW_KEY_")) {
                        keys.put(name.substring(9), (Integer) value);
                    }
                    return null;
                }
            }, ClassReader.SKIP_CODE);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        FabricLoader.Impl.startClient(gameDir);
    }

    public static class_310 method_1551() {
        return instance;
    }

    /**
     * The old screen gets no removed() call and the new one is always sized 427 by 240; the game
     * calls removed() on the old screen and sizes the new one to the scaled window.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen == null) {
            System.out.println("[screen] closed");
        } else {
            screen.init(this, 427, 240);
            System.out.println("[screen] " + screen.field_22785.getString());
        }
    }

    public void method_29970(class_437 screen) {
        method_1507(screen);
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public class_1071 method_1582() {
        return skinProvider;
    }

    public MinecraftSessionService method_1495() {
        return sessionService;
    }

    /** The mod hands tasks in on the client's thread, where the game runs them at once. */
    @Override
    public void execute(Runnable task) {
        task.run();
    }

    public void run(BufferedReader input) throws IOException, InterruptedException {
        ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(this);
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            long start = System.currentTimeMillis();
            if (!line.isBlank()) {
                handle(line.strip());
            }
            tick();
            Thread.sleep(Math.max(0, start + 50 - System.currentTimeMillis()));
        }
    }

    private void tick() {
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
        if (field_1755 != null) {
            field_1755.method_25393();
        }
        while (chatKey.method_1436()) {
            method_1507(new class_408());
        }
        while (inventoryKey.method_1436()) {
            method_1507(new class_490(field_1724));
        }
        field_1705.ticks++;
    }

    private void handle(String line) {
        String[] words = line.split(" ");
        String rest = line.substring(words[0].length()).strip();
        switch (words[0]) {
            case "key" -> {
                Integer code = keys.get(words[1]);
                if (code == null) {
                    System.out.println("[input] no such key: " + words[1]);
                } else if (field_1755 != null) {
                    field_1755.method_25404(code, 0, (class_437.shiftDown ? GLFW.GLFW_MOD_SHIFT : 0) | (class_437.altDown ? GLFW.GLFW_MOD_ALT : 0));
                } else {
                    class_304.ALL.stream().filter(binding -> binding.code == code).forEach(binding -> binding.timesPressed++);
                }
            }
            case "bind" -> {
                class_304 binding = class_304.ALL.stream().filter(b -> b.translationKey.equals(words[1])).findFirst().orElse(null);
                if (binding == null) {
                    System.out.println("[controls] no such key binding: " + words[1]);
                } else if (!keys.containsKey(words[2])) {
                    System.out.println("[input] no such key: " + words[2]);
                } else {
                    binding.code = keys.get(words[2]);
                    System.out.println("[controls] " + class_2561.method_43471(binding.translationKey).getString() + " ("
                            + class_2561.method_43471(binding.category).getString() + "): " + words[2]);
                }
            }
            case "hold" -> {
                class_437.shiftDown = rest.contains("SHIFT");
                class_437.altDown = rest.contains("ALT");
            }
            case "type" -> {
                if (field_1755 != null && field_1755.method_25399() instanceof class_342 field) {
                    rest.codePoints().forEach(c -> field.write(Character.toString(c)));
                }
            }
            case "click", "hover" -> click(words, rest);
            case "render" -> {
                class_332 context = new class_332();
                // Either the open screen, with a tick delta of 0, or the HUD is drawn; the game
                // draws the HUD beneath an open screen and passes the partial tick.
                if (field_1755 != null) {
                    field_1755.method_25394(context, mouseX, mouseY, 0);
                } else {
                    field_1705.render(context, this);
                }
            }
            case "chat" -> field_1705.chatHud.method_1812(class_2561.method_43470(rest));
            case "header" -> field_1705.playerListHud.method_1925(class_2561.method_43470(rest));
            case "player" -> {
                UUID id = UUID.fromString(words[1]);
                if (words.length > 3) {
                    skinUrls.put(id, words[3]);
                }
                networkHandler.players.put(id, new class_640(new GameProfile(id, words[2])));
            }
            case "team" -> {
                class_268 team = field_1687.scoreboard.team(words[1]);
                if (words[2].equals("add")) {
                    field_1687.scoreboard.addScoreHolderToTeam(words[3], team);
                } else {
                    try {
                        field_1687.scoreboard.method_1157(words[3], team);
                    } catch (IllegalStateException e) {
                        System.out.println("[disconnect] " + e.getMessage());
                    }
                }
            }
            case "slot" -> {
                String[] args = line.split(" ", 5);
                class_1799 stack = new class_1799(class_2960.of(args[2]).toString(), args.length > 3 ? Integer.parseInt(args[3]) : 1);
                if (args.length > 4) {
                    stack.method_57379(class_9334.field_49628, class_9279.method_57456(class_2522.method_67315(args[4])));
                }
                field_1724.inventory.main.set(Integer.parseInt(args[1]), stack);
            }
            case "gamemode" -> field_1724.creative = words[1].equals("creative");
            case "pos" -> field_1724.pos = new class_243(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
            case "look" -> {
                if (words[1].equals("none")) {
                    field_1765 = null;
                } else {
                    class_2338 pos = new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                    field_1687.blocks.put(pos, new class_2680(new class_2248(class_2960.of(words[4]))));
                    // The crosshair target is set straight from the input; the game recomputes it
                    // each frame by ray casting from the camera.
                    field_1765 = new class_3965(pos);
                }
            }
            case "open" -> method_1507(new class_476(field_1724.inventory));
            case "beacon" -> {
                List<List<class_6880<class_1291>>> tiers = class_2580.field_11801;
                for (int i = 0; i < tiers.size(); i++) {
                    System.out.println("[beacon] tier " + (i + 1) + ": "
                            + tiers.get(i).stream().map(effect -> effect.comp_349().id()).collect(Collectors.joining(", ")));
                }
            }
            default -> System.out.println("[input] unknown: " + line);
        }
    }

    /** `click LABEL [button]`, `click slot N [button]` and `hover N` move the mouse onto the widget or slot. */
    private void click(String[] words, String rest) {
        int button = switch (words[words.length - 1]) {
            case "right" -> 1;
            case "middle" -> 2;
            default -> 0;
        };
        String label = rest.replaceFirst(" (left|right|middle)$", "");
        if (words[0].equals("hover") || words[1].equals("slot")) {
            if (!(field_1755 instanceof class_465<?> screen)) {
                System.out.println("[input] no inventory screen open");
                return;
            }
            class_1735 slot = screen.field_2797.slots.get(Integer.parseInt(words[words[0].equals("hover") ? 1 : 2]));
            mouseX = screen.field_2776 + slot.x + 8;
            mouseY = screen.field_2800 + slot.y + 8;
        } else {
            class_339 widget = field_1755 == null ? null : field_1755.children.stream()
                    .filter(child -> child instanceof class_339 w && w.method_25369().getString().equals(label))
                    .map(child -> (class_339) child).findFirst().orElse(null);
            if (widget == null) {
                System.out.println("[input] nothing labelled " + label);
                return;
            }
            mouseX = widget.method_46426() + 1;
            mouseY = widget.method_46427() + 1;
        }
        if (words[0].equals("click")) {
            field_1755.method_25402(mouseX, mouseY, button);
        }
    }
}
