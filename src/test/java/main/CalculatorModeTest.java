/*
 * Drives calculator mode in the application window through CalculatorWindow: formulas typed in and
 * evaluated by the equals button or the Enter key, the working-out and angle switches, the keypad
 * and operator buttons, copying, the rounding setting and the reset of the display. JUnit makes a
 * new instance for each test, so each test gets its own window, answer numbering from A:1 and
 * default settings.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.util.List;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

class CalculatorModeTest
{
	private final CalculatorWindow window = new CalculatorWindow();

	@Test
	void equalsAndTheEnterKeyEvaluateAndNumberTheResults()
	{
		// Each answer is numbered, repeats the formula and ends with its rounding, here the
		// default of 3 places.
		assertTrue(window.enter("2 + 3 x 4", "=").endsWith(
			"\n  [A:1]    2 + 3 x 4   \n\n                 = 14.0 [3dp]\n\n"));

		// An unfinished or unreadable formula still takes the next number and shows Underfined.
		assertTrue(window.enterKey("2 +").endsWith("[A:2]    2 +   \n\n                 = Underfined\n\n"));

		assertTrue(window.enter("abc", "=").endsWith("[A:3]    abc   \n\n                 = Underfined\n\n"));
		String before = window.display().getText();
		// Empty input adds nothing to the display.
		assertEquals(before, window.enter("", "="));
	}

	@Test
	void workingOutShowsEveryStep()
	{
		// With working out on, each simplification is listed before the result: the bracket is
		// worked out, then removed, then the product is taken.
		window.click("W");

		assertTrue(window.enter("(1 + 2) x 3", "=").endsWith("(1 + 2) x 3   \n\n"
			+ "                 = (3.0) x 3\n\n                 = 3.0 x 3\n\n"
			+ "                 = 9.0 [3dp]\n\n"));
	}

	@Test
	void degreesByDefaultAndRadiansAfterR()
	{
		assertTrue(window.enter("Sin(30)", "=").endsWith("= 0.5 [3dp]\n\n"));
		// In degrees PI is read as about 3.14 degrees, so the sine is about 0.0548, shown as
		// 0.055.
		assertTrue(window.enter("Sin(PI)", "=").endsWith("= 0.055 [3dp]\n\n"));

		window.click("R");

		assertTrue(window.enter("Sin(PI)", "=").endsWith("= 0.0 [3dp]\n\n"));
		assertTrue(window.enter("Cos(0)", "=").endsWith("= 1.0 [3dp]\n\n"));
	}

	@Test
	void operatorButtonsAndKeypadTypeTheFormula()
	{
		List<JButton> keys = window.all(window.pad(), JButton.class);
		// Keys 0 to 10 type 7 8 9 4 5 6 1 2 3 0 and the point, key 12 removes the last character
		// and key 11 clears the field.
		for (int key = 0; key < 11; key++)
		{
			keys.get(key).doClick();
		}
		assertEquals("7894561230.", window.input().getText());
		keys.get(12).doClick();
		assertEquals("7894561230", window.input().getText());
		keys.get(11).doClick();
		assertEquals("", window.input().getText());

		window.click("Per(n,r)");
		window.click("x10^");
		// Per(n,r) types the Pwr function name, and x10^ adds a spaced power of ten.
		assertEquals("Pwr( x 10 ^ ", window.input().getText());
		keys.get(11).doClick();

		window.click("Mod(n,d)");
		keys.get(0).doClick();
		window.click(",");
		keys.get(8).doClick();
		window.click(")");
		window.click("=");
		// The comma and bracket buttons give a spaced argument list, and 7 mod 3 is 1.
		assertTrue(window.display().getText().endsWith("[A:1]    Mod(7 , 3)   \n\n                 = 1.0 [3dp]\n\n"));
	}

	@Test
	void copyPutsTheWholeDisplayOnTheClipboard() throws Exception
	{
		window.enter("1 + 1", "=");

		window.click("COPY");

		assertEquals(window.display().getText(), Toolkit.getDefaultToolkit()
			.getSystemClipboard().getData(DataFlavor.stringFlavor));
	}

	@Test
	void roundingTakesOneToFifteenPlacesAndRejectsTheRest()
	{
		window.click("Rounding");
		for (String rejected : new String[] {"0", "16", "abc"})
		{
			window.enter(rejected, "ENTER");
			// Zero, sixteen and a non-number are each refused on the keypad display, and the 1 / 3
			// below shows that the places stayed at 3.
			assertEquals(" Invalid entry ", window.pad().display.getText());
		}
		window.click("Calculator");
		assertTrue(window.enter("1 / 3", "=").endsWith("= 0.333 [3dp]\n\n"));

		window.click("Rounding");
		window.enter("5", "ENTER");

		// Five places take effect from the next answer on.
		assertTrue(window.enter("1 / 3", "=").endsWith("= 0.33333 [5dp]\n\n"));
	}

	@Test
	void calculatorModeRestartsTheDisplayAndTheNumbering()
	{
		window.enter("1 + 1", "=");
		window.enter("2 + 2", "=");

		window.click("Calculator");
		// The display is replaced by the mode heading alone.
		assertEquals("  \n CALCULATOR MODE \n\n", window.display().getText());

		assertTrue(window.enter("3 + 3", "=").contains("[A:1]    3 + 3"));
	}
}
