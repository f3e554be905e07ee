// Stand-in for Minecraft 1.21.8's ButtonWidget (class_4185).
package net.minecraft;

import java.util.function.Supplier;

public class class_4185 extends class_4264 {
    protected final class_4241 onPress;

    /**
     * The narration supplier is ignored; the real button uses it to build its narration.
     */
    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narration) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    @Override
    public void method_25306() {
        onPress.onPress(this);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public interface class_7841 {
        class_5250 createNarrationMessage(Supplier<class_5250> textSupplier);
    }
}
