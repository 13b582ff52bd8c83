package required;

import java.util.Random;

public class DataFunctions
{

	
	/** 
	 * Double value that is used to drop insignificant numbers
	 * of the less than comparisons.
	 */
	private static final double EPSILON = 1e-10;


	private DataFunctions()
	{
	}

	
	/**
	 * Replaces newline escape characters with a provided String.
	 * Used to track newlines in string arrays.
	 * @param text the text to replace the newline escape
	 * character in
 	 * @param newlineFlag a string to replace the newline
 	 * character
	 * @return the text with newlines replaced
	 */
	public static String newlineFlagEncoding(String text, String 
		newlineFlag)
	{
		if (text != null)
		{
			// replaceAll treats newlineFlag as a regex replacement string, so '$' and '\' in it
			// are special.
			return text.replaceAll("\n", newlineFlag);
		}
		else
		{
			return null;
		}
	}


	/**
	 * Replaces the newline flag for each instance it is encountered.
	 * @param text the text to have newline escape characters placed
 	 * @param newlineFlag a string to be replaced by newline
 	 * character
	 * @return the text with newline escape characters
	 */
	public static String newlineFlagDecoding(String text, String 
		newlineFlag)
	{
		if (text != null)
		{
			// newlineFlag is a regex pattern here, so a flag such as "." or "|" matches more than
			// itself.
			return text.replaceAll(newlineFlag, "\n");
		}
		else
		{
			return null;
		}
	}


	/**
	 * Generates a random number from a given range. The amount
	 * of values produced is one more than max - min.
	 * @param min the minimumvalue for the range.
	 * @param max the maximum value for the range.
	 * @return a random value found in the range.
	 */
	public static int random(int min, int max)
	{
		// Both bounds are inclusive: random(1, 6) yields 1 to 6. nextInt needs a positive bound,
		// so max < min throws IllegalArgumentException.
		return min + new Random().nextInt(max - min + 1);
	}

	
	/**
	 * Returns the count of values in a series.
	 * @param values the series to count the number of values
	 * @return the total number of values in the series
	 */
	public static int returnCount(double [] values)
	{
		return values.length;
	}


	/**
	 * Returns the range of values. Range is the maximum value
	 * minus the minimum value.
	 * @param values the series to make the range measurement of
	 * @return the range of the series
	 */
	public static double returnRange(double [] values)
	{
		// An empty array gives -Infinity - Infinity, which is -Infinity.
		return (returnMaximum(values) - returnMinimum(values));
	}

	
	/**
	 * Returns the array of values to a formatted String of data.
	 * @param values the values to print
	 * @return the String of data
	 */
	public static String printData(double [] values)
	{
		// {1, 2.5} prints as "{ 1.0 , 2.5 }". An empty array prints "{  }".
		String dataString = "{ ";
		boolean occurance = false;

		for (double value : values)
		{
			if (occurance == true)
			{
				dataString += (" , " + value); 
			}
			else
			{
				dataString += value;
			}

			occurance = true;
		}

		dataString += " }";

		return dataString;
	}


	/** 
	 * This method returns all modes of a series of values
	 * as a formatted String.
	 * @param values the series to find the mode values
	 * @return all modes that have the highest occurence
	 */
	public static String returnModes(double [] values)
	{
		String modeString = "{ ";
		boolean occurance = false;
		double highestAmount = 0;


		double [] amountArray = new double [values.length];

		int frequency = 0;


		for (int i = 0; i < values.length; i++)
		{
			double compareValue = values[i];

			// Counting starts at i, so only a value's first occurrence holds its full count. Each
			// mode is therefore listed once: {2, 3, 2} gives counts [2, 1, 1] and prints only 2.0.
			for (int j = i; j < values.length; j++)
			{
				if (areDoublesEqual(values[j], compareValue) == true)
				{
					frequency++;
				}
			}

			amountArray[i] = frequency;
			frequency = 0;

		}


		for (int i = 0; i < amountArray.length; i++)
		{
			if (areDoublesEqual(amountArray[i], 
					returnMaximum(amountArray)) == true)
			{
				if (occurance == true)
				{
					modeString += (" , " + (values[i]));
				}
				else
				{
					modeString += values[i];
				}

				occurance = true;
			}
		}


		// For an empty array the maximum is -Infinity, which casts to Integer.MIN_VALUE.
		modeString += (" }" + Tools.returnNewline(2) + 
			"  The mode occurances are: " + (int)returnMaximum(amountArray));

		return modeString;
	}



	/**
	 * Returns the sum of the values in an array. The operation will
	 * be euclidean distance (squared) if true is passed.
	 * Operation will be standard summation if false is passed.
	 * @param values the series to sum up
	 * @param euclidean sums the squared values if true
	 * @return the sum of the values in the array
	 */
	public static double returnSum(double [] values, boolean euclidean)
	{
		double sum = 0;


		for (double value : values)
		{
			if (euclidean == true)
			{
				sum += Math.pow(value, 2);
			}
			else
			{
				sum += value;
			}
		}

		return sum;
	}
	


	/**
	 * Returns the mean of the values in the array. Standard
	 * mean operation will occur if false is passed. The mean
	 * will be computed from squared values if true is passed.
	 * @param values the series to mean up
	 * @param euclidean if true the mean is found of 
	 * summed square values
	 * @return the mean values in the array
	 */
	public static double returnMean(double [] values, boolean euclidean)
	{
		double mean = 0.0;

		if (euclidean == true)
		{
			mean = returnSum(values, true) / 
				returnCount(values);
		}
		else
		{
			// An empty array gives 0/0, which is NaN.
			mean = returnSum(values, false) / 
				returnCount(values);
		}

		return mean;
	}



