package measurement;

public abstract class FlagBase {
    public final FlagFactory factory;
    public final String name;
    public final Object defaultValue;

    public FlagBase(FlagFactory factory, String name, Object defaultValue) {
        this.factory = factory;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    // The stored value as this flag's type, or null when it has another type.
    public abstract Object coerce(Object value);
}
