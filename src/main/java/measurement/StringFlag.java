/*
 * String-valued flag whose coerce passes String values through unchanged and turns anything else,
 * null included, into null.
 */
package measurement;

public final class StringFlag extends FlagBase {
    public StringFlag(FlagFactory factory, String name, String defaultValue) {
        super(factory, name, defaultValue);
    }

    @Override
    public final Object coerce(Object value) {
        if (value instanceof String) {
            return value;
        }
        return null;
    }
}
