/*
 * Evaluates a text formula step by step and records each rewritten form in simplificationList, so
 * the newest entry holds the current answer. Each pass of run works on the most deeply nested
 * bracket pair, or on the whole formula when there is none. simplifySimpleOperators replaces PI
 * and e, merges runs of signs and evaluates one arithmetic operator at a time, recursing through
 * bracketControl. simplifySingleOperators and simplifyDoubleOperators then replace a three-letter
 * function call such as Sin(…) or Mod(a,b) with the value that Arithmetic computes. Every result
 * is spliced back into outerFormula by getInserted, using bracket and insert indices that the
 * search helpers leave in fields, so those helpers must run in the order the callers use. Any
 * exception during run, including the NaN checks, ends with the entry "Underfined".
 */
package required;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * All scanning state lives in instance fields, so one instance works on one formula at a time. run
 * reads outerFormula, decimalPlaces and mode, which the public setters fill in beforehand.
 */
public class ScientificCalculator {

    /**
     * Upper bound on the passes of run's loop; once the count exceeds it, the loop stops even if
     * the newest entry is still not numeric.
     */
    private final static int LOOP_TIMEOUT = 3000;
    /**
     * Every bracketed function name is exactly three letters, so the name is read from the three
     * characters before '(' and replaced together with the bracket.
     */
    private final static int COMPLEX_OPERATOR_LENGTH = 3;
    private final static int COMMA_ARRAY_SHIFT = 1;
    /**
     * Splits Validation.simpleOperator: the first two entries are tried only when no entry from
     * index 2 on is present in the bracket. The same offset skips the first two entries of
     * Validation.number in the adjacency checks.
     */
    private final static int ADD_SUBTRACT_ARRAY_SHIFT = 2;
    /**
     * Number of trailing entries of Validation.number that are left out when deciding whether a
     * sign is glued to the number on its right.
     */
    private final static int INFINITY_ARRAY_SHIFT = 6;

    private int decimalPlaces;
    /**
     * Bounds of the innermost bracket pair currently being worked on; the bracket contents are
     * always read from openBracketIndex+1 to closeBracketIndex-1.
     */
    private int openBracketIndex;
    private int closeBracketIndex;
    /**
     * Inclusive span of text that a result replaces. getNumberBeforeOperator,
     * getNumberAfterOperator and uniteSignOperators fill it as a side effect, and it is read when
     * the result is spliced in.
     */
    private int insertStartIndex;
    private int insertEndIndex;
    /**
     * Half-open range of Validation.simpleOperator indices that simplifySimpleOperators tries;
     * bracketInitialiser chooses it.
     */
    private int indexStartPosition;
    private int indexEndPosition;

    /**
     * Last computed value; it is kept in a field so bracketControl can splice in a result that
     * simplifySimpleOperators computed.
     */
    private double doubleResult;

    /**
     * Passed unchanged to the sine, cosine and tangent calls in Arithmetic.
     */
    private boolean mode;
    private boolean singleExecuted; // determines whether single execution took place
    private boolean doubleExecuted; // determines whether double execution took place
    private boolean done; //determines when to stop processing the formula; this happens when simplification list's last variable contains a number

    /**
     * The formula as currently rewritten; each simplification step replaces it with a new string.
     */
    private String outerFormula;
    /**
     * Output of uniteSignOperators, which stores its result here instead of returning it.
     */
    private String unitedFormula;

    private final Arithmetic arith;

    /**
     * Chooses which side getIndexMostNestedBracket searches for.
     */
    private enum Bracket {
        OPEN, CLOSE
    }

    public ScientificCalculator() {
        arith = new Arithmetic();
    }

    /**
     * Builds a pattern of "#." followed by dp '#' characters, so dp 2 gives "#.##" and 3.14159 is
     * formatted as "3.14" before being parsed back. Locale.ROOT fixes '.' as the decimal
     * separator, which Double.valueOf needs.
     */
    public double decimalRounding(double in, int dp) {
        String roundingSign = "#.";
        for (int x = 0; x < dp; ++x) {
            roundingSign += "#";
        }
        DecimalFormat rounder = new DecimalFormat(roundingSign, DecimalFormatSymbols.getInstance(Locale.ROOT));
        // Infinities are returned before formatting because their formatted text could not be
        // parsed back by Double.valueOf.
        if (DataFunctions.areDoublesEqual(in, Double.POSITIVE_INFINITY) || DataFunctions.areDoublesEqual(in, Double.NEGATIVE_INFINITY)) {
            return in;
        }
        return Double.valueOf(rounder.format(in));
    }

