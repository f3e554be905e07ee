package net.prinevia.fallout.egg

import net.minecraft.class_1309
import net.minecraft.class_1799
import net.minecraft.class_9279
import net.minecraft.class_9334

class SafariNetEgg(private val itemStack: class_1799) {
    var livingEntity: class_1309? = null

    var isEgg = false

    init {
        // isEgg takes loadEntity's result only once, at construction; later calls do not update
        // it.
        if (loadEntity()) isEgg = true
    }

    // Reads the stored custom data but does not restore an entity yet, so it always reports false.
    fun loadEntity(): Boolean {
        val data = itemStack.method_57353().method_58695(class_9334.field_49628, class_9279.field_49302)
        val nbt = data.method_57461()
        return false
    }

    /**
     * Throws NullPointerException if livingEntity has not been assigned.
     */
    fun getEntity() = livingEntity!!

    fun getMerchantData() {}
}
