// Stand-in for Cloth Config's ConfigEntryBuilder: a text field, a toggle and an enum selector.
package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    public FieldBuilder<String> startStrField(class_2561 name, String value) {
        return new FieldBuilder<>(name, value);
    }

    public FieldBuilder<Boolean> startBooleanToggle(class_2561 name, boolean value) {
        return new FieldBuilder<>(name, value);
    }

    public <T extends Enum<?>> FieldBuilder<T> startEnumSelector(class_2561 name, Class<T> type, T value) {
        return new FieldBuilder<>(name, value);
    }
}
