package required;

/**
 * The light background colour of the panels, the display and the input field.
 */
public class ColorFunctions
{

	/**
	 * @return the red component of the background colour
	 */
	public static int red()
	{
		return 240;
	}


	/**
	 * @return the green component of the background colour
	 */
	public static int green()
	{
		return 245;
	}


	/**
	 * @return the blue component of the background colour
	 */
	public static int blue()
	{
		return 250;
	}

}
