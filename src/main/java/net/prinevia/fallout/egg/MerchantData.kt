/*
 * Pairs the offers with the set of healer UUIDs as one value.
 */
package net.prinevia.fallout.egg

import net.minecraft.class_1916
import java.util.UUID

/**
 * As a data class, equals, hashCode and copy cover both fields, and the set holds each UUID at
 * most once.
 */
data class MerchantData(
    val offers: class_1916,
    val healer: Set<UUID>
)
