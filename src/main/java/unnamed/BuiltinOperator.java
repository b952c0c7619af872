/*
 * Evaluates three families of built-in expression operators over JsonValue operands: comparison,
 * logical and arithmetic. The constructor's kind picks the family and fills the inherited
 * operators list with the operator types it serves. evaluate switches on the same kind, turns the
 * operator name into an OperatorType, and uses its ordinal to pick the operation. Each branch
 * checks the argument count and evaluates the raw argument expressions through the EvalContext
 * from first to last. Comparisons then go through equalsOperands, lessThan, lessThanOrEqual or
 * identity checks, and the other branches use short-circuit truthiness or plain double arithmetic.
 */
package unnamed;

import java.util.List;

public final class BuiltinOperator extends OperatorBase {
    /**
     * Fixed at construction; evaluate branches on it: 0 means comparison, 1 logical, anything else
     * arithmetic.
     */
    public final int kind;

    public BuiltinOperator(int n) {
        this.kind = n;
        // Kind 1 registers the logical operators, 2 the arithmetic ones, and any other value, 0
        // included, the comparison operators.
        switch (n) {
            case 1: {
                operators.add(OperatorType.AND);
                operators.add(OperatorType.NOT);
                operators.add(OperatorType.OR);
                break;
            }
            case 2: {
                operators.add(OperatorType.ADD);
                operators.add(OperatorType.DIVIDE);
                operators.add(OperatorType.MODULUS);
                operators.add(OperatorType.MULTIPLY);
                operators.add(OperatorType.NEGATE);
                operators.add(OperatorType.POST_DECREMENT);
                operators.add(OperatorType.POST_INCREMENT);
                operators.add(OperatorType.PRE_DECREMENT);
                operators.add(OperatorType.PRE_INCREMENT);
                operators.add(OperatorType.SUBTRACT);
                break;
            }
            default: {
                operators.add(OperatorType.EQUALS);
                operators.add(OperatorType.GREATER_THAN);
                operators.add(OperatorType.GREATER_THAN_EQUALS);
                operators.add(OperatorType.IDENTITY_EQUALS);
                operators.add(OperatorType.IDENTITY_NOT_EQUALS);
                operators.add(OperatorType.LESS_THAN);
                operators.add(OperatorType.LESS_THAN_EQUALS);
                operators.add(OperatorType.NOT_EQUALS);
                break;
            }
        }
    }

