// Stand-in for Minecraft 1.21.8's RecipeBookWidget (class_507).
package net.minecraft;

public abstract class class_507<T> {
}
