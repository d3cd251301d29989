package io.pellatro.mapwizesdk.api;

/**
 * Error raised when data cannot be parsed.
 */
public class ParseError extends Throwable {

    String message;

    /**
     * Returns a fixed text, whatever message holds.
     */
    @Override
    public String toString() {
        return "Error while parsing, please contact Northwind";
    }
}
