package required;

/**
 * The operator and number character tables read by ScientificCalculator, and the checks of the
 * values typed outside calculator mode.
 */
public class Validation
{

	/**
	 * The binary operators in the order that they are evaluated: entries 0-1 are subtract and
	 * add, the last entry is the comma, and those between are the priority operators.
	 */
	public static final char[] simpleOperator = {'-', '+', '^', 'v', '/', 'x', '*', ','};

	/**
	 * The characters of a number: the signs, the digits, the point and the exponent 'E', then
	 * the letters of "Infinity".
	 */
	public static final char[] number = {'+', '-', '0', '1', '2', '3', '4', '5', '6', '7', '8',
		'9', '.', 'E', 'I', 'n', 'f', 'i', 't', 'y'};

	/**
	 * The functions of one argument.
	 */
	public static final String[] singleOperator = {"Fac", "Sin", "Cos", "Tan", "Abs", "Inv"};

	/**
	 * The functions of two arguments.
	 */
	public static final String[] doubleOperator = {"Log", "Mod", "Pwr", "Pnr", "Cwr", "Cnr"};


	/**
	 * Checks that the text is a whole number.
	 * @param text the text to check
	 * @return true for an optional sign followed by digits only
	 */
	public boolean integerValidation(String text)
	{
		return text.matches("[+-]?\\d+");
	}


	/**
	 * Checks that the text is a decimal number.
	 * @param text the text to check
	 * @return true for an optional sign and digits with at most one decimal point
	 */
	public boolean numberValidation(String text)
	{
		return text.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)");
	}

}
