/*
 * Empty parser type for T; DefaultInstanceBasedParser implements it.
 */
package measurement;

public interface Parser<T> {
}
