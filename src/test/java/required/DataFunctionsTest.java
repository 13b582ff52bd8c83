/*
 * Checks the statistics and sequence helpers of DataFunctions on small inputs whose answers can be
 * worked by hand, along with helpers that no screen calls.
 */
package required;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class DataFunctionsTest
{
	@Test
	void medianOfAnEvenAndAnOddCountLeavesTheInputUnsorted()
	{
		double[] values = {3, 1, 4, 2};

		// Sorted, the values are 1, 2, 3, 4, so the median is (2 + 3) / 2; the array afterwards
		// shows the sort was not done in place.
		assertEquals(2.5, DataFunctions.returnMedian(values));
		assertArrayEquals(new double[] {3, 1, 4, 2}, values);
		assertEquals(3.0, DataFunctions.returnMedian(new double[] {5, 1, 3}));
	}

	@Test
	void everyTiedModeIsListedOnce()
	{
		// 1 and 2 both occur twice, and each is listed once, in ascending order.
		assertEquals("{ 1.0 , 2.0 }\n\n  The mode occurances are: 2",
			DataFunctions.returnModes(new double[] {1, 2, 2, 1, 3}));
	}

	@Test
	void populationVarianceAndSampleDeviation()
	{
		// The mean is 3 and the squared deviations are 1 and 1: dividing by n = 2 gives the
		// variance of 1, and dividing by n - 1 = 1 gives a deviation of √2.
		assertEquals(1.0, DataFunctions.returnDeviationVariance(new double[] {2, 4}, true));
		assertEquals(Math.sqrt(2), DataFunctions.returnDeviationVariance(new double[] {2, 4}, false));
	}

	@Test
	void fibonacciFromZeroToTheLastThatFitsALong()
	{
		assertEquals(0, DataFunctions.fibonacci(0));
		assertEquals(1, DataFunctions.fibonacci(1));
		// The 92nd number is the largest Fibonacci number that a long can hold.
		assertEquals(7540113804746346429L, DataFunctions.fibonacci(92));
	}

	@Test
	void randomIncludesBothBounds()
	{
		Set<Integer> seen = new TreeSet<>();
		for (int draw = 0; draw < 1000; draw++)
		{
			// The chance that 1000 draws all miss one of the bounds is 2 in 2^1000, so both bounds
			// must be seen.
			seen.add(DataFunctions.random(1, 2));
		}

		assertEquals(Set.of(1, 2), seen);
	}

	@Test
	void helpersThatNoScreenCalls()
	{
		assertFalse(DataFunctions.isPrime(1));
		assertTrue(DataFunctions.isPrime(2));
		assertFalse(DataFunctions.isPrime(9));
		assertTrue(DataFunctions.isPrime(13));
		// Encoding replaces each newline with the flag, and decoding turns the flag back into
		// newlines.
		String encoded = DataFunctions.newlineFlagEncoding("a\nb\n", "<br>");
		assertEquals("a<br>b<br>", encoded);
		assertEquals("a\nb\n", DataFunctions.newlineFlagDecoding(encoded, "<br>"));
		assertTrue(DataFunctions.isDoubleGreater(2, 1));
		assertFalse(DataFunctions.isDoubleGreater(1, 1));
	}
}
