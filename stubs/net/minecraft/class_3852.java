// Stand-in for Minecraft 1.21.8's VillagerProfession (class_3852).
package net.minecraft;

public record class_3852(class_2561 comp_818) {
}