    /**
     * Appends the starting formula. Each pass then tries plain operators, then one single-argument
     * function, then one two-argument function, and checks whether the newest entry is a plain
     * number. Entries are only ever added, so repeated runs on one instance keep the earlier
     * entries.
     */
    public void run() { //if an exception occurs then 'underfined' is placed into simplification list
        try {
            populateSimplificationList(getOuterFormula());
            setDone(false);
            // Pass counter compared against LOOP_TIMEOUT.
            int n = 0;
            String finalResult = null;
            while (!getDone()) { //done is set to true once a number is reached or the loop times out
                simplifySimpleOperators();
                simplifySingleOperators();
                simplifyDoubleOperators();
                finalResult = simplificationList.get(simplificationList.size() - 1);
                n++;
                // isNumeric accepts only digits with an optional '-' and fraction, or the two
                // infinity words, so text such as "1.0E10" does not end the loop through this
                // test.
                if (isNumeric(finalResult) || n > LOOP_TIMEOUT) {
                    setDone(true);
                }
            }
            // Infinite results are left as they are. Any other result is rounded and the newest
            // entry is rewritten, e.g. 2.71828 with 3 places becomes "2.718 [3dp]".
            if (!finalResult.equals("Infinity") && !finalResult.equals("-Infinity")) {
                // If the loop stopped on the timeout with text that Double.parseDouble rejects,
                // the exception thrown here leads to the "Underfined" entry.
                String output = Double.toString(decimalRounding(Double.parseDouble(finalResult), getDecimalPlaces()));
                simplificationList.set(simplificationList.size() - 1, output + " [" + getDecimalPlaces() + "dp]");
            }
        } catch (Exception ex) {

            populateSimplificationList("Underfined");
        }
    }

    /**
     * Copies the formula character by character and surrounds each operator character that acts
     * between two operands with single spaces, never doubling a space that is already there. A '+'
     * or '-' counts as such an operator when no number character follows it, or when a number
     * character or ')' comes before it, so "2-3" becomes "2 - 3".
     */
    public String formatFormula(String formula) {
        String formattedFormula = "";
        for (int x = 0; x < formula.length(); ++x) {
            // The last character, and any sign directly after 'E', are never spaced. This keeps
            // exponents in one piece and guarantees that x+1 is still inside the string.
            if (x > 0 && isSimpleOperator(formula, x) && (!isNumberAdjacentRight(formula, x) || isNumberAdjacentLeft(formula, x) || formula.charAt(x - 1) == ')') && x < formula.length() - 1 && formula.charAt(x - 1) != 'E') {
                if(formula.charAt(x - 1) != ' ') {formattedFormula += " ";}
                formattedFormula += formula.charAt(x);
                if(formula.charAt(x + 1) != ' ') {formattedFormula += " "; }
            } else {
                formattedFormula += formula.charAt(x);
            }
        }
        return formattedFormula;
    }

    public static boolean isNumeric(String str) {
        // Requires at least one digit on each side of a '.', so ".5", "5." and "+5" are all
        // rejected.
        if (str.matches("-?\\d+(\\.\\d+)?")) {
            return true;
        } else if (str.equals("Infinity")) {
            return true;
        } else if (str.equals("-Infinity")){
            return true;
        }
        return false;
    }

    public void setMode(boolean mode) {
        this.mode = mode;
    }

    public void setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setOuterFormula(String formula) {
        this.outerFormula = formula;
    }

    public boolean getMode() {
        return mode;
    }

    public boolean getDone() {
        return done;
    }

    /**
     * Acts only when the innermost bracket follows a listed two-argument name and its contents
     * hold none of the operators from index 2 of Validation.simpleOperator. The arguments are the
     * numbers on either side of the first comma in the bracket. A bracket without a comma gives
     * comma index 0, for which getNumberBeforeOperator returns null, and parsing that throws, so
     * the answer becomes undefined.
     */
    private void simplifyDoubleOperators() {
        String currentOperator = "";
        setSingleExecutedState(false);
        setOpenBracketIndex(getIndexMostNestedBracket(getOuterFormula(), Bracket.OPEN)); //GETS INDEX OF MOST NESTED BRACKET
        setCloseBracketIndex(getIndexMostNestedBracket(getOuterFormula(), Bracket.CLOSE));
        if (isDoubleOpenOperatorBracket(getOuterFormula(), getOpenBracketIndex()) && !containsPriorityOperators(getElement(getOuterFormula(), getOpenBracketIndex() + 1, getCloseBracketIndex() - 1))) {
            currentOperator = getBracketOperator(getOuterFormula(), getOpenBracketIndex() - 1, COMPLEX_OPERATOR_LENGTH);
            // The number-reading helpers also overwrite insertStartIndex and insertEndIndex here,
            // but the splice below uses the bracket indices instead.
            double value1 = Double.parseDouble(getNumberBeforeOperator(getOuterFormula(), getCommaIndex(getOuterFormula())));
            double value2 = Double.parseDouble(getNumberAfterOperator(getOuterFormula(), getCommaIndex(getOuterFormula())));
            if (currentOperator.equals("Log") || currentOperator.equals("log")) {
                doubleResult = arith.logarithm(value1, value2);
                setDoubleExecutedState(true);
            }
            if (currentOperator.equals("Mod") || currentOperator.equals("mod")) {
                doubleResult = arith.modulus(value1, value2);
                setDoubleExecutedState(true);
            }
            if (currentOperator.equals("Pwr") || currentOperator.equals("pwr")) {
                // The permutation and combination operators truncate both arguments to long, so
                // 5.7 is passed as 5.
                doubleResult = arith.pWithRep((long) value1, (long) value2);
                setDoubleExecutedState(true);
            }
            if (currentOperator.equals("Pnr") || currentOperator.equals("pnr")) {
                doubleResult = arith.pWithoutRep((long) value1, (long) value2);
                setDoubleExecutedState(true);
            }
            if (currentOperator.equals("Cwr") || currentOperator.equals("cwr")) {
                doubleResult = arith.cWithRep((long) value1, (long) value2);
                setDoubleExecutedState(true);
            }
            if (currentOperator.equals("Cnr") || currentOperator.equals("cnr")) {
                doubleResult = arith.cWithoutRep((long) value1, (long) value2);
                setDoubleExecutedState(true);
            }
            if (Double.toString(doubleResult).equals("NaN")) { //NaN cannot be compared directly so its text form is checked; the thrown exception makes the answer 'undefined'
                throw new NumberFormatException();
            }
            if (getDoubleExecutedState()) {
                // Replaces the whole call, from the first letter of the name (open index minus 3)
                // through ')': in "1+Mod(7,3)" indices 2 to 9 become the result text.
                setOuterFormula(getInserted(getOuterFormula(), Double.toString(doubleResult), getOpenBracketIndex() - COMPLEX_OPERATOR_LENGTH, getCloseBracketIndex())); // insert answer into formula
                populateSimplificationList(getOuterFormula());
                // Folds the new value into any surrounding arithmetic straight away.
                simplifySimpleOperators();
            }
        }
    }

