// Stand-in for Cloth Config's AbstractConfigListEntry: a named value with its error check and save consumer.
// A text entry's value is its field's text; a toggle or enum selector changes on each click, unless its
// requirement is not met.
package me.shedaniel.clothconfig2.api;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import net.minecraft.class_2561;
import net.minecraft.class_342;

public class AbstractConfigListEntry<T> {
    final class_2561 name;
    private T value;
    class_342 textField;
    Consumer<T> saveConsumer = value -> {
    };
    Function<T, Optional<class_2561>> errorSupplier = value -> Optional.empty();
    Function<Enum<?>, class_2561> nameProvider = value -> class_2561.method_43470(value.name());
    Requirement requirement = () -> true;

    AbstractConfigListEntry(class_2561 name, T value) {
        this.name = name;
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return textField != null ? (T) textField.method_1882() : value;
    }

    @SuppressWarnings("unchecked")
    void click() {
        if (!requirement.check()) {
            return;
        }
        if (value instanceof Boolean on) {
            value = (T) (Boolean) !on;
        } else if (value instanceof Enum<?> choice) {
            Object[] choices = choice.getDeclaringClass().getEnumConstants();
            value = (T) choices[(choice.ordinal() + 1) % choices.length];
        }
    }

    Optional<class_2561> error() {
        return errorSupplier.apply(getValue());
    }

    String display() {
        if (value instanceof Boolean on) {
            return on ? "on" : "off";
        }
        return value instanceof Enum<?> choice ? nameProvider.apply(choice).getString() : String.valueOf(getValue());
    }
}
