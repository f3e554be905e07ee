// Stand-in for Cloth Config's screen: one labelled widget per entry, then Save and Cancel. Save is refused
// while an entry has an error (render shows it); otherwise it runs every save consumer, then the saving
// runnable, and returns to the parent screen.
package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class ClothConfigScreen extends class_437 {
    private final ConfigBuilder builder;

    ClothConfigScreen(ConfigBuilder builder) {
        super(builder.title);
        this.builder = builder;
    }

    @Override
    protected void method_25426() {
        int y = 20;
        for (AbstractConfigListEntry<?> entry : builder.entries) {
            if (entry.getValue() instanceof String text) {
                entry.textField = new class_342(field_22793, 10, y, 200, 10, entry.name);
                entry.textField.method_1852(text);
                method_25429(entry.textField);
            } else {
                method_25429(new class_4185(10, y, 200, 10, entry.name, button -> entry.click(), narration -> narration.get()) {
                });
            }
            y += 12;
        }
        method_37063(new class_4185(10, field_22790 - 20, 60, 12, class_2561.method_43470("Save"), button -> save(), narration -> narration.get()) {
        });
        method_37063(new class_4185(80, field_22790 - 20, 60, 12, class_2561.method_43470("Cancel"),
                button -> field_22787.method_1507(builder.parent), narration -> narration.get()) {
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void save() {
        if (builder.entries.stream().anyMatch(entry -> entry.error().isPresent())) {
            return;
        }
        for (AbstractConfigListEntry entry : builder.entries) {
            entry.saveConsumer.accept(entry.getValue());
        }
        builder.savingRunnable.run();
        field_22787.method_1507(builder.parent);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        int y = 20;
        for (AbstractConfigListEntry<?> entry : builder.entries) {
            String error = entry.error().map(text -> "  " + text.getString()).orElse("");
            context.method_51439(field_22793, class_2561.method_43470(entry.name.getString() + " = " + entry.display() + error), 10, y, -1, false);
            y += 12;
        }
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