    /**
     * Uses the same gating and splicing as simplifyDoubleOperators. The whole bracket content must
     * parse as one number, so this method relies on simplifySimpleOperators, which runs earlier in
     * each pass, having reduced it. Content that does not parse throws and ends as undefined.
     */
    private void simplifySingleOperators() {
        String currentOperator = "";
        double currentValue = 0;
        setSingleExecutedState(false);
        setOpenBracketIndex(getIndexMostNestedBracket(getOuterFormula(), Bracket.OPEN)); //GETS INDEX OF MOST NESTED BRACKET
        setCloseBracketIndex(getIndexMostNestedBracket(getOuterFormula(), Bracket.CLOSE));
        if (isSingleOpenOperatorBracket(getOuterFormula(), getOpenBracketIndex()) && !containsPriorityOperators(getElement(getOuterFormula(), getOpenBracketIndex() + 1, getCloseBracketIndex() - 1))) {
            currentOperator = getBracketOperator(getOuterFormula(), getOpenBracketIndex() - 1, COMPLEX_OPERATOR_LENGTH);
            double value = Double.parseDouble(getElement(getOuterFormula(), getOpenBracketIndex() + 1, getCloseBracketIndex() - 1));
            if (currentOperator.equals("Fac") || currentOperator.equals("fac")) {
                // The argument is truncated to long, so 4.9 becomes 4.
                doubleResult = arith.factorial((long) value, 0L);
                setSingleExecutedState(true);
            }
            if (currentOperator.equals("Sin") || currentOperator.equals("sin")) {
                doubleResult = arith.sin(value, getMode());
                setSingleExecutedState(true);
            }
            if (currentOperator.equals("Cos") || currentOperator.equals("cos")) {
                doubleResult = arith.cos(value, getMode());
                setSingleExecutedState(true);
            }
            if (currentOperator.equals("Tan") || currentOperator.equals("tan")) {
                doubleResult = arith.tan(value, getMode());
                setSingleExecutedState(true);
            }
            if (currentOperator.equals("Abs") || currentOperator.equals("abs")) {
                doubleResult = arith.absolute(value);
                setSingleExecutedState(true);
            }
            if (currentOperator.equals("Inv") || currentOperator.equals("inv")) {
                doubleResult = arith.invert(value);
                setSingleExecutedState(true);
            }
            if (Double.toString(doubleResult).equals("NaN")) { //NaN cannot be compared directly so its text form is checked; the thrown exception makes the answer 'undefined'
                throw new NumberFormatException();
            }
            if (getSingleExecutedState()) {
                setOuterFormula(getInserted(getOuterFormula(), Double.toString(doubleResult), getOpenBracketIndex() - COMPLEX_OPERATOR_LENGTH, getCloseBracketIndex())); // insert answer into formula
                populateSimplificationList(getOuterFormula());
                simplifySimpleOperators();
            }
        }
    }