    /**
     * Loose equality. Operands of the same class compare by value, while operands of different
     * classes are coerced and the method recurses until both sides share a class or no rule
     * applies.
     */
    public static boolean equalsOperands(JsonValue operand1, JsonValue operand2) {
        if (operand1.getClass().equals(operand2.getClass())) {
            if (!(operand1 instanceof UndefinedValue) && !(operand1 instanceof NullValue)) {
                if (operand1 instanceof NumberValue) {
                    // With the NaN guard and double ==, NaN equals nothing, itself included, while
                    // 0.0 and -0.0 compare equal.
                    return !Double.isNaN(operand1.getNumber().doubleValue()) && !Double.isNaN(operand2.getNumber().doubleValue())
                            && operand1.getNumber().doubleValue() == operand2.getNumber().doubleValue();
                }
                if (operand1 instanceof StringValue) {
                    return operand1.getString().equals(operand2.getString());
                }
                if (operand1 instanceof BooleanValue) {
                    return operand1.getBoolean().equals(operand2.getBoolean());
                }
                // Other same-class values, such as two FunctionValues, are equal only when they
                // are the same instance.
                return operand1 == operand2;
            }
            return true;
        }
        // An undefined and a null still count as equal to each other, but neither equals any other
        // value, since no later rule ends in a match for them.
        if ((operand1 instanceof UndefinedValue || operand1 instanceof NullValue) && (operand2 instanceof UndefinedValue || operand2 instanceof NullValue)) {
            return true;
        }
        // A string compared with a number is rebuilt as a NumberValue from its getNumber result,
        // and the number path then decides.
        if (operand1 instanceof NumberValue && operand2 instanceof StringValue) {
            return BuiltinOperator.equalsOperands(operand1, new NumberValue(operand2.getNumber()));
        }
        if (operand1 instanceof StringValue && operand2 instanceof NumberValue) {
            return BuiltinOperator.equalsOperands(new NumberValue(operand1.getNumber()), operand2);
        }
        // A boolean on either side becomes a number first; a boolean against a string recurses
        // twice: the boolean turns into a NumberValue, then the number-and-string rule converts
        // the string, and the final call compares two numbers.
        if (operand1 instanceof BooleanValue) {
            return BuiltinOperator.equalsOperands(new NumberValue(operand1.getNumber()), operand2);
        }
        if (operand2 instanceof BooleanValue) {
            return BuiltinOperator.equalsOperands(operand1, new NumberValue(operand2.getNumber()));
        }
        // A function met with a string or number is replaced by its string form, so a function
        // against a number goes on as string against number and ends as two numbers.
        if ((operand1 instanceof StringValue || operand1 instanceof NumberValue) && operand2 instanceof FunctionValue) {
            return BuiltinOperator.equalsOperands(operand1, new StringValue(operand2.getString()));
        }
        if (operand1 instanceof FunctionValue && (operand2 instanceof StringValue || operand2 instanceof NumberValue)) {
            return BuiltinOperator.equalsOperands(new StringValue(operand1.getString()), operand2);
        }
        // Remaining mixes, for example a function against null, are unequal.
        return false;
    }

