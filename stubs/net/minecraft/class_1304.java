// Stand-in for Minecraft 1.21.8's EquipmentSlot (class_1304), with the keys of the `equipment` data.
package net.minecraft;

public enum class_1304 {
    field_6173("mainhand"), field_6171("offhand"), field_6166("feet"), field_6172("legs"), field_6174("chest"),
    field_6169("head");

    final String key;

    class_1304(String key) {
        this.key = key;
    }
}
