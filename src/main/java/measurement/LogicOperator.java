/*
 * The three boolean operators AND, NOT and OR as constants.
 */
package measurement;

public enum LogicOperator {
    AND,
    NOT,
    OR
}
