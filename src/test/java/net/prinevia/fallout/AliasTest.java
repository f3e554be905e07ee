/*
 * Checks replaceAlias on amount shorthand: w multiplies by 10000, k by 1000 and e by 100000000,
 * stacked suffixes multiply (5kw gives 5 × 1000 × 10000), and text that does not parse comes back
 * unchanged.
 */
package net.prinevia.fallout;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class AliasTest {
    @Test
    void amountAliasesMultiply() {
        assertEquals("25000", FalloutTweakModKt.replaceAlias("2.5w"));
        assertEquals("50000000", FalloutTweakModKt.replaceAlias("5kw"));
        assertEquals("3000", FalloutTweakModKt.replaceAlias("3k"));
        assertEquals("100000000", FalloutTweakModKt.replaceAlias("1e"));
        // The expected 100000 is 1e2 read as 100, times the 1000 of k.
        assertEquals("100000", FalloutTweakModKt.replaceAlias("1e2k"));
        assertEquals("42", FalloutTweakModKt.replaceAlias("42"));
    }

    @Test
    void unparsableAmountIsKept() {
        assertEquals("5x", FalloutTweakModKt.replaceAlias("5x"));
        assertEquals("w", FalloutTweakModKt.replaceAlias("w"));
    }
}
