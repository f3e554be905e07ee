// Stand-in for Minecraft 1.21.8's EntityType (class_1299): a few vanilla types, made from their `id`.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiFunction;

public class class_1299<T extends class_1297> {
    private static final Map<String, class_1299<?>> TYPES = new HashMap<>();
    static final class_1299<class_746> PLAYER = register("minecraft:player", null, 0.6f, 1.8f);
    final String id;
    final float width;
    final float height;
    private final BiFunction<class_1299<?>, class_1937, class_1297> factory;

    static {
        register("minecraft:villager", class_1646::new, 0.6f, 1.95f);
        register("minecraft:zombie_villager", class_1641::new, 0.6f, 1.95f);
        register("minecraft:pig", class_1309::new, 0.9f, 0.9f);
        register("minecraft:cow", class_1309::new, 0.9f, 1.4f);
        register("minecraft:item", class_1297::new, 0.25f, 0.25f);
    }

    private class_1299(String id, BiFunction<class_1299<?>, class_1937, class_1297> factory, float width, float height) {
        this.id = id;
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends class_1297> class_1299<T> register(String id, BiFunction<class_1299<?>, class_1937, class_1297> factory, float width, float height) {
        class_1299<T> type = new class_1299<>(id, factory, width, height);
        TYPES.put(id, type);
        return type;
    }

    /**
     * Knows only the ids registered above and ignores the spawn reason, unlike the game, which
     * knows every type; the player id and unknown ids give empty.
     */
    public static Optional<class_1297> method_5892(class_11368 view, class_1937 world, class_3730 reason) {
        class_1299<?> type = TYPES.get(view.compound().getString("id"));
        if (type == null || type.factory == null) {
            return Optional.empty();
        }
        class_1297 entity = type.factory.apply(type, world);
        entity.method_5651(view);
        return Optional.of(entity);
    }
}
