/*
 * Read-only view over a backing list: get and size delegate to it, and the constructor is private,
 * so EMPTY_LIST is the only instance.
 */
package measurement;

import java.util.ArrayList;
import java.util.List;

public final class ProtobufArrayList<E> extends AbstractProtobufList<E> {
    /**
     * Immutable, so any mutating call that checks ensureMutable throws.
     */
    public static final ProtobufArrayList<Object> EMPTY_LIST = new ProtobufArrayList<>(new ArrayList<>(0), false);
    private final List<E> list;

    private ProtobufArrayList(List<E> list, boolean isMutable) {
        super(isMutable);
        this.list = list;
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}
