// Stand-in for Minecraft 1.21.8's World (class_1937): the blocks placed by the `look` input, air elsewhere.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_1937 {
    private static final class_2680 AIR = new class_2680(new class_2248(class_2960.of("air")));
    final Map<class_2338, class_2680> blocks = new HashMap<>();

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, AIR);
    }
}
