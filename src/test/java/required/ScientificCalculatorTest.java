/*
 * Checks the whole evaluation in ScientificCalculator, from formatting the typed formula to the
 * final entry of simplificationList, for operator order, signs, nested functions, large and
 * undefined results, rounding and the default locale.
 */
package required;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class ScientificCalculatorTest
{
	private final ScientificCalculator calc = new ScientificCalculator();

	/** Evaluates the input as the equals button does, in degrees at 3 places. */
	private String evaluate(String input)
	{
		calc.setMode(true);
		calc.setDecimalPlaces(3);
		// Cleared first so the last entry can only come from this run.
		calc.simplificationList.clear();
		calc.setOuterFormula(calc.formatFormula(input));
		calc.run();
		return calc.simplificationList.get(calc.simplificationList.size() - 1);
	}

	@Test
	void operatorsBindInTableOrder()
	{
		assertEquals("4.0 [3dp]", evaluate("5 - 2 + 1"));
		// Division comes before multiplication, giving 4 x 2 rather than 8 / 4, and the power
		// comes before the product, giving 3 x 100.
		assertEquals("8.0 [3dp]", evaluate("8 / 2 x 2"));
		assertEquals("300.0 [3dp]", evaluate("3 x 10 ^ 2"));
	}

	@Test
	void signsStayWithTheirNumbers()
	{
		// The second minus belongs to the 3, so the sum is 2 - (-3).
		assertEquals("5.0 [3dp]", evaluate("2 - -3"));
		assertEquals("-2.0 [3dp]", evaluate("-5 + 3"));
	}

	@Test
	void functionsEvaluateFromTheInnermostBracket()
	{
		// Cos(0) is 1, and 1 times 30 gives Sin(30 degrees) = 0.5; Log(8,2) is the logarithm of 8
		// to base 2.
		assertEquals("0.5 [3dp]", evaluate("Sin(Cos(0) x 30)"));
		assertEquals("3.0 [3dp]", evaluate("Log(8,2)"));
		assertEquals("1.0 [3dp]", evaluate("Mod(7,3)"));
	}

	@Test
	void aResultInENotationIsReadBackWhole()
	{
		// 25! x 2 keeps its E exponent instead of being cut off at the E.
		assertEquals("3.1022420086661968E25 [3dp]", evaluate("Fac(25) x 2"));
	}

	@Test
	void notANumberIsUnderfinedAndInfinityIsLeftUnrounded()
	{
		assertEquals("Underfined", evaluate("Fac(-1)"));
		assertEquals("Infinity", evaluate("2 / 0"));
		// Both 2 / 0 and Tan(90) in degrees give Infinity, shown with no rounding suffix.
		assertEquals("Infinity", evaluate("Tan(90)"));
	}

	@Test
	void decimalRoundingRoundsHalfEvenAndKeepsInfinity()
	{
		assertEquals(2.346, calc.decimalRounding(2.34567, 3));
		// 2.5 and 3.5 both go to the even neighbour.
		assertEquals(2.0, calc.decimalRounding(2.5, 0));
		assertEquals(4.0, calc.decimalRounding(3.5, 0));
		assertEquals(Double.NEGATIVE_INFINITY, calc.decimalRounding(Double.NEGATIVE_INFINITY, 3));
	}

	@Test
	void aFractionalResultIsReadUnderACommaLocale()
	{
		Locale before = Locale.getDefault();
		// A German default locale writes decimals with a comma; the finally block restores the
		// earlier default so other tests are not affected.
		Locale.setDefault(Locale.GERMANY);
		try
		{
			assertEquals("0.25 [3dp]", evaluate("1 / 4"));
		}
		finally
		{
			Locale.setDefault(before);
		}
	}
}
