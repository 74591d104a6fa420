/*
 * MessageInfoFactory whose three methods all throw NoSuchMethodError, so it answers no query, not
 * even isSupported.
 */
package measurement;

public final class UnsupportedFlagsStub implements MessageInfoFactory {
    @Override
    public final MessageInfo messageInfoFor() {
        throw new NoSuchMethodError();
    }

    @Override
    public final Schema schemaFor() {
        throw new NoSuchMethodError();
    }

    @Override
    public final boolean isSupported() {
        throw new NoSuchMethodError();
    }
}
