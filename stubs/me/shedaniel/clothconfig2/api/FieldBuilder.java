// Stand-in for Cloth Config's field builders.
package me.shedaniel.clothconfig2.api;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import net.minecraft.class_2561;

public class FieldBuilder<T> {
    private final AbstractConfigListEntry<T> entry;

    FieldBuilder(class_2561 name, T value) {
        entry = new AbstractConfigListEntry<>(name, value);
    }

    /** The stand-in has no reset button, so the default value is not kept. */
    public FieldBuilder<T> setDefaultValue(T value) {
        return this;
    }

    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        entry.saveConsumer = saveConsumer;
        return this;
    }

    public FieldBuilder<T> setErrorSupplier(Function<T, Optional<class_2561>> errorSupplier) {
        entry.errorSupplier = errorSupplier;
        return this;
    }

    public FieldBuilder<T> setEnumNameProvider(Function<Enum<?>, class_2561> nameProvider) {
        entry.nameProvider = nameProvider;
        return this;
    }

    public FieldBuilder<T> setRequirement(Requirement requirement) {
        entry.requirement = requirement;
        return this;
    }

    public AbstractConfigListEntry<T> build() {
        return entry;
    }
}
