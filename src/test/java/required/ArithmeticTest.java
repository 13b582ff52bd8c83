/*
 * Checks edge results of Arithmetic: sines and cosines that land exactly on zero, combinatorics of
 * zero items or of more items than there are, and a factorial whose product overflows.
 */
package required;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class ArithmeticTest
{
	private final Arithmetic arith = new Arithmetic();

	@Test
	void sineAndCosineAreExactlyZeroAtTheirZeros()
	{
		// These are exact comparisons with no tolerance, because Math.sin(Math.PI) on its own is
		// about 1.2e-16.
		assertEquals(0.0, arith.sin(180, true));
		assertEquals(0.0, arith.sin(-360, true));
		assertEquals(0.0, arith.sin(Math.PI, false));
		assertEquals(0.0, arith.cos(90, true));
		assertEquals(0.0, arith.cos(-270, true));
		assertEquals(0.5, arith.sin(30, true), 1e-15);
	}

	@Test
	void combinatoricsOfNoneAndOfMoreThanThereAre()
	{
		assertEquals(1.0, arith.pWithoutRep(5, 0));
		assertEquals(1.0, arith.cWithoutRep(5, 0));
		assertEquals(1.0, arith.cWithRep(5, 0));
		assertEquals(1.0, arith.pWithRep(5, 0));
		// Choosing 3 of 2 without repetition is impossible, so the result is NaN; with repetition
		// it is C(2+3-1, 3) = 4.
		assertEquals(Double.NaN, arith.pWithoutRep(2, 3));
		assertEquals(Double.NaN, arith.cWithoutRep(2, 3));
		assertEquals(4.0, arith.cWithRep(2, 3));
		// 5 x 4 x 3, the product counting down to 2 but not including it.
		assertEquals(60.0, arith.factorial(5, 2));
		assertEquals(1.0, arith.factorial(0, 0));
	}

	@Test
	@Timeout(5)
	void factorialStopsOnceTheProductIsInfinite()
	{
		// Without an early stop the loop would run about 9.2e18 times; the timeout fails the test
		// if it does not stop once the product reaches infinity.
		assertEquals(Double.POSITIVE_INFINITY, arith.factorial(Long.MAX_VALUE, 0));
	}
}