    /**
     * Evaluates at most one operator per call and recurses through bracketControl until nothing is
     * left to do. The outer loop walks the operator list and the inner loop walks the text, so the
     * operator listed earliest in Validation.simpleOperator is evaluated first wherever it stands;
     * among equal operators the leftmost wins. This ordering is what gives the operators their
     * precedence.
     */
    private void simplifySimpleOperators() {
        bracketInitialiser();
        for (int i = getIndexStartPosition(); i < getIndexEndPosition(); ++i) { // the range of operators checked is chosen by bracketInitialiser depending on whether priority operators are present
            for (int m = getOpenBracketIndex() + 1; m < getCloseBracketIndex(); ++m) {
                // A '+' or '-' glued to a number on its right is that number's sign, not an
                // operator.
                if (getOuterFormula().charAt(m) == Validation.simpleOperator[i] && !isNumberAdjacentRight(getOuterFormula(), m)) {
                    // These calls also record the span "left operand, operator, right operand"
                    // that the result replaces: in "2 x 3" the span is 0 to 4, and the formula
                    // becomes the product's text.
                    double value1 = Double.parseDouble(getNumberBeforeOperator(getOuterFormula(), m));
                    double value2 = Double.parseDouble(getNumberAfterOperator(getOuterFormula(), m));
                    if (getOuterFormula().charAt(m) == 'x' || getOuterFormula().charAt(m) == '*') {
                        doubleResult = arith.multiplication(value1, value2);
                    }
                    if (getOuterFormula().charAt(m) == '/') {
                        doubleResult = arith.division(value1, value2);
                    }
                    if (getOuterFormula().charAt(m) == '^') {
                        doubleResult = arith.square(value1, value2);
                    }
                    if (getOuterFormula().charAt(m) == 'v') {
                        doubleResult = arith.root(value1, value2);
                    }
                    if (getOuterFormula().charAt(m) == '+') {
                        doubleResult = arith.addition(value1, value2);
                    }
                    if (getOuterFormula().charAt(m) == '-') {
                        doubleResult = arith.subtraction(value1, value2);
                    }
                    if (Double.toString(doubleResult).equals("NaN")) { //NaN cannot be compared directly so its text form is checked; the thrown exception makes the answer 'undefined'
                        throw new NumberFormatException();
                    }
                    // Without brackets the splice is left to bracketControl, which uses the same
                    // stored span.
                    if (openBracketFound && closeBracketFound) {
                        setOuterFormula(getInserted(getOuterFormula(), Double.toString(doubleResult), getInsertStartIndex(), getInsertEndIndex())); // insert answer into formula
                        simplificationList.add(getOuterFormula());
                    }
                    i = Validation.simpleOperator.length - 1; // ends the operator loop once an operator has been dealt with; bracketControl restarts the simplification
                    m = getCloseBracketIndex(); // the current operator was found and dealt with so no other operators should be looked for within formula; immediately loop is finished
                    simpleOperatorFound = true;
                }
            }
        }
        // Runs even when no operator was found, because bracketControl also turns a plain bracket
        // holding one number into that number.
        bracketControl();
    }

    /**
     * Prepares one pass: clears the found flags, which getIndexMostNestedBracket only ever sets,
     * replaces PI and e, finds the innermost bracket and picks the operator range. When the
     * bracket holds no priority operator, runs of signs are merged first and only the first two
     * operators are tried. Otherwise only the operators from index 2 are tried, so the signs wait
     * until all of those are gone.
     */
    private void bracketInitialiser() {
        openBracketFound = false;
        closeBracketFound = false;
        simpleOperatorFound = false;
        // substituteNumbers writes outerFormula directly, so the indices below are computed on the
        // substituted text.
        substituteNumbers(getOuterFormula());
        if (numberSubFound) {
            simplificationList.add(getOuterFormula());
        }
        indexInitialiser();
        // Empty brackets make getElement return null, and the length call inside
        // containsPriorityOperators then throws.
        if (!containsPriorityOperators(getElement(getOuterFormula(), getOpenBracketIndex() + 1, getCloseBracketIndex() - 1))) { //simplifies out the sign operators between brackets if a higher priority operator is not present
            uniteSignOperators(getElement(getOuterFormula(), getOpenBracketIndex() + 1, getCloseBracketIndex() - 1)); //united signs are concatenated into this.unitedFormula
            setOuterFormula(getInserted(getOuterFormula(), getUnitedFormula(), getOpenBracketIndex() + 1, getCloseBracketIndex() - 1)); // only the bracket contents are replaced so the brackets themselves are kept
            // Uniting signs can shorten the contents, so the bracket indices are found again.
            indexInitialiser();
            setIndexStartPosition(0);
            setIndexEndPosition(ADD_SUBTRACT_ARRAY_SHIFT);
        } else {
            setIndexStartPosition(ADD_SUBTRACT_ARRAY_SHIFT);
            setIndexEndPosition(Validation.simpleOperator.length);
        }
    }

