/*
 * Empty holder type that FlagBase instances keep as their factory.
 */
package measurement;

public final class FlagFactory {
}
