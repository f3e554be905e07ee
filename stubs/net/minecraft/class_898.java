// Stand-in for Minecraft 1.21.8's EntityRenderDispatcher (class_898): nothing is rendered, so it holds no renderers.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_898 {
    private final Map<class_1299<?>, class_897<?, ?>> field_4696 = new HashMap<>();
}
