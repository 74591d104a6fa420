/*
 * Marker interface joining MessageLiteOrBuilder with Cloneable and adding no methods.
 */
package measurement;

public interface CloneableMessage extends MessageLiteOrBuilder, Cloneable {
}
