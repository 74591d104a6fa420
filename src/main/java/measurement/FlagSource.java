/*
 * Declares three boolean state queries that a flag source implementation must answer.
 */
package measurement;

public interface FlagSource {
    boolean isAvailable();

    boolean isLoaded();

    boolean isOverridden();
}
