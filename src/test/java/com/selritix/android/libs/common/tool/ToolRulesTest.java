/*
 * Pins the edge cases of the shared string, collection, number, density, date, hash and URL/Base64
 * helpers with exact expected values. Robolectric supplies the Android Context and the xhdpi
 * screen that the density check needs. Each test method stands alone; only dateRules changes
 * global state, the default time zone, and it puts the zone back in a finally block.
 */
package com.selritix.android.libs.common.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class ToolRulesTest {

    @Test
    public void stringRules() {
        // Trailing empty pieces are dropped and ",," yields an empty array, while an empty input
        // yields null rather than an empty array.
        assertArrayEquals(new String[]{"a", "b"}, StringUtils.split("a,b,", ","));
        assertArrayEquals(new String[]{}, StringUtils.split(",,", ","));
        // An empty separator splits the input into single characters; a null separator keeps the
        // input whole.
        assertArrayEquals(new String[]{"a", "b"}, StringUtils.split("ab", ""));
        assertArrayEquals(new String[]{"x.y"}, StringUtils.split("x.y", null));
        assertNull(StringUtils.split("", ","));
        // Surrounding spaces are trimmed before the first letter is raised, but an all-blank input
        // comes back unchanged.
        assertEquals("Abc", StringUtils.capitalize(" abc "));
        assertEquals("  ", StringUtils.capitalize("  "));
        assertNull(StringUtils.trim(null));
        assertEquals(0, StringUtils.length(null));
        assertTrue(StringUtils.equalsIgnoreCase("/App", "/app"));
        assertTrue(StringUtils.isEmpty(new StringBuilder()));
    }

    @Test
    public void collectionNumberAndDensityRules() {
        assertTrue(CollectionUtil.isAllElementEmpty(Arrays.asList(null, null)));
        assertFalse(CollectionUtil.isAllElementEmpty(Arrays.asList(null, "x")));
        assertEquals(0, CollectionUtil.getSize((java.util.List<String>) null));
        // " 12.9 " is trimmed and its fraction cut off, giving 12; text that is not a number, such
        // as "12a", gives 0.
        assertEquals(12, ConvertUtils.toInt(" 12.9 "));
        assertEquals(0, ConvertUtils.toInt("12a"));
        assertEquals("12.5", ConvertUtils.formatDouble(12.50));
        // Plain double addition of 0.1 and 0.2 gives 0.30000000000000004, so this passes only
        // because add or isEqual absorbs that error.
        assertTrue(DoubleUtil.isEqual(0.3, DoubleUtil.add(0.1, 0.2)));
        // 2 / 3 = 0.666… rounded to two places gives 0.67; the zero delta needs exactly the double
        // 0.67.
        assertEquals(0.67, DoubleUtil.divide(2, 3, 2), 0);
        assertTrue(DoubleUtil.isGreaterThan(1, 0.5));

        Context context = RuntimeEnvironment.getApplication();
        // xhdpi density is 2, so 10.3 dp is 20.6 px, which comes back as 21.
        assertEquals(21, DensityUtil.dp2px(context, 10.3f));
    }

    @Test
    public void dateRules() {
        // 3725 s = 1 × 3600 + 2 × 60 + 5. 90000 s stays 25 hours because splitDuration has no day
        // field. splitDayDuration(90061) is 86400 + 3600 + 60 + 1.
        assertArrayEquals(new int[]{1, 2, 5}, DateUtils.splitDuration(3725));
        assertArrayEquals(new int[]{25, 0, 0}, DateUtils.splitDuration(90000));
        assertArrayEquals(new int[]{1, 1, 1, 1}, DateUtils.splitDayDuration(90061));
        TimeZone before = TimeZone.getDefault();
        // isSameDay and formatTimestamp depend on the default zone, so setting UTC fixes the day
        // boundary used below.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            long dayStart = 1_700_006_400_000L; // 2023-11-15 00:00 UTC
            // The start of a day and its last millisecond, 86 399 999 ms later, count as the same
            // day; one millisecond before the start is the previous day.
            assertTrue(DateUtils.isSameDay(dayStart, dayStart + 86_399_999L));
            assertFalse(DateUtils.isSameDay(dayStart, dayStart - 1));
            // formatTimestamp takes seconds, hence the division by 1000.
            assertEquals("2023.11.15", DateUtils.formatTimestamp(dayStart / 1000, "yyyy.MM.dd"));
        } finally {
            TimeZone.setDefault(before);
        }
    }

    @Test
    public void hashAndEncodingRules() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HashUtils.hashString("abc", HashType.ENC_TYPE_MD5));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                HashUtils.digest("abc", HashType.ENC_TYPE_SHA256));
        // A null input hashes to an empty string, not to null.
        assertEquals("", HashUtils.hash(null, HashType.ENC_TYPE_MD5));
        // Each byte prints as two lower-case hex digits, so -1 prints as ff.
        assertEquals("ff01", HashUtils.toHexString(new byte[]{-1, 1}));

        assertEquals("a+b%26c", UrlBase64Utils.urlEncode("a b&c"));
        assertEquals("a b&c", UrlBase64Utils.urlDecode("a+b%26c"));
        assertEquals("", UrlBase64Utils.urlDecode(null));
        assertEquals("aGk=", UrlBase64Utils.base64Encode("hi"));
        assertEquals("hi", UrlBase64Utils.base64Decode("aGk="));
        // Input that is not valid Base64 decodes to an empty string instead of throwing.
        assertEquals("", UrlBase64Utils.base64Decode("%%%"));
    }
}
