/*
 * Checks CompactNumber.abbreviate: below 1000 the digits stay as they are, while larger values
 * keep the leading group, one digit after a comma and a K, M, B or T suffix, and a minus sign
 * carries over.
 */
package app.match;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CompactNumberTest {
	@Test
	public void keepsTheLeadingGroupAndOneDigit() {
		assertEquals("999", CompactNumber.abbreviate(999));
		assertEquals("1,2K", CompactNumber.abbreviate(1234));
		assertEquals("100,0K", CompactNumber.abbreviate(100000));
		assertEquals("1,2M", CompactNumber.abbreviate(1234567));
		assertEquals("12,3B", CompactNumber.abbreviate(12345678901L));
		assertEquals("1,0T", CompactNumber.abbreviate(1000000000000L));
		assertEquals("1,0T", CompactNumber.abbreviate(1000000000000000L));
		assertEquals("-1,0K", CompactNumber.abbreviate(-1000));
	}
}
