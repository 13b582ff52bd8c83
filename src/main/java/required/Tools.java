package required;

/**
 * Text helpers that lay out the display text.
 */
public class Tools
{

	/**
	 * Returns the given number of newline characters.
	 * @param count how many newlines to return
	 * @return a String of count newlines
	 */
	public static String returnNewline(int count)
	{
		return "\n".repeat(count);
	}


	/**
	 * Returns the given number of spaces.
	 * @param count how many spaces to return
	 * @return a String of count spaces
	 */
	public static String returnSpace(int count)
	{
		return " ".repeat(count);
	}

}
