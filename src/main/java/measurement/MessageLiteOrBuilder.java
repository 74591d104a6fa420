/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package measurement;

public interface MessageLiteOrBuilder {
}