    /**
     * Strict less-than. Function operands are first replaced by their string forms; two strings
     * compare with String.compareTo, so order is case-sensitive by UTF-16 code units. Any other
     * pair is compared as doubles from getNumber, and a NaN on either side gives false.
     */
    public static boolean lessThan(JsonValue operand1, JsonValue operand2) {
        if (operand1 instanceof FunctionValue) {
            operand1 = new StringValue(operand1.getString());
        }
        if (operand2 instanceof FunctionValue) {
            operand2 = new StringValue(operand2.getString());
        }
        if (operand1 instanceof StringValue && operand2 instanceof StringValue) {
            return operand1.getString().compareTo(operand2.getString()) < 0;
        }
        double d = operand1.getNumber();
        double d2 = operand2.getNumber();
        if (!Double.isNaN(d) && !Double.isNaN(d2)) {
            // Java treats 0.0 and -0.0 as ==, so any pair of zeros gives false here; without this,
            // Double.compare would rank -0.0 below 0.0 and report -0.0 < 0.0 as true.
            if (d == 0.0 && d2 == 0.0 || d == -0.0 && d2 == 0.0) {
                return false;
            }
            // With NaN and zeros handled above, Double.compare gives plain numeric order, e.g. 1.5
            // against 2.0 is negative and returns true.
            if (Double.compare(d, d2) < 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Computed as not (operand2 < operand1). The NaN guard is needed because lessThan also returns
     * false for NaN: for NaN and 1 the negation alone would give true, but the guard makes it
     * false. Two strings skip the guard by short-circuit, so getNumber is never called on them.
     */
    public static boolean lessThanOrEqual(JsonValue operand1, JsonValue operand2) {
        if (operand1 instanceof FunctionValue) {
            operand1 = new StringValue(operand1.getString());
        }
        if (operand2 instanceof FunctionValue) {
            operand2 = new StringValue(operand2.getString());
        }
        return (operand1 instanceof StringValue && operand2 instanceof StringValue
                || !Double.isNaN(operand1.getNumber().doubleValue()) && !Double.isNaN(operand2.getNumber().doubleValue()))
                && !BuiltinOperator.lessThan(operand2, operand1);
    }

    @Override
    public final JsonValue evaluate(String string, EvalContext evalContext, List list) {
        switch (this.kind) {
            case 0: {
                ExpressionUtils.checkArgumentCount(ExpressionUtils.toOperatorType(string).name(), 2, list);
                // Both operands are evaluated eagerly, first then second, before the operation is
                // chosen.
                JsonValue operand1 = evalContext.evaluate((JsonValue) list.get(0));
                JsonValue operand2 = evalContext.evaluate((JsonValue) list.get(1));
                boolean result;
                switch (ExpressionUtils.toOperatorType(string).ordinal()) {
                    case 23:
                        result = BuiltinOperator.equalsOperands(operand1, operand2);
                        break;
                    case 48:
                        // Inequality is the exact negation of loose equality.
                        result = !BuiltinOperator.equalsOperands(operand1, operand2);
                        break;
                    case 42:
                        result = BuiltinOperator.lessThan(operand1, operand2);
                        break;
                    case 43:
                        result = BuiltinOperator.lessThanOrEqual(operand1, operand2);
                        break;
                    case 37:
                        // Swapping the operands turns lessThan into operand1 greater than
                        // operand2, and lessThanOrEqual likewise into greater-or-equal, so a NaN
                        // operand still yields false.
                        result = BuiltinOperator.lessThan(operand2, operand1);
                        break;
                    case 38:
                        result = BuiltinOperator.lessThanOrEqual(operand2, operand1);
                        break;
                    case 39:
                        // Identity comparison is delegated to ExpressionUtils.identityEquals and
                        // negated for the opposite test.
                        result = ExpressionUtils.identityEquals(operand1, operand2);
                        break;
                    case 40:
                        result = !ExpressionUtils.identityEquals(operand1, operand2);
                        break;
                    default:
                        // throw null only ends the branch for the compiler, so result is
                        // definitely assigned after the switch; if throwUnsupported returned
                        // normally, a NullPointerException would be thrown here.
                        throwUnsupported(string);
                        throw null;
                }
                // Comparison results are the JsonValue TRUE and FALSE constants, while NOT below
                // builds a new BooleanValue.
                return result ? JsonValue.TRUE : JsonValue.FALSE;
            }
            case 1: {
                JsonValue result;
                switch (ExpressionUtils.toOperatorType(string).ordinal()) {
                    case 1: {
                        ExpressionUtils.checkArgumentCount(OperatorType.AND.name(), 2, list);
                        result = evalContext.evaluate((JsonValue) list.get(0));
                        // The first value is returned as it is unless its getBoolean is true, in
                        // which case the second argument is evaluated and returned; when the first
                        // is false the second is never evaluated, and the result need not be a
                        // BooleanValue.
                        if (result.getBoolean()) {
                            result = evalContext.evaluate((JsonValue) list.get(1));
                        }
                        break;
                    }
                    case 47: {
                        ExpressionUtils.checkArgumentCount(OperatorType.NOT.name(), 1, list);
                        // Always yields a new BooleanValue holding the negated truthiness of the
                        // single argument.
                        Boolean negated = !evalContext.evaluate((JsonValue) list.get(0)).getBoolean();
                        result = new BooleanValue(negated);
                        break;
                    }
                    case 50: {
                        ExpressionUtils.checkArgumentCount(OperatorType.OR.name(), 2, list);
                        result = evalContext.evaluate((JsonValue) list.get(0));
                        // Mirrors AND: a true first value is returned without evaluating the
                        // second argument.
                        if (!result.getBoolean()) {
                            result = evalContext.evaluate((JsonValue) list.get(1));
                        }
                        break;
                    }
                    default:
                        throwUnsupported(string);
                        throw null;
                }
                return result;
            }
            default: {
                JsonValue result;
                switch (ExpressionUtils.toOperatorType(string).ordinal()) {
                    case 0: {
                        ExpressionUtils.checkArgumentCount(OperatorType.ADD.name(), 2, list);
                        JsonValue operand1 = evalContext.evaluate((JsonValue) list.get(0));
                        JsonValue operand2 = evalContext.evaluate((JsonValue) list.get(1));
                        // Any string or function operand switches to concatenating both getString
                        // forms, e.g. a number and a string join as text; otherwise both are added
                        // as doubles, so undefined, null or booleans take part through getNumber.
                        if (!(operand1 instanceof FunctionValue) && !(operand1 instanceof StringValue)
                                && !(operand2 instanceof FunctionValue) && !(operand2 instanceof StringValue)) {
                            double left = operand1.getNumber();
                            // Double addition is commutative, so adding the right value to left
                            // gives the same sum as left plus right.
                            result = new NumberValue(operand2.getNumber() + left);
                        } else {
                            String string1 = operand1.getString();
                            String string2 = operand2.getString();
                            // String.valueOf turns a null string into the text null instead of
                            // throwing.
                            result = new StringValue(String.valueOf(string1).concat(String.valueOf(string2)));
                        }
                        break;
                    }
                    case 21: {
                        ExpressionUtils.checkArgumentCount(OperatorType.DIVIDE.name(), 2, list);
                        // Division is on doubles, so a zero divisor gives Infinity or NaN instead
                        // of an exception.
                        result = new NumberValue(evalContext.evaluate((JsonValue) list.get(0)).getNumber() / evalContext.evaluate((JsonValue) list.get(1)).getNumber());
                        break;
                    }
                    case 59: {
                        ExpressionUtils.checkArgumentCount(OperatorType.SUBTRACT.name(), 2, list);
                        JsonValue operand1 = evalContext.evaluate((JsonValue) list.get(0));
                        // The first argument is evaluated before the second; adding the negated
                        // second to the first equals first minus second, e.g. 5 and 3 give -3 + 5
                        // = 2.
                        double negated = -evalContext.evaluate((JsonValue) list.get(1)).getNumber();
                        result = new NumberValue(negated + operand1.getNumber());
                        break;
                    }
                    case 52:
                    case 53: {
                        // These two operators take two arguments and return the first one's value;
                        // the second is evaluated but its result is dropped. The count check is
                        // given the raw operator string rather than the enum name.
                        ExpressionUtils.checkArgumentCount(string, 2, list);
                        result = evalContext.evaluate((JsonValue) list.get(0));
                        evalContext.evaluate((JsonValue) list.get(1));
                        break;
                    }
                    case 55:
                    case 56: {
                        // These one-argument operators return their argument's evaluated value
                        // unchanged; nothing is added or subtracted here.
                        ExpressionUtils.checkArgumentCount(string, 1, list);
                        result = evalContext.evaluate((JsonValue) list.get(0));
                        break;
                    }
                    case 44: {
                        ExpressionUtils.checkArgumentCount(OperatorType.MODULUS.name(), 2, list);
                        // Java's double remainder keeps the dividend's sign, e.g. -5 and 3 give
                        // -2.0, and a zero divisor gives NaN.
                        result = new NumberValue(evalContext.evaluate((JsonValue) list.get(0)).getNumber() % evalContext.evaluate((JsonValue) list.get(1)).getNumber());
                        break;
                    }
                    case 45: {
                        ExpressionUtils.checkArgumentCount(OperatorType.MULTIPLY.name(), 2, list);
                        // The left factor is evaluated and stored first, keeping evaluation order
                        // left to right.
                        double left = evalContext.evaluate((JsonValue) list.get(0)).getNumber();
                        result = new NumberValue(evalContext.evaluate((JsonValue) list.get(1)).getNumber() * left);
                        break;
                    }
                    case 46: {
                        ExpressionUtils.checkArgumentCount(OperatorType.NEGATE.name(), 1, list);
                        // Negating zero gives -0.0, which equalsOperands still treats as equal to
                        // 0.0.
                        result = new NumberValue(-evalContext.evaluate((JsonValue) list.get(0)).getNumber());
                        break;
                    }
                    default:
                        throwUnsupported(string);
                        throw null;
                }
                return result;
            }
        }
    }
}
