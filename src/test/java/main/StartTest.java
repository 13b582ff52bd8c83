package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest
{
	@Test
	void theApplicationOpensInCalculatorMode()
	{
		CalculatorWindow window = new CalculatorWindow();

		assertEquals("Calculator Program", window.gui.frame.getTitle());
		assertTrue(window.display().getText().contains("CALCULATOR MODE"));
	}
}