	/**
	 * Returns the variance or standard
	 * deviation in an array based on the parameter passed.
	 * The sample standard deviation will occur if false is passed. The 
	 * population variance will occur if true is passed.
	 * @param values the series to deviate within
	 * @param population if true then population variance is
	 * calculated. If false then sample standard deviation is returned
	 * @return the variance or standard deviation 
	 */
	public static double returnDeviationVariance(double [] values, boolean population)
	{

		double variance = 0;

		for (double value : values)
		{
			// The mean is recomputed for every element, so cost grows with the square of the
			// length. {2, 4} sums to 2: population gives 1, sample gives about 1.414.
			variance = variance + Math.pow((value - 
				returnMean(values, false)), 2);
		}


		/** 
		 * The if statement tests if a population variance is
		 * needed instead of sample standard deviation. These algorithms
		 * effect formulas differently.
		 */
		if (population == true)
		{            
			return variance / returnCount(values);
		}

		else
		{
			// A single value divides 0 by 0 and gives NaN.
			return Math.sqrt(variance / (returnCount(values) - 1));
		}

	}
	

	
	/**
	 * Used to return the maximum value in a series. The maximum
	 * will be the largest value in the series.
	 * @param values the series to find the maximum value within
	 * @return the maximum value in the series
	 */
	public static double returnMaximum(double [] values)
	{

		double max = Double.NEGATIVE_INFINITY;

		for (double value : values)
		{
			if (value > max)
			{
				max = value;
			}
		}
		return max;
	}


	/**
	 * Used to return the minimum value in a series. The minimum
	 * will be the smalles value in the series.
	 * @param values the series to find the minimum value within
	 * @return the minimum value in the series
	 */
	public static double returnMinimum(double [] values)
	{
		double min = Double.POSITIVE_INFINITY;

		for (double value : values)
		{
			if (value < min)
			{
				min = value;
			}
		}
		return min;
	}


	
	/**
	 * Uses the correct median formats to compute the
	 * median from an array of values.
	 * @param values the series to find the median value
	 * within.
	 * @return the median value in the series
	 */
	public static double returnMedian(double [] values)
	{
		double median = 0;

		// Sorting a copy leaves the caller's array unchanged.
		double [] valueHolder = new double[values.length];

		for (int i = 0; i < values.length; i++)
		{
			valueHolder[i] = values[i];
		}

		for (int i = 0; i < valueHolder.length; i++)
		{
			for (int j = i; j < valueHolder.length; j++)
			{
				double compareVal = valueHolder[i];

				if (valueHolder[j] < valueHolder[i])
				{
					valueHolder[i] = valueHolder[j]; 
					valueHolder[j] = compareVal;
				}
			}
		}

		// {3, 1, 4, 2} sorts to {1, 2, 3, 4}, and the middle pair gives 2.5. An empty array
		// reaches index -1 and throws.
		if (valueHolder.length % 2 == 0)
		{
			int lowerMiddle = valueHolder.length / 2; 

			lowerMiddle -= 1;

			int upperMiddle = valueHolder.length / 2;

			double total = valueHolder[lowerMiddle] + valueHolder[upperMiddle]; 

			median = total / 2;
		}
		else
		{
			int index = (valueHolder.length - 1) / 2;
			median = valueHolder[index];
		}

		return median;
	}


	/**
	 * Used to find the numbers in the Fibonacci sequence. Finds
	 * the number at the index provided.
	 * @param index the position in the fibonacci series
	 * to retrieve
	 * @return the number found at the fibonacci index
	 */
	public static long fibonacci(int index)
	{
		long value1    = 0;
		long value2    = 1;

		long returnValue = value1 + value2;

		if (index == 0)
		{
			return value1;
		}

		else if (index == 1)
		{
			return value2;
		}

		else
		{
			// Runs index-1 times: fibonacci(5) steps 1, 2, 3, 5. Above index 92 the long wraps. A
			// negative index returns 1.
			for (int i = 1; i < index; i++)
			{
				returnValue = value1 + value2;

				value1 = value2;
				value2 = returnValue;

			}

			return returnValue;
		}
	}



	/**
	 * Checks if a number is prime.
	 * @param primeTest the number to test for primality
	 */
	public static boolean isPrime(int primeTest)
	{
		boolean primeCheck = true;

		// 2 skips the loop and stays true. Testing divisors below primeTest costs time linear in
		// the number.
		if (primeTest > 2)
		{
			for (int i = 2; i < primeTest; i ++)
			{
				if (primeTest % i == 0)
				{
					primeCheck = false;
					break;
				}
			}
		}

		if (primeTest < 2)
		{
			primeCheck = false;
		}



		return primeCheck;
	}


	
	/**
	 * Checks to see if the provided doubles
	 * are within the difference of the epsilon
	 * character.
	 * @param double1 the first double to compare
	 * @param double2 the second double to compare
	 * @return if the two provided doubles are 
	 * within the epsilon difference.
	 */
	public static boolean areDoublesEqual(double double1, double double2)
	{
		// Infinities of one sign differ by NaN, so they are compared with == first.
		return double1 == double2 || Math.abs(double1-double2) <= DataFunctions.EPSILON;
	}



	/** 
	 * Checks to see if a double is greater than
	 * another and returns true or false indicating
	 * "greater than" true or false.
	 * @param double1 the first double
	 * @param double2 the second double
	 * @return true if double1 is greater than double2, 
	 * false otherwise
	 */
	public static boolean isDoubleGreater(double double1, double double2)
	{
		// Strict comparison: equal values or any NaN give false.
		return ((double1 > double2));
	}

}
