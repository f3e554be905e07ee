// Stand-in for Minecraft 1.21.8's BeaconBlockEntity (class_2580): the effects offered per tier. The fields
// are final, as in the game; the mod's access widener makes them mutable for the mixin that reassigns them.
package net.minecraft;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class class_2580 {
    public static final List<List<class_6880<class_1291>>> field_11801 = List.of(List.of(class_1294.SPEED, class_1294.HASTE),
            List.of(class_1294.RESISTANCE, class_1294.JUMP_BOOST), List.of(class_1294.STRENGTH), List.of(class_1294.field_5924));
    private static final Set<class_6880<class_1291>> field_11798 = field_11801.stream().flatMap(Collection::stream).collect(Collectors.toSet());
}
