package required;

/**
 * Stateless double helpers: IEEE rules apply, so dividing by zero gives Infinity or NaN rather
 * than throwing.
 */
public class Arithmetic
{
	/** 
	 * Constant with the maximum value for an obtuse angle.
	 */ 
	public static final int MAX_DEGREES_OBTUSE = 180;

	/* 
	 * Constant with the maximum value for an acute angle.
	 */ 
	public static final int MAX_DEGREES_ACUTE = 90;

	/**
	 * Performs addition between two numbers.
	 * @param first the first double value
	 * @param second the second double value
	 * @return the value of first + second
	 */
	public double addition(double first, double second)
	{
		// Doubles follow IEEE rules, so overflow gives Infinity rather than throwing.
		return first + second;
	}


	/**
	 * Performs subtraction between the two numbers.
	 * @param first the first double value
	 * @param second the second double value
	 * @return the value of first - second
	 */
	public double subtraction(double first, double second)
	{
		return first - second;
	}


	/** 
	 * Performs multiplication between the two numbers.
	 * @param first the first double value
	 * @param second the second double value
	 * @return the value of first * second
	 */
	public double multiplication(double first, double second)
	{
		return first * second;
	}


	/**
	 * Performs division between the two numbers.
	 * @param first the first double value
	 * @param second the second double value
	 * @return the value of first / second
	 */
	public double division(double first, double second)
	{
		// A zero divisor gives Infinity, or NaN when first is also zero; no exception is thrown.
		return first / second;
	}


	/**
	 * Finds the absolute value of any double.
	 * @param first the first double value
	 * @return the absolute value of first
	 */
	public double absolute(double first)
	{	
		return Math.abs(first);
	}


	/**
	 * Finds the remainder of the first divided by the second number.
	 * @param first the first double value
	 * @param second the second double value
	 * @return the remainder of first / second
	 */
	public double modulus(double first, double second)
	{
		// Java's floating remainder takes the sign of first: -7 % 3 is -1.0, not 2.0.
		return first % second;
	}



	/**
	 * Performs 1 divided by the given number.
	 * @param first the first double value
	 * @return 1 / first
	 */
	public double invert(double first)
{
		// invert(0) gives Infinity; invert(-0.0) gives -Infinity.
		return (1 / first);
	}


	/**
	 * Finds the first number to the power of the second number.
	 * @param first the first double value
	 * @param second the second double value
	 * @return the value of first^(second)
	 */
	public double square(double first, double second)
	{
		// Despite the name, any exponent is allowed: square(2, 10) is 1024.
		return Math.pow(first, second);
	}

	/**
	 * Finds the indicated root of a number.
	 * @param first the index of which root to find
	 * @param second the value to find the root of
	 * @return the value of the specified root
	 */
	public double root(double first, double second)
	{
		// root(3, 27) is about 3. An even root of a negative value gives NaN from Math.pow.
		return Math.pow(second, 1/first);
	}


	/**
	 * Allows user to find a range of a factorial.
	 * @param max the largest number to use in the range
	 * @param min the lowest number to use in the range
	 * @return the value of the range in the factorial
	 */
	public double factorial(long max, long min)
	{
		// Returns max * (max-1) * ... * (min+1): factorial(5, 2) is 5*4*3 = 60, and factorial(5,
		// 0) is 120.
		double factorialSum = max;
		double factorialMax = max;

		if (DataFunctions.areDoublesEqual(max, Double.POSITIVE_INFINITY)
			    == true)
		{
			factorialSum = Double.POSITIVE_INFINITY;
		}

		else if (max < 0 || min < 0)
		{
			// Negative bounds give NaN instead of a product.
			factorialSum = Double.NaN;
		}

		else if (max > min)
		{                
			for (long i = max -1; i > min; i--)
			{
				factorialMax *= i;
				factorialSum = factorialMax;

				if (factorialSum == Double.POSITIVE_INFINITY)
				{
					// Once the product is Infinity it can't recover, so looping further is wasted.
					break;
				}
			}   
		}

		else
		{
			// An empty range gives 1: factorial(5, 5) is 1, and factorial(0, 0) is 0! = 1.
			factorialSum = 1;
		}

		return factorialSum;
	}


	/** 
	 * Finds the indicated logarithm of a number. 
	 * Note, order is important in this function!
	 * @param value the value to compute the logarithm for
	 * @param base the base to compute the logarithm off
	 */
	public double logarithm(double value, double base)
	{
		// Change of base: logarithm(8, 2) is about 3. Base 1 divides by log(1) = 0, giving
		// Infinity or NaN.
		return (Math.log(value)/Math.log(base));       
	}


	/** 
	 * Performs a sine calculation on angles measured in
	 * degrees or radians.
	 * @param value the value of the angle
	 * @param isDegrees use true for degrees, 
	 * false for radians
	 * @return the sine value
	 */
	public double sin(double value, boolean isDegrees)
	{	
		double result = 0.0;

		if (isDegrees == true)
		{
			// Nonzero whole multiples of 180 return exactly 0, not the tiny residue Math.sin
			// leaves from toRadians rounding. Equality here is within EPSILON.
			if (DataFunctions.areDoublesEqual((value % MAX_DEGREES_OBTUSE),
					0) == true && ((value >= MAX_DEGREES_OBTUSE)
							|| (value <= -MAX_DEGREES_OBTUSE)))
			{
				result = 0;
			}

			else
			{
				result = Math.sin(Math.toRadians(value));
			}
		}
		else
		{
			// Multiples of the double Math.PI, to within EPSILON, hit this branch; others fall
			// through to Math.sin.
			if (DataFunctions.areDoublesEqual((value % Math.PI),
					0) == true && ((value >= Math.PI)
							|| (value <= -Math.PI)))
			{
				result = 0;
			}   

			else
			{
				result = Math.sin(value);
			}
		}

		return result;
	}