    /**
     * With no brackets, the found operator's result is spliced into the stored span and the pass
     * repeats. A plain bracket, not a function's, that has no operator left holds one number, so
     * "(7)" is replaced by "7.0" and the pass repeats. An operator already handled inside brackets
     * simply repeats the pass. A function bracket with no operator left, or text with neither
     * operators nor brackets, ends the recursion.
     */
    private void bracketControl() {
        if (simpleOperatorFound && !openBracketFound && !closeBracketFound) {
            setOuterFormula(getInserted(getOuterFormula(), Double.toString(doubleResult), getInsertStartIndex(), getInsertEndIndex())); // insert answer into formula
            simplificationList.add(getOuterFormula());
            simplifySimpleOperators();
        }
        if (!simpleOperatorFound && openBracketFound && closeBracketFound && !isSingleOpenOperatorBracket(getOuterFormula(), getOpenBracketIndex()) && !isDoubleOpenOperatorBracket(getOuterFormula(), getOpenBracketIndex())) {
            doubleResult = Double.parseDouble(getElement(getOuterFormula(), getOpenBracketIndex() + 1, getCloseBracketIndex() - 1));
            setOuterFormula(getInserted(getOuterFormula(), Double.toString(doubleResult), getOpenBracketIndex(), getCloseBracketIndex()));
            simplificationList.add(getOuterFormula());
            simplifySimpleOperators();
        }
        if (simpleOperatorFound && openBracketFound && closeBracketFound) {
            simplifySimpleOperators();
        }
    }

    /**
     * Without brackets, -1 and the formula length act as virtual brackets around the whole
     * formula, so callers can always read the contents from open+1 to close-1. This depends on the
     * found flags having been reset, as bracketInitialiser does.
     */
    private void indexInitialiser() {
        setOpenBracketIndex(getIndexMostNestedBracket(getOuterFormula(), Bracket.OPEN)); //GETS INDEX OF MOST NESTED BRACKET
        setCloseBracketIndex(getIndexMostNestedBracket(getOuterFormula(), Bracket.CLOSE));
        if (!openBracketFound && !closeBracketFound) {
            setOpenBracketIndex(-1);
            setCloseBracketIndex(getOuterFormula().length());
        }
    }

    /**
     * Replaces each "PI" (two characters) and each lowercase 'e' (one character) with the value
     * from Arithmetic, recursing on the updated formula after every substitution. Only lowercase
     * 'e' is matched, so the 'E' of an exponent such as "2.0E-5" is left alone. numberSubFound
     * tells bracketInitialiser to log the substituted formula.
     */
    private void substituteNumbers(String currentFormula) {
        numberSubFound = false;
        for (int mp = 0; mp < currentFormula.length(); ++mp) {
            if (mp < currentFormula.length() - 1 && currentFormula.charAt(mp) == 'P' && currentFormula.charAt(mp + 1) == 'I') {
                setOuterFormula(getInserted(currentFormula, Double.toString(arith.piValueReturn()), mp, mp + 1));
                substituteNumbers(getOuterFormula());
                numberSubFound = true;
            }
            if (currentFormula.charAt(mp) == 'e') {
                // The span mp..mp removes only the 'e'.
                setOuterFormula(getInserted(currentFormula, Double.toString(arith.eValueReturn()), mp, mp));
                substituteNumbers(getOuterFormula());
                numberSubFound = true;
            }
        }
    }

    /**
     * True if the text holds any entry of Validation.simpleOperator from index 2 up to, but not
     * including, the last entry; a null text throws.
     */
    private static boolean containsPriorityOperators(String currentFormula) {
        boolean found = false;
        for (int m = 0; m < currentFormula.length(); ++m) {
            for (int n = ADD_SUBTRACT_ARRAY_SHIFT; n < Validation.simpleOperator.length - 1; ++n) {
                if (currentFormula.charAt(m) == Validation.simpleOperator[n]) {
                    found = true;
                }
            }
        }
        return found;
    }

    /**
     * Compares only the entries of Validation.number from index 2 up to six before the end, and an
     * 'I' also counts. Always false for characters other than '+' and '-', and for the last index.
     */
    private static boolean isNumberAdjacentRight(String text, int index) { //i.e. if + or - has a number character or 'I' to its right
        boolean found = false;
        if (index < text.length() - 1 && (text.charAt(index) == '+' || text.charAt(index) == '-')) {
            for (int g = ADD_SUBTRACT_ARRAY_SHIFT; g < Validation.number.length - INFINITY_ARRAY_SHIFT; ++g) {
                if (text.charAt(index + 1) == Validation.number[g] || text.charAt(index + 1) == 'I') { //i.e. + or - followed by a number character (forms a standalone signed number)
                    found = true;
                }
            }
        }
        return found;
    }

    /**
     * Unlike the right-hand check, this compares every entry of Validation.number from index 2 to
     * the end; only formatFormula uses it.
     */
    private static boolean isNumberAdjacentLeft(String text, int index) {
        boolean found = false;
        if (index > 0 && (text.charAt(index) == '+' || text.charAt(index) == '-')) {
            for (int g = ADD_SUBTRACT_ARRAY_SHIFT; g < Validation.number.length; ++g) {
                if (text.charAt(index - 1) == Validation.number[g]) { //i.e. + or - preceded by a number character
                    found = true;
                }
            }
        }
        return found;
    }

