// Stand-in for Minecraft 1.21.8's HandledScreen (class_465): draws the background, the slots and the hovered
// stack's tooltip; a left click picks up, places, merges or swaps, a middle click clones a full stack in creative.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;
    protected class_1735 field_2787;
    protected int field_2776;
    protected int field_2800;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        field_2797 = handler;
    }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - 176) / 2;
        field_2800 = (field_22790 - 166) / 2;
    }

    class_1735 slotAt(double mouseX, double mouseY) {
        for (class_1735 slot : field_2797.slots) {
            int x = field_2776 + slot.x;
            int y = field_2800 + slot.y;
            if (mouseX >= x && mouseY >= y && mouseX < x + 16 && mouseY < y + 16) {
                return slot;
            }
        }
        return null;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
        field_2787 = slotAt(mouseX, mouseY);
        for (class_1735 slot : field_2797.slots) {
            context.method_51427(slot.method_7677(), field_2776 + slot.x, field_2800 + slot.y);
        }
        method_2380(context, mouseX, mouseY);
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    protected void method_2380(class_332 context, int x, int y) {
        if (field_2797.method_34255().method_7960() && field_2787 != null && !field_2787.method_7677().method_7960()) {
            context.method_51446(field_22793, field_2787.method_7677(), x, y);
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        class_1735 slot = slotAt(mouseX, mouseY);
        if (slot == null) {
            return false;
        }
        class_1799 cursor = field_2797.cursorStack;
        class_1799 stack = slot.method_7677();
        // Cloning fills to MAX_COUNT for every item, unlike the game, which uses each item's own
        // maximum.
        if (button == 2 && field_22787.field_1724.method_56992() && cursor.method_7960() && !stack.method_7960()) {
            cursor = stack.method_7972();
            cursor.count = class_1799.MAX_COUNT;
        } else if (button == 0 && !cursor.method_7960() && !stack.method_7960() && class_1799.method_31577(cursor, stack)) {
            int moved = Math.min(cursor.count, class_1799.MAX_COUNT - stack.count);
            stack.count += moved;
            cursor.count -= moved;
        } else if (button == 0) {
            slot.setStack(cursor);
            cursor = stack;
        }
        field_2797.cursorStack = cursor.method_7960() ? class_1799.EMPTY : cursor;
        System.out.println("[click] slot " + field_2797.slots.indexOf(slot) + ": " + slot.method_7677() + ", cursor: " + field_2797.cursorStack);
        return true;
    }
}
