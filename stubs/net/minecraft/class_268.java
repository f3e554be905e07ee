// Stand-in for Minecraft 1.21.8's Team (class_268).
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

public class class_268 {
    final String name;
    final Set<String> holders = new LinkedHashSet<>();

    class_268(String name) {
        this.name = name;
    }
}