    /**
     * Collapses a run of separate '+' and '-' signs (those not glued to a number on their right)
     * into one sign, '-' when the run holds an odd number of minuses. The next number character
     * closes the run, while characters that are neither a sign nor a number keep it open. With
     * digits as number characters and spaces not, "5 - - 3" becomes "5 + 3", left in
     * unitedFormula.
     */
    private void uniteSignOperators(String currentFormula) {
        int cellCount = 0;
        int negCount = 0;
        String sign = "";
        unitedFormula = currentFormula;
        boolean signFound = false;
        for (int a = 0; a < currentFormula.length(); ++a) {
            if ((!isNumberAdjacentRight(currentFormula, a)) && (currentFormula.charAt(a) == '+' || currentFormula.charAt(a) == '-')) {
                if (currentFormula.charAt(a) == '-') {
                    ++negCount;
                }
                if (!signFound) {
                    setInsertStartIndex(a);
                }
                setInsertEndIndex(a); //insert index accumulator
                ++cellCount; //incrementer
                signFound = true;
            } else {
                for (int o = ADD_SUBTRACT_ARRAY_SHIFT; o < Validation.number.length; ++o) {
                    if (currentFormula.charAt(a) == Validation.number[o]) {
                        // A single sign is left as it is, and the counters restart for the next
                        // run.
                        if (cellCount > 1) { //if a number has no addition or subtraction symbols on either side then skip
                            if (returnNegative(negCount)) {
                                sign = "-";
                            }
                            if (!returnNegative(negCount)) {
                                sign = "+";
                            }
                            // Only the first run with more than one sign is replaced per call; the
                            // recursive call handles any further run in the new text.
                            setUnitedFormula(getInserted(currentFormula, sign, getInsertStartIndex(), getInsertEndIndex()));
                            uniteSignOperators(getUnitedFormula());
                            // Ends the loop over the old text, whose indices no longer match the
                            // rewritten one.
                            a = currentFormula.length();
                        } else {
                            cellCount = 0;
                            negCount = 0;
                            signFound = false;
                        }
                        break; //this number is checked and if needed it is processed; before moving onto the next number the counters are reset
                    }
                }
            }
        }
    }

    /**
     * Replaces the inclusive span startIndex..endIndex with text: getInserted("abcd", "X", 1, 2)
     * gives "aXd". An endIndex one below startIndex inserts without removing anything, and a
     * negative startIndex keeps no prefix.
     */
    private static String getInserted(String currentFormula, String text, int startIndex, int endIndex) {
        String currentNewFormula = "";
        for (int v = 0; v < startIndex; ++v) {
            currentNewFormula += currentFormula.charAt(v);
        }
        for (int z = 0; z < text.length(); ++z) {
            currentNewFormula += text.charAt(z);
        }
        for (int x = endIndex + 1; x < currentFormula.length(); ++x) {
            currentNewFormula += currentFormula.charAt(x);
        }
        return currentNewFormula;
    }

    /**
     * True for any character in Validation.simpleOperator, except one between '(' and 'I', or one
     * right after 'n', such as the 'v' of "Inv".
     */
    private static boolean isSimpleOperator(String currentFormula, int m) {
        boolean found = false;
        for (int i = 0; i < Validation.simpleOperator.length; ++i) {
            if (Validation.simpleOperator[i] == currentFormula.charAt(m)) {
                found = true;
            }
        }
        if (m > 0 && m < currentFormula.length() - 1 && currentFormula.charAt(m - 1) == '(' && currentFormula.charAt(m + 1) == 'I') {
            found = false;
        }
        if (m > 0 && currentFormula.charAt(m - 1) == 'n') {
            found = false;
        }
        return found;
    }

    /**
     * Inclusive substring from startIndex to endIndex. Returns null for a reversed or out-of-range
     * span, which includes the empty contents of "()".
     */
    private String getElement(String currentFormula, int startIndex, int endIndex) {
        if (currentFormula == null) {
            return null;
        }
        if (startIndex > endIndex || startIndex < 0 || endIndex > currentFormula.length() - 1) {
            return null;
        }
        String currentElement = "";
        for (int n = startIndex; n <= endIndex; ++n) {
            currentElement += currentFormula.charAt(n);
        }
        return currentElement;
    }

