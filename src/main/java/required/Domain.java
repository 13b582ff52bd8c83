package required;

/**
 * The licensed host of the applet.
 */
public class Domain
{

	/**
	 * Returns the one host that the applet is licensed to be served from.
	 * @return the licensed host name
	 */
	public static String getDomain()
	{
		return "www.example.com";
	}

}
