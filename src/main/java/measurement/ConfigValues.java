/*
 * Marker type for a set of config values; it declares no members.
 */
package measurement;

public interface ConfigValues {
}