    /**
     * Walks left from the operator, skipping characters that are not number characters until one
     * is met. It then gathers number characters until a space, a non-number character or a '+'/'-'
     * ends the operand; a sign directly after 'E' does not end it. insertStartIndex is left where
     * the operand begins, or on the sign that stopped the walk. If no number character is found,
     * the empty result fails to parse.
     */
    private String getNumberBeforeOperator(String currentFormula, int simpleOperatorIndex) {
        String number = "";
        boolean currentIsNumber = false;
        boolean numberFound = false;
        if (currentFormula == null) {
            return null;
        }
        // An operator at the first or last position has no operand on that side, so null is
        // returned and parsing it later throws.
        if (simpleOperatorIndex <= 0 || simpleOperatorIndex >= currentFormula.length() - 1) {
            return null;
        }
        for (int p = simpleOperatorIndex - 1; p >= 0; --p) {
            for (int h = 0; h < Validation.number.length; ++h) {
                currentIsNumber = false;
                if (currentFormula.charAt(p) == Validation.number[h]) {
                    number = currentFormula.charAt(p) + number;
                    currentIsNumber = true;
                    numberFound = true;
                    break;
                }
            }
            if (numberFound) {
                setInsertStartIndex(p);
                if (currentFormula.charAt(p) == '+' || currentFormula.charAt(p) == '-') {
                    if (p > 0 && currentFormula.charAt(p - 1) == 'E') { // account for scientific notation
                    } else {
                        setInsertStartIndex(p);
                        return number;
                    }
                } else if (currentFormula.charAt(p) == ' ') {
                    setInsertStartIndex(p + 1);
                    return number;
                } else if (numberFound && !currentIsNumber) {
                    setInsertStartIndex(p + 1);
                    return number;
                }
            }
        }
        return number;
    }

    /**
     * Walks right gathering number characters, stopping at a space or at a non-number character
     * after the operand, with insertEndIndex then on the operand's last character. In "2 x 3" it
     * returns "3" with end index 4. A '+' or '-' right after a character also stops the walk,
     * except after 'E', where the exponent's sign is read on.
     */
    private String getNumberAfterOperator(String currentFormula, int simpleOperatorIndex) {
        String number = "";
        boolean currentIsNumber = false;
        boolean numberFound = false;
        if (currentFormula == null) {
            return null;
        }
        if (simpleOperatorIndex <= 0 || simpleOperatorIndex >= currentFormula.length() - 1) {
            return null;
        }
        for (int p = simpleOperatorIndex + 1; p < currentFormula.length(); ++p) {
            for (int h = 0; h < Validation.number.length; ++h) {
                currentIsNumber = false;
                if (currentFormula.charAt(p) == Validation.number[h]) {
                    number = number + currentFormula.charAt(p);
                    currentIsNumber = true;
                    numberFound = true;
                    break;
                }
            }
            if (numberFound) {
                setInsertEndIndex(p);
                if (p < currentFormula.length() - 1 && (currentFormula.charAt(p + 1) == '+' || currentFormula.charAt(p + 1) == '-')) {
                    setInsertEndIndex(p - 1);
                    if (currentFormula.charAt(p) != 'E') {
                        return number;
                    } else {
                        //continue the loop in this scenario
                    }
                } else if (currentFormula.charAt(p) == ' ') {
                    setInsertEndIndex(p - 1);
                    return number;
                } else if (numberFound && !currentIsNumber) {
                    setInsertEndIndex(p - 1);
                    return number;
                }
            }
        }
        return number;
    }

    /**
     * Finds the first comma inside the innermost bracket; 0 means none, since index 0 can never
     * lie inside a bracket.
     */
    private int getCommaIndex(String currentFormula) {
        int commaIndex = 0;
        for (int f = getOpenBracketIndex() + 1; f < getCloseBracketIndex(); ++f) {
            if (currentFormula.charAt(f) == ',') {
                commaIndex = f;
                break;
            }
        }
        return commaIndex;
    }

