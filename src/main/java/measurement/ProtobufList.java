/*
 * A List type for protobuf fields; AbstractProtobufList implements it.
 */
package measurement;

import java.util.List;

public interface ProtobufList<E> extends List<E> {
}
