// Stand-in for Minecraft 1.21.8's RecipeBookScreen (class_10260).
package net.minecraft;

public abstract class class_10260<T extends class_1729> extends class_465<T> {
    public class_10260(T handler, class_507<?> recipeBook, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }
}