    /**
     * True when the three characters before the '(' at bracketIndex match a listed two-argument
     * name, either as listed or in lower case. At least three characters are needed before the
     * bracket, so the 0 returned when no bracket exists gives false.
     */
    private static boolean isDoubleOpenOperatorBracket(String currentFormula, int bracketIndex) {
        if (currentFormula == null) {
            return false;
        }
        boolean found = false;
        if (bracketIndex < COMPLEX_OPERATOR_LENGTH || bracketIndex >= currentFormula.length()) {
            return false;
        }
        for (int h = 0; h < Validation.doubleOperator.length; ++h) {
            if (getBracketOperator(currentFormula, bracketIndex - 1, COMPLEX_OPERATOR_LENGTH).equals(Validation.doubleOperator[h])
                    || getBracketOperator(currentFormula, bracketIndex - 1, COMPLEX_OPERATOR_LENGTH).equals(Validation.doubleOperator[h].toLowerCase())) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Same test as isDoubleOpenOperatorBracket, against the single-argument names.
     */
    private static boolean isSingleOpenOperatorBracket(String currentFormula, int bracketIndex) {
        if (currentFormula == null) {
            return false;
        }
        boolean found = false;
        if (bracketIndex < COMPLEX_OPERATOR_LENGTH || bracketIndex >= currentFormula.length()) {
            return false;
        }
        for (int h = 0; h < Validation.singleOperator.length; ++h) {
            if (getBracketOperator(currentFormula, bracketIndex - 1, COMPLEX_OPERATOR_LENGTH).equals(Validation.singleOperator[h])
                    || getBracketOperator(currentFormula, bracketIndex - 1, COMPLEX_OPERATOR_LENGTH).equals(Validation.singleOperator[h].toLowerCase())) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * For OPEN, returns the first '(' that reaches the greatest depth. For CLOSE, it scans from
     * the right and keeps the leftmost ')' at the greatest depth. In "((1)+(2))" they give 1 and
     * 3, the "(1)" pair. Returns 0 when no bracket is present. A bracket that is seen sets
     * openBracketFound or closeBracketFound, and neither flag is cleared here.
     */
    private int getIndexMostNestedBracket(String currentFormula, Bracket type) {
        int index = 0;
        int currentBracket = 0;
        int maxBracket = 0;
        if (type == Bracket.OPEN) {
            for (int j = 0; j < currentFormula.length(); ++j) {
                if (currentFormula.charAt(j) == '(') {
                    openBracketFound = true;
                    ++currentBracket;
                    if (currentBracket > maxBracket) {
                        maxBracket = currentBracket;
                        index = j;
                    }
                }
                if (currentFormula.charAt(j) == ')') {
                    --currentBracket;
                }
            }
        }
        if (type == Bracket.CLOSE) {
            for (int j = currentFormula.length() - 1; j >= 0; --j) {
                if (currentFormula.charAt(j) == ')') {
                    closeBracketFound = true;
                    ++currentBracket;
                }
                if (currentFormula.charAt(j) == '(') {
                    --currentBracket;
                }
                if (currentBracket > maxBracket) {
                    maxBracket = currentBracket;
                }
                if (maxBracket == currentBracket) {
                    if (currentFormula.charAt(j) == ')') {
                        index = j;
                    }
                }
            }
        }
        return index;
    }

    /**
     * Returns the length characters that end at startIndex, e.g. startIndex 4 and length 3 in
     * "1+Mod(" give "Mod"; null if that span would leave the string.
     */
    private static String getBracketOperator(String currentFormula, int startIndex, int length) {
        if (currentFormula == null) {
            return null;
        }
        if (startIndex >= currentFormula.length() || startIndex - length + 1 < 0) {
            return null;
        }
        String operator = "";
        for (int v = startIndex; v >= startIndex - length + 1; --v) {
            operator = currentFormula.charAt(v) + operator;
        }
        return operator;
    }

    /**
     * An odd count of minus signs means the merged sign is negative.
     */
    private static boolean returnNegative(int negativeCount) {
        if (negativeCount % 2 != 0) {
            return true;
        }
        return false;
    }

    private void populateSimplificationList(String formula) {
        simplificationList.add(formula);
    }

    private void setUnitedFormula(String formula) {
        this.unitedFormula = formula;
    }

    private void setOpenBracketIndex(int index) {
        this.openBracketIndex = index;
    }

    private void setCloseBracketIndex(int index) {
        this.closeBracketIndex = index;
    }

    private void setInsertStartIndex(int index) {
        this.insertStartIndex = index;
    }

    private void setInsertEndIndex(int index) {
        this.insertEndIndex = index;
    }

    private void setIndexStartPosition(int index) {
        this.indexStartPosition = index;
    }

    private void setIndexEndPosition(int index) {
        this.indexEndPosition = index;
    }

    private void setSingleExecutedState(boolean executed) {
        this.singleExecuted = executed;
    }

    private void setDoubleExecutedState(boolean executed) {
        this.doubleExecuted = executed;
    }

    private int getOpenBracketIndex() {
        return this.openBracketIndex;
    }

    private int getCloseBracketIndex() {
        return this.closeBracketIndex;
    }

    private int getDecimalPlaces() {
        return this.decimalPlaces;
    }

    private int getInsertStartIndex() {
        return this.insertStartIndex;
    }

    private int getInsertEndIndex() {
        return this.insertEndIndex;
    }

    private int getIndexStartPosition() {
        return this.indexStartPosition;
    }

    private int getIndexEndPosition() {
        return this.indexEndPosition;
    }

    private String getOuterFormula() {
        return this.outerFormula;
    }

    private String getUnitedFormula() {
        return this.unitedFormula;
    }

    private boolean getSingleExecutedState() {
        return singleExecuted;
    }

    private boolean getDoubleExecutedState() {
        return doubleExecuted;
    }

    /**
     * Every rewritten form of the formula in order; the newest entry is the answer, or
     * "Underfined" after an error. It is public and is never cleared here.
     */
    public ArrayList<String> simplificationList = new ArrayList<>();
    /**
     * Set by getIndexMostNestedBracket when a bracket is seen, and reset only in
     * bracketInitialiser.
     */
    private boolean openBracketFound;
    private boolean closeBracketFound;
    /**
     * Set when simplifySimpleOperators evaluated an operator in the current pass; bracketControl
     * reads it.
     */
    private boolean simpleOperatorFound;
    /**
     * Set by substituteNumbers when PI or e was replaced.
     */
    private boolean numberSubFound;
}
