// Stand-in for Minecraft 1.21.8's StatusEffects (class_1294): the beacon's effects.
package net.minecraft;

public class class_1294 {
    /**
     * Each get makes a new record, unlike the game's single registered effect.
     */
    public static final class_6880<class_1291> SPEED = () -> new class_1291("speed");
    public static final class_6880<class_1291> HASTE = () -> new class_1291("haste");
    public static final class_6880<class_1291> RESISTANCE = () -> new class_1291("resistance");
    public static final class_6880<class_1291> JUMP_BOOST = () -> new class_1291("jump_boost");
    public static final class_6880<class_1291> STRENGTH = () -> new class_1291("strength");
    public static final class_6880<class_1291> field_5924 = () -> new class_1291("regeneration");
}
