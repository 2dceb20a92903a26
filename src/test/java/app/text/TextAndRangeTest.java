/*
 * Checks the TextKt and MathKt helpers from Java. Most text helpers are called through entry
 * points that take an int mask and a trailing null, and a set mask bit makes the callee ignore the
 * matching argument and use its default.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.ranges.MathKt;
import java.util.List;
import org.junit.Test;

public class TextAndRangeTest {

    @Test
    public void maskBitsTakeKotlinsDefaults() {
        // kotlinc's $default masks: bit 0 is the first parameter after the receiver
        assertTrue(TextKt.containsChar("Abc", 'a', true, 0, null));
        // Mask 2 sets bit 1, the ignoreCase argument, so its default of false applies and 'a' is
        // not found in "Abc".
        assertFalse(TextKt.containsChar("Abc", 'a', true, 2, null));
        // With start 1 the search finds the second 'a' at 3. Mask 2 replaces that start with the
        // default 0, giving 0.
        assertEquals(3, TextKt.indexOfChar("abcabc", 'a', 1, false, 0, null));
        assertEquals(0, TextKt.indexOfChar("abcabc", 'a', 1, false, 2, null));
        // For the last index, mask 2 drops start 0 and searches from the end, giving 3; with mask
        // 0 the search runs back from 2 and finds 0.
        assertEquals(3, TextKt.lastIndexOfChar("abcabc", 'a', 0, false, 2, null));
        assertEquals(0, TextKt.lastIndexOfChar("abcabc", 'a', 2, false, 0, null));
        assertEquals(3, TextKt.lastIndexOfText("abcabc", "ab", 0, false, 2, null));
        assertEquals("xbc", TextKt.replaceChars("Abc", 'a', 'x', true, 0, null));
        // Mask 4 is bit 2, ignoreCase here, so the case-sensitive default leaves "Abc" unchanged.
        assertEquals("Abc", TextKt.replaceChars("Abc", 'a', 'x', true, 4, null));
        assertTrue(TextKt.containsText("Love", "lo", true, 0, null));
        assertFalse(TextKt.containsText("Love", "lo", true, 2, null));
        assertEquals("key", TextKt.substringBeforeChar("key=value", '=', "none", 0, null));
        // Mask 2 drops "none", so a missing delimiter returns the whole input instead.
        assertEquals("photos/2024/cat.jpg", TextKt.substringBeforeChar("photos/2024/cat.jpg", '#', "none", 2, null));
        assertEquals("none", TextKt.substringAfterChar("novalue", '=', "none", 0, null));
        assertEquals("novalue", TextKt.substringAfterChar("novalue", '=', "none", 2, null));
    }

    @Test
    public void textHelpersFollowKotlinText() throws Exception {
        // The replacement covers every match, while replaceFirstText changes only the first.
        assertEquals("b-b-", TextKt.replaceText("a-a-", "a", "b", 0, null));
        assertEquals("b-a-", TextKt.replaceFirstText("a-a-", "a", "b", 0, null));
        assertEquals("abab", TextKt.repeatText("ab", 2));
        assertEquals("x", TextKt.trimString("  x \n"));
        assertEquals("y", TextKt.trimChars(" y ").toString());
        // Parsing gives null for a malformed number or an empty string instead of throwing.
        assertEquals(Integer.valueOf(42), TextKt.parseIntOrNull("42"));
        assertNull(TextKt.parseIntOrNull("4x"));
        assertNull(TextKt.parseLongOrNull(""));
        StringBuilder out = new StringBuilder();
        // With a null transform the value is appended as text; with a transform its result is
        // appended.
        TextKt.appendTransformed(out, 5, null);
        TextKt.appendTransformed(out, 'c', null);
        TextKt.appendTransformed(out, 6, value -> "<" + value + ">");
        assertEquals("5c<6>", out.toString());
    }

    @Test
    public void rangesFollowKotlinRanges() {
        // The value is clamped into [1, 5]: 9 becomes 5 and -3 becomes 1.
        assertEquals(5, MathKt.coerceIn(9, 1, 5));
        assertEquals(1, MathKt.coerceIn(-3, 1, 5));
        assertEquals(7, MathKt.maxInt(3, 7));
        assertEquals(3, MathKt.minInt(3, 7));
        assertEquals(7L, MathKt.maxLong(7, 3));
        assertEquals(3L, MathKt.minLong(7, 3));
        // intRange(0, 3) excludes its end and gives 0, 1, 2; intProgression(3, 1) counts down and
        // includes 1.
        assertEquals(List.of(0, 1, 2), kotlin.collections.CollectionsKt.toList(MathKt.intRange(0, 3)));
        assertEquals(List.of(3, 2, 1), kotlin.collections.CollectionsKt.toList(MathKt.intProgression(3, 1)));
    }
}
