/*
 * Folds a long into an int by XORing its high and low halves.
 */
package measurement;

public final class Internal {
    public static int hashLong(long n) {
        return (int) (n ^ (n >>> 32));
    }
}
