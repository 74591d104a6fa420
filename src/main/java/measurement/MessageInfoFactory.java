/*
 * Supplies message info and a schema, and reports whether it's supported.
 */
package measurement;

public interface MessageInfoFactory {
    MessageInfo messageInfoFor();

    Schema schemaFor();

    boolean isSupported();
}
