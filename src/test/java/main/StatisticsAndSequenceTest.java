/*
 * Drives the prompt-and-answer modes that the menus start. Statistics reads a count and then each
 * value, after which seven display items report figures of the data set; Fibonacci and Random read
 * their limits the same way. Each entry is typed into the input field and sent with the ENTER
 * button or the Enter key, and a refused entry shows Invalid entry on the keypad display.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

class StatisticsAndSequenceTest
{
	/**
	 * The menu items that report on a data set, in the same order as the expected lines in
	 * theDisplayMenuShowsEachStatistic.
	 */
	private static final String[] DISPLAY_ITEMS = {"Display The Full Data Set", "Minimum and Maximum",
		"Variance and Deviation", "Mean and Squares", "Sum and Squares", "Median and Mode",
		"Count and Range"};

	private final CalculatorWindow window = new CalculatorWindow();

	private void assertDisplayItemsEnabled(boolean enabled)
	{
		List<JMenuItem> items = window.all(window.gui.frame.getJMenuBar(), JMenuItem.class);
		for (String label : DISPLAY_ITEMS)
		{
			// A label that is not in the menu bar fails the test here through orElseThrow.
			assertEquals(enabled, items.stream().filter(i -> label.equals(i.getText()))
				.findFirst().orElseThrow().isEnabled(), label);
		}
	}

	private void enterDataSet()
	{
		window.click("Statistics");
		window.enter("4", "ENTER");
		for (String value : new String[] {"2", "4", "4", "9"})
		{
			window.enter(value, "ENTER");
		}
	}

	@Test
	void statisticsTakesTheCountThenEachValue()
	{
		window.click("Statistics");
		assertTrue(window.display().getText().contains("How many numbers ?"));
		assertDisplayItemsEnabled(false);

		assertTrue(window.enter("3", "ENTER").contains("Enter number 1:"));
		assertTrue(window.enterKey("2.5").contains("Enter number 2:"));
		assertTrue(window.enter("x", "ENTER").contains("Enter number 2:"));
		assertEquals(" Invalid entry ", window.pad().display.getText());
		assertTrue(window.enter("-1", "ENTER").contains("Enter number 3:"));
		// Cleared so that the next check proves a refusal writes the message again rather than
		// leaving the earlier one in place.
		window.pad().display.setText("");
		assertTrue(window.enter("x", "ENTER").contains("Enter number 3:"));
		assertEquals(" Invalid entry ", window.pad().display.getText());
		// The items stay disabled until the last of the counted values is in.
		assertDisplayItemsEnabled(false);

		assertTrue(window.enter("7", "ENTER").contains("The DataSet has been successfully added."));
		assertDisplayItemsEnabled(true);
	}

	@Test
	void theDisplayMenuShowsEachStatistic()
	{
		enterDataSet();
		// For 2, 4, 4 and 9: the sum 19 over 4 gives a mean of 4.75, the squares sum to 117 with a
		// mean of 29.25, the variance 29.25 - 4.75² = 6.6875 rounds to 6.688, and the deviation
		// uses the sample form, √(26.75 / 3) ≈ 2.986.
		String[][] expected = {
			{"The dataset values are: { 2.0 , 4.0 , 4.0 , 9.0 }"},
			{"The minimum value is: 2.0", "The maximum value is: 9.0"},
			{"The variance is: 6.688", "The standard deviation is: 2.986"},
			{"The mean is: 4.75", "The mean of squares is: 29.25"},
			{"The sum is: 19.0", "The sum of squares is: 117.0"},
			{"The median value is: 4.0", "The modes are: { 4.0 }\n\n  The mode occurances are: 2"},
			{"The count is: 4", "The range is: 7.0"}};

		for (int item = 0; item < DISPLAY_ITEMS.length; item++)
		{
			window.click(DISPLAY_ITEMS[item]);
			for (String line : expected[item])
			{
				assertTrue(window.display().getText().contains(line), line);
			}
		}
	}

	@Test
	void fibonacciListsOneToNinetyThreeNumbers()
	{
		window.click("Fibonacci");
		String prompt = window.display().getText();
		// Zero and 94 leave the prompt unchanged, without the message that a non-number gets.
		assertEquals(prompt, window.enter("0", "ENTER"));
		assertEquals(prompt, window.enter("94", "ENTER"));
		window.enter("abc", "ENTER");
		assertEquals(" Invalid entry ", window.pad().display.getText());

		String sequence = window.enter("10", "ENTER");

		assertTrue(sequence.contains("Number 1)   0\n"));
		assertTrue(sequence.contains("Number 2)   1\n"));
		// Number n shows the (n-1)th Fibonacci number, so the tenth line is 34.
		assertTrue(sequence.endsWith("Number 10)   34\n\n"));
	}

	@Test
	void randomListsTheCountWithinTheBounds()
	{
		window.click("Random");
		window.enter("20", "ENTER");
		window.enter("3", "ENTER");

		// Twenty numbers, each between 3 and 4 inclusive.
		Matcher number = Pattern.compile("Number (\\d+)\\)   (\\d+)").matcher(window.enter("4", "ENTER"));

		int count = 0;
		while (number.find())
		{
			// The numbering must run 1, 2, 3 and so on, in order and with no gaps.
			assertEquals(++count, Integer.parseInt(number.group(1)));
			int value = Integer.parseInt(number.group(2));
			assertTrue(value == 3 || value == 4, number.group());
		}
		assertEquals(20, count);
	}
}
