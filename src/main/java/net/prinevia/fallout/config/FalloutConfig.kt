/*
 * General settings; onlyFallout maps to the JSON key only_fallout and defaults to false.
 */
package net.prinevia.fallout.config

import com.google.gson.annotations.SerializedName

data class FalloutConfig(@SerializedName("only_fallout") var onlyFallout: Boolean = false)
