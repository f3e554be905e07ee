// Stand-in for Minecraft 1.21.8's InventoryScreen (class_490): its background draws the player model.
package net.minecraft;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class class_490 extends class_10260<class_1723> {
    public class_490(class_746 player) {
        super(new class_1723(player.inventory), null, player.inventory, class_2561.method_43470("Inventory"));
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        method_2486(context, field_2776 + 26, field_2800 + 8, field_2776 + 75, field_2800 + 78, 30, 0.0625f, mouseX, mouseY, field_22787.field_1724);
    }

    /**
     * Size, scale and mouse position are ignored; the game draws the model at that size, turned
     * toward the mouse.
     */
    public static void method_2486(class_332 context, int x1, int y1, int x2, int y2, int size, float scale, float mouseX, float mouseY, class_1309 entity) {
        method_48472(context, x1, y1, x2, y2, size, new Vector3f(), new Quaternionf(), null, entity);
    }

    public static void method_48472(class_332 context, int x1, int y1, int x2, int y2, float size, Vector3f offset, Quaternionf rotation, Quaternionf overrideCameraAngle, class_1309 entity) {
        context.draw("entity " + entity.type.id + " in " + x1 + "," + y1 + " to " + x2 + "," + y2);
    }
}
