// Stand-in for com.mapbox.mapboxsdk.style.expressions.Expression (Mapbox Maps SDK >= 7, not served).
// Builds the same operator trees as the real class; evaluate() computes the data-driven subset the
// stand-in map needs for filters (get, has, comparisons, boolean logic, coalesce, case, match, zoom).
package com.mapbox.mapboxsdk.style.expressions;


import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mapbox.geojson.Feature;

import java.util.Arrays;

public class Expression {
    private final String operator;
    private final Expression[] arguments;

    public Expression(String operator, Expression... arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    public static final class ExpressionLiteral extends Expression {
        private final Object literal;

        public ExpressionLiteral(Object object) {
            super("literal");
            this.literal = object;
        }

        public Object getLiteral() {
            return literal;
        }

        @Override
        public Object evaluate(Feature feature, double zoom) {
            return literal;
        }

        @Override
        public String toString() {
            // Strings print without quotes here, unlike the SDK's literal, which wraps them in
            // double quotes.
            return literal instanceof Object[] ? Arrays.toString((Object[]) literal) : String.valueOf(literal);
        }
    }

    public static class Stop {
        private final Object value;
        private final Object output;

        public Stop(Object value, Object output) {
            this.value = value;
            this.output = output;
        }

        Expression input() {
            return value instanceof Expression ? (Expression) value : literal(value);
        }

        Expression output() {
            return output instanceof Expression ? (Expression) output : literal(output);
        }
    }

    public static class Interpolator extends Expression {
        Interpolator(String operator, Expression... arguments) {
            super(operator, arguments);
        }
    }

    private static Expression literal(Object value) {
        return new ExpressionLiteral(value);
    }

    public static Expression literal(Number number) {
        return new ExpressionLiteral(number);
    }

    public static Expression literal(String string) {
        return new ExpressionLiteral(string);
    }

    public static Expression literal(boolean bool) {
        return new ExpressionLiteral(bool);
    }

    public static Expression literal(Object[] array) {
        return new ExpressionLiteral(array);
    }

    public static Expression color(int color) {
        // Alpha is dropped here: the value is a six-digit hex string under to-color, while the
        // SDK's color builds an rgba expression from all four channels.
        return new Expression("to-color", literal(String.format("#%06x", color & 0xffffff)));
    }

    public static Expression get(String key) {
        return new Expression("get", literal(key));
    }

    public static Expression get(Expression key) {
        return new Expression("get", key);
    }

    public static Expression has(String key) {
        return new Expression("has", literal(key));
    }

    public static Expression geometryType() {
        return new Expression("geometry-type");
    }

    public static Expression zoom() {
        return new Expression("zoom");
    }

    public static Expression all(Expression... input) {
        return new Expression("all", input);
    }

    public static Expression any(Expression... input) {
        return new Expression("any", input);
    }

    public static Expression not(Expression input) {
        return new Expression("!", input);
    }

    public static Expression coalesce(Expression... input) {
        return new Expression("coalesce", input);
    }

    public static Expression eq(Expression compareOne, Expression compareTwo) {
        return new Expression("==", compareOne, compareTwo);
    }

    public static Expression eq(Expression compareOne, String compareTwo) {
        return eq(compareOne, literal(compareTwo));
    }

    public static Expression eq(Expression compareOne, boolean compareTwo) {
        return eq(compareOne, literal(compareTwo));
    }

    public static Expression neq(Expression compareOne, Expression compareTwo) {
        return new Expression("!=", compareOne, compareTwo);
    }

    public static Expression neq(Expression compareOne, boolean compareTwo) {
        return neq(compareOne, literal(compareTwo));
    }

    public static Expression gte(Expression compareOne, Expression compareTwo) {
        return new Expression(">=", compareOne, compareTwo);
    }

    public static Expression lte(Expression compareOne, Expression compareTwo) {
        return new Expression("<=", compareOne, compareTwo);
    }

    public static Expression toBool(Expression input) {
        return new Expression("to-boolean", input);
    }

    public static Expression toNumber(Expression input) {
        return new Expression("to-number", input);
    }

    public static Expression switchCase(Expression... input) {
        return new Expression("case", input);
    }

    public static Stop stop(Object stop, Object value) {
        return new Stop(stop, value);
    }

    public static Expression match(Expression input, Expression defaultOutput, Stop... stops) {
        Expression[] arguments = new Expression[2 + stops.length * 2];
        arguments[0] = input;
        for (int i = 0; i < stops.length; i++) {
            arguments[1 + i * 2] = stops[i].input();
            arguments[2 + i * 2] = stops[i].output();
        }
        arguments[arguments.length - 1] = defaultOutput;
        return new Expression("match", arguments);
    }

    public static Expression step(Expression input, Expression defaultOutput, Stop... stops) {
        Expression[] arguments = new Expression[2 + stops.length * 2];
        arguments[0] = input;
        arguments[1] = defaultOutput;
        for (int i = 0; i < stops.length; i++) {
            arguments[2 + i * 2] = stops[i].input();
            arguments[3 + i * 2] = stops[i].output();
        }
        return new Expression("step", arguments);
    }

    public static Interpolator linear() {
        return new Interpolator("linear");
    }

    public static Expression interpolate(Interpolator interpolation, Expression number, Stop... stops) {
        Expression[] arguments = new Expression[2 + stops.length * 2];
        arguments[0] = interpolation;
        arguments[1] = number;
        for (int i = 0; i < stops.length; i++) {
            arguments[2 + i * 2] = stops[i].input();
            arguments[3 + i * 2] = stops[i].output();
        }
        return new Expression("interpolate", arguments);
    }

    public String getOperator() {
        return operator;
    }

    /** The value of this expression for one feature at one zoom; null where it has none. */
    public Object evaluate(Feature feature, double zoom) {
        switch (operator) {
            case "get": {
                Object key = arguments[0].evaluate(feature, zoom);
                return key == null ? null : unwrap(feature.getProperty(key.toString()));
            }
            case "has": {
                Object key = arguments[0].evaluate(feature, zoom);
                return key != null && feature.hasProperty(key.toString());
            }
            case "geometry-type":
                return feature.geometry() == null ? null : feature.geometry().type();
            case "zoom":
                return zoom;
            case "to-boolean": {
                Object value = arguments[0].evaluate(feature, zoom);
                if (value instanceof Boolean) return value;
                // NaN counts as true here, while the style spec makes it false.
                if (value instanceof Number) return ((Number) value).doubleValue() != 0;
                if (value instanceof String) return !((String) value).isEmpty();
                return value != null;
            }
            case "to-number": {
                Object value = arguments[0].evaluate(feature, zoom);
                if (value instanceof Number) return ((Number) value).doubleValue();
                try {
                    // An unparseable string gives 0 here, where the style spec treats it as an
                    // error.
                    return value == null ? 0.0 : Double.parseDouble(value.toString());
                } catch (NumberFormatException e) {
                    return 0.0;
                }
            }
            case "to-color":
                return arguments[0].evaluate(feature, zoom);
            case "!":
                // A non-boolean operand, null included, counts as false and so gives true, where
                // the style spec expects a boolean.
                return !Boolean.TRUE.equals(arguments[0].evaluate(feature, zoom));
            case "all":
                for (Expression argument : arguments) {
                    if (!Boolean.TRUE.equals(argument.evaluate(feature, zoom))) return false;
                }
                return true;
            case "any":
                for (Expression argument : arguments) {
                    if (Boolean.TRUE.equals(argument.evaluate(feature, zoom))) return true;
                }
                return false;
            case "coalesce":
                for (Expression argument : arguments) {
                    Object value = argument.evaluate(feature, zoom);
                    if (value != null) return value;
                }
                return null;
            case "==":
                return same(arguments[0].evaluate(feature, zoom), arguments[1].evaluate(feature, zoom));
            case "!=":
                return !same(arguments[0].evaluate(feature, zoom), arguments[1].evaluate(feature, zoom));
            case ">=":
            case "<=": {
                Object one = arguments[0].evaluate(feature, zoom);
                Object two = arguments[1].evaluate(feature, zoom);
                // Non-numeric operands give false, so strings are never ordered here, unlike the
                // style spec, which compares strings too.
                if (!(one instanceof Number) || !(two instanceof Number)) return false;
                int compared = Double.compare(((Number) one).doubleValue(), ((Number) two).doubleValue());
                return operator.equals(">=") ? compared >= 0 : compared <= 0;
            }
            case "case":
                for (int i = 0; i + 1 < arguments.length; i += 2) {
                    if (Boolean.TRUE.equals(arguments[i].evaluate(feature, zoom))) {
                        return arguments[i + 1].evaluate(feature, zoom);
                    }
                }
                return arguments[arguments.length - 1].evaluate(feature, zoom);
            case "match": {
                Object input = arguments[0].evaluate(feature, zoom);
                for (int i = 1; i + 1 < arguments.length; i += 2) {
                    // Each label is compared as one value, so an array label, which the style spec
                    // allows, matches nothing here.
                    if (same(input, arguments[i].evaluate(feature, zoom))) {
                        return arguments[i + 1].evaluate(feature, zoom);
                    }
                }
                return arguments[arguments.length - 1].evaluate(feature, zoom);
            }
            case "step": {
                Object input = arguments[0].evaluate(feature, zoom);
                Object result = arguments[1].evaluate(feature, zoom);
                for (int i = 2; i + 1 < arguments.length; i += 2) {
                    Object stop = arguments[i].evaluate(feature, zoom);
                    if (input instanceof Number && stop instanceof Number
                            && ((Number) input).doubleValue() >= ((Number) stop).doubleValue()) {
                        result = arguments[i + 1].evaluate(feature, zoom);
                    }
                }
                return result;
            }
            case "interpolate": {
                // Nearest stop at or below the input; no blending is needed without a renderer.
                Object input = arguments[1].evaluate(feature, zoom);
                Object result = arguments.length > 3 ? arguments[3].evaluate(feature, zoom) : null;
                for (int i = 2; i + 1 < arguments.length; i += 2) {
                    Object stop = arguments[i].evaluate(feature, zoom);
                    if (input instanceof Number && stop instanceof Number
                            && ((Number) input).doubleValue() >= ((Number) stop).doubleValue()) {
                        result = arguments[i + 1].evaluate(feature, zoom);
                    }
                }
                return result;
            }
            default:
                // Operators outside this subset give null, which all, any, case and the source's
                // filter query read as not true, so a filter whose root operator is unsupported
                // drops every feature.
                return null;
        }
    }

    private static boolean same(Object one, Object two) {
        if (one instanceof Number && two instanceof Number) {
            return ((Number) one).doubleValue() == ((Number) two).doubleValue();
        }
        return one == null ? two == null : one.equals(two);
    }

    private static Object unwrap(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) return primitive.getAsBoolean();
            if (primitive.isNumber()) return primitive.getAsDouble();
            return primitive.getAsString();
        }
        // Arrays and objects become their JSON text, so get on them yields a string rather than
        // the list or object the style spec gives.
        return element.toString();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("[\"").append(operator).append('"');
        for (Expression argument : arguments) {
            builder.append(", ").append(argument);
        }
        return builder.append(']').toString();
    }
}
