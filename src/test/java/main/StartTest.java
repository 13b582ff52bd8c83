/*
 * Checks the frame that the application start builds, kept hidden by CalculatorWindow: its title,
 * that it opens in calculator mode, and that closing it exits the program.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

class StartTest
{
	@Test
	void theApplicationOpensInCalculatorMode()
	{
		CalculatorWindow window = new CalculatorWindow();

		assertEquals("Calculator Program", window.gui.frame.getTitle());
		assertTrue(window.display().getText().contains("CALCULATOR MODE"));
		assertEquals(JFrame.EXIT_ON_CLOSE, window.gui.frame.getDefaultCloseOperation());
	}
}
