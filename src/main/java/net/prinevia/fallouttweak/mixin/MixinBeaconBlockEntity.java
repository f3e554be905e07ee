/*
 * After the static initializer of class_2580 runs, one extra effect is appended to the third group
 * of field_11801. Then field_11798 is rebuilt from all groups so that both tables agree.
 */
package net.prinevia.fallouttweak.mixin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_1291;
import net.minecraft.class_1294;
import net.minecraft.class_2580;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2580.class)
public abstract class MixinBeaconBlockEntity {
	@Shadow
	public static List<List<class_6880<class_1291>>> field_11801;
	@Shadow
	private static Set<class_6880<class_1291>> field_11798;

	@Inject(method = "<clinit>", at = @At("TAIL"))
	private static void init(CallbackInfo ci) {
		// Copied into a mutable list so that the effect can be appended.
		var effects = new ArrayList<>(field_11801.get(2));
		effects.add(class_1294.field_5924);
		// Only groups 0 to 3 are kept, and List.of makes the result immutable.
		field_11801 = List.of(field_11801.get(0), field_11801.get(1), effects , field_11801.get(3));
		// The set is the union of every group, so it also holds the added effect.
		field_11798 = field_11801.stream().flatMap(Collection::stream).collect(Collectors.toSet());
	}
}