	/** 
	 * Performs a cosine calculation on angles measured in
	 * degrees or radians.
	 * @param value the value of the angle
	 * @param isDegrees use true for degrees, 
	 * false for radians
	 * @return the cosine value
	 */
	public double cos(double value, boolean isDegrees)
	{
		double result = 0.0;

		if (isDegrees == true)
		{
			// Odd multiples of 90 (90, 270, -90) return exactly 0 instead of about 6e-17.
			if (DataFunctions.areDoublesEqual((value + MAX_DEGREES_ACUTE)
					% MAX_DEGREES_OBTUSE, 0) == true && ((value >=
							MAX_DEGREES_ACUTE) || (value <= -MAX_DEGREES_ACUTE)))
			{
				result = 0;
			}

			else
			{
				result = Math.cos(Math.toRadians(value));
			}
		}
		else
		{
			if (DataFunctions.areDoublesEqual((value + (Math.PI/2))
					% Math.PI, 0) == true && ((value >= (Math.PI/2))
							|| (value <= -(Math.PI/2))))
			{
				result = 0; 
			}
			else
			{
				result = Math.cos(value);
			}
		}
		return result;
	}


	/** 
	 * Performs a tangent calculation on angles measured in
	 * degrees or radians.
	 * @param value the value of the angle
	 * @param isDegrees use true for degrees, 
	 * false for radians
	 * @return the tangent value
	 */
	public double tan(double value, boolean isDegrees)
	{
		double result = 0.0;

		if (isDegrees == true)
		{
			if (DataFunctions.areDoublesEqual((value % MAX_DEGREES_OBTUSE),
					0) == true && ((value >= MAX_DEGREES_OBTUSE) || (value <=
							-MAX_DEGREES_OBTUSE)))
			{
				// Zero itself fails the >= 180 test, but Math.tan(0) is already 0.
				result = 0;
			}
			else
			{
				// Odd multiples of 90 return positive Infinity regardless of sign; -90 also gives
				// +Infinity.
				if (DataFunctions.areDoublesEqual((value + MAX_DEGREES_ACUTE) %
						MAX_DEGREES_OBTUSE, 0) == true)
				{
					result = Double.POSITIVE_INFINITY;
				}
				else
				{
					result = Math.tan(Math.toRadians(value));
				}
			}
		}
		else
		{
			if (DataFunctions.areDoublesEqual((value % Math.PI),
					0) == true && ((value >= Math.PI) || (value <= -Math.PI)))
			{
				result = 0.0;
			}   

			else
			{
				if (DataFunctions.areDoublesEqual((value + (Math.PI/2))
						% Math.PI, 0) == true)
				{
					result = Double.POSITIVE_INFINITY;
				}
				else
				{
					result = Math.tan(value);
				}
			}
		}

		return result;
	}  

	/**
	 * Computes permutation with replacement which is equivalent to a "n to the 
	 * r" problem.
	 * @param n the number of elements that can be arranged
	 * @param r the number of elements that arranged will be
	 * @return the permutation amount
	 */
	public double pWithRep (long n, long r)
	{
		return square(n, r);
	}

	/**
	 * Computes permutation without replacement.
	 * @param n the number of elements that can be arranged
	 * @param r the number of elements that arranged will be
	 * @return the permutation amount
	 */
	public double pWithoutRep (long n, long r)
	{
		double permValue = 0;

		if (n < r)
		{
			permValue = Double.NaN;
		}
		else
		{
			// Computes n!/(n-r)!: n=5, r=2 gives factorial(5, 3) = 5*4 = 20.
			permValue = factorial(n, n-r);
		}

		return permValue;
	}

	/** 
	 * Computes combination with replacement.
	 * @param n the number of elements to arrange
	 * @param r the number of elements to be sampled
	 * @return the combination amount
	 */
	public double cWithRep (long n, long r)
	{
		// Multiplying by 1/r! gives (n+r-1)!/((n-1)! r!): n=3, r=2 gives 12 * 1/2 = 6.
		double rFactorial = 1 / factorial(r, 0);    

		return (rFactorial) * factorial((n + r - 1), (n-1));
	}


	/** 
	 * Computes combination without replacement.
	 * @param n the number of elements to arrange
	 * @param r the number of elements to be sampled
	 * @return the combination amount
	 */
	public double cWithoutRep (long n, long r)
	{
		double combValue = 0;

		if (n < r)
		{
			// Choosing more items than exist is undefined here and yields NaN.
			combValue = Double.NaN;
		}
		else
		{
			/** 
			 * Divide by r! to make order irrelevant.
			 */
			double rFactorial = 1 / factorial(r, 0);

			/** 
			 * The product of a permutation and 1/r! equals a combination.
			 */
			combValue = (rFactorial) * factorial(n, (n-r));
		}

		return combValue;
	}

	
	/**
	 * Returns "e" constant.
	 * @return e the natural log constant
	 */
	public double eValueReturn()
	{
		return Math.E;
	}

	
	/**
	 * Returns "pi" constant.
	 * @return pi the constant measuring a circle in radians
	 */
	public double piValueReturn()
	{
		return Math.PI;
	}

}
