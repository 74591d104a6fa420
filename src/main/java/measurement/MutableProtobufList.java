/*
 * Makes a mutable copy of a protobuf list with the given capacity.
 */
package measurement;

public interface MutableProtobufList {
    ProtobufList mutableCopyWithCapacity(int capacity);
}
