@file:JvmName("FalloutTweakModKt")

package net.prinevia.fallout

import net.minecraft.class_243
import java.math.BigDecimal
import java.util.Locale

/**
 * A trailing w, k, kw or e multiplies by 1e4, 1e3, 1e7 or 1e8, e.g. "2.5w" gives "25000". An
 * unparsable amount is returned as it was given.
 */
fun replaceAlias(input: String): String {
    var multiplier = 1

    // "kw" is tried first, so "5kw" is not read as "5k" with a "w" suffix.
    val suffixMatch =
        listOf("kw", "k", "w", "e").find { input.endsWith(it, ignoreCase = true) } ?: ""

    when (suffixMatch.lowercase()) {
        "w" -> multiplier = 1e4.toInt()
        "kw" -> multiplier = 1e7.toInt()
        "k" -> multiplier = 1e3.toInt()
        "e", "ww" -> multiplier = 1e8.toInt()
        "kk" -> multiplier = 0
        "ee" -> multiplier = 0
    }

    var numberPart: BigDecimal? = null
    try {
        numberPart = BigDecimal(input.substring(0, input.length - suffixMatch.length))
    } catch (_: Exception) {
    }

    return if (numberPart != null) {
        // stripTrailingZeros drops the fraction left by a decimal amount ("2.5w" gives "25000", not "25000.0"), and
        // toPlainString avoids exponent notation: "1e2k" gives "100000", not "1E+5".
        numberPart.multiply(BigDecimal.valueOf(multiplier.toLong())).stripTrailingZeros().toPlainString()
    } else {
        input
    }
}

fun roundToHalf(value: Double): Double {
    // Math.rint rounds ties to even: 0.25 gives 0.0 and 0.75 gives 1.0.
    return Math.rint(value * 2) / 2
}

fun class_243.roundedToHalf(): class_243 {
    val x = roundToHalf(field_1352)
    val y = roundToHalf(field_1351)
    val z = roundToHalf(field_1350)

    return class_243(x, y, z)
}

private fun truncate1(value: Double): Double {
    // toLong truncates toward zero, so 1.27 gives 1.2 and -1.27 gives -1.2.
    return (value * 10).toLong() / 10.0
}

fun class_243.truncated(): class_243 {
    val x = truncate1(field_1352)
    val y = truncate1(field_1351)
    val z = truncate1(field_1350)

    return class_243(x, y, z)
}
