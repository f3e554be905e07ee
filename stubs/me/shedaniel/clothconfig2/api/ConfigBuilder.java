// Stand-in for Cloth Config's ConfigBuilder: build() gives a screen with one widget per entry, Save and Cancel.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigBuilder {
    class_437 parent;
    class_2561 title;
    Runnable savingRunnable = () -> {
    };
    final List<AbstractConfigListEntry<?>> entries = new ArrayList<>();

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(class_437 parent) {
        this.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        this.title = title;
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    /** The stand-in draws no background. */
    public ConfigBuilder transparentBackground() {
        return this;
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    /** The entries of every category are shown on the one screen. */
    public ConfigCategory getOrCreateCategory(class_2561 name) {
        return new ConfigCategory(entries);
    }

    public class_437 build() {
        return new ClothConfigScreen(this);
    }
}
