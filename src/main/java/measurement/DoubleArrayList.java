/*
 * Growable list of primitive doubles that implements the protobuf list interfaces, kept in a
 * backing array whose first size slots hold the elements. The List methods box and unbox Double
 * values, while addDouble appends a primitive directly. Mutating methods call ensureMutable from
 * the base class first, and several of them also bump modCount. Equality and hashing compare raw
 * bit patterns, whereas indexOf and contains use ==.
 */
package measurement;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;
import util.ArraySizes;

public final class DoubleArrayList extends AbstractProtobufList implements MutableProtobufList, RandomAccess {
    /**
     * Capacity can exceed size, and slots at size and beyond are unused and may still hold old
     * values after a removal.
     */
    public double[] array;
    public int size;

    /**
     * Inserts at any index from 0 to size. When there is room, the tail shifts right in place;
     * otherwise both halves are copied into a larger array around a gap at i. For example, a full
     * [1,2,3] with 9 inserted at 1 becomes [1,9,2,3].
     */
    @Override
    public final void add(int i, Object obj) {
        // Casting first means a non-Double fails with ClassCastException before the mutability
        // check runs.
        double doubleValue = ((Double) obj).doubleValue();
        ensureMutable();
        if (i >= 0) {
            int currentSize = this.size;
            if (i <= currentSize) {
                double[] current = this.array;
                if (currentSize < current.length) {
                    System.arraycopy(current, i, current, i + 1, currentSize - i);
                } else {
                    double[] grown = new double[ArraySizes.grow(currentSize, 3, 2, 1)];
                    System.arraycopy(current, 0, grown, 0, i);
                    System.arraycopy(this.array, i, grown, i + 1, this.size - i);
                    this.array = grown;
                }
                this.array[i] = doubleValue;
                this.size++;
                this.modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
    }

    @Override
    public final boolean add(Object obj) {
        addDouble(((Double) obj).doubleValue());
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Objects.requireNonNull(collection);
        // Only another DoubleArrayList takes the bulk array copy; any other collection goes
        // through the base class's addAll.
        if (!(collection instanceof DoubleArrayList)) {
            return super.addAll(collection);
        }
        DoubleArrayList other = (DoubleArrayList) collection;
        int otherSize = other.size;
        // Adding an empty list changes nothing and reports false.
        if (otherSize == 0) {
            return false;
        }
        int currentSize = this.size;
        // Checks for overflow without computing the sum. With size Integer.MAX_VALUE - 2 and 5
        // more elements, the test is 2 < 5, so it throws instead of wrapping to a negative size.
        if (Integer.MAX_VALUE - currentSize < otherSize) {
            throw new OutOfMemoryError();
        }
        int newSize = currentSize + otherSize;
        double[] current = this.array;
        if (newSize > current.length) {
            // Grows to exactly the combined size, with no spare room.
            this.array = Arrays.copyOf(current, newSize);
        }
        System.arraycopy(other.array, 0, this.array, this.size, other.size);
        this.size = newSize;
        this.modCount++;
        return true;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DoubleArrayList)) {
            return super.equals(object);
        }
        DoubleArrayList other = (DoubleArrayList) object;
        if (this.size != other.size) {
            return false;
        }
        double[] otherArray = other.array;
        for (int i = 0; i < this.size; i++) {
            // Comparing bits makes NaN equal to NaN and 0.0 differ from -0.0, which keeps equals
            // consistent with hashCode.
            if (Double.doubleToLongBits(this.array[i]) != Double.doubleToLongBits(otherArray[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        ensureIndexInRange(i);
        return Double.valueOf(this.array[i]);
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        for (int index = 0; index < this.size; index++) {
            hash = (hash * 31) + Internal.hashLong(Double.doubleToLongBits(this.array[index]));
        }
        return hash;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Double)) {
            return -1;
        }
        double doubleValue = ((Double) obj).doubleValue();
        int currentSize = this.size;
        for (int index = 0; index < currentSize; index++) {
            // Plain == here means a NaN is never found and -0.0 matches 0.0, unlike in equals.
            if (this.array[index] == doubleValue) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        ensureIndexInRange(i);
        double[] current = this.array;
        double d = current[i];
        int currentSize = this.size;
        // Shifts only when the removed element is not the last; removing index 1 of 4 moves the
        // two later elements left by one.
        if (i < currentSize - 1) {
            System.arraycopy(current, i + 1, current, i, (currentSize - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Double.valueOf(d);
    }

    @Override
    public final Object set(int i, Object obj) {
        double doubleValue = ((Double) obj).doubleValue();
        ensureMutable();
        ensureIndexInRange(i);
        double[] current = this.array;
        double d = current[i];
        current[i] = doubleValue;
        return Double.valueOf(d);
    }

    @Override
    public final int size() {
        return this.size;
    }

    /**
     * Appends without boxing, growing the array first when it is full.
     */
    public final void addDouble(double d) {
        ensureMutable();
        int currentSize = this.size;
        double[] current = this.array;
        if (currentSize == current.length) {
            double[] grown = new double[ArraySizes.grow(currentSize, 3, 2, 1)];
            System.arraycopy(current, 0, grown, 0, currentSize);
            this.array = grown;
        }
        this.array[this.size] = d;
        this.size++;
    }

    public final void ensureIndexInRange(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    public final String outOfBoundsMessage(int index) {
        return "Index:" + index + ", Size:" + this.size;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        // The end index is exclusive. For example, size 5 with range 1 to 3 copies elements 3 and
        // 4 into slots 1 and 2 and drops size to 3.
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        double[] current = this.array;
        System.arraycopy(current, toIndex, current, fromIndex, this.size - toIndex);
        this.size -= toIndex - fromIndex;
        this.modCount++;
    }

    @Override
    public final ProtobufList mutableCopyWithCapacity(int capacity) {
        // The copy keeps the elements and pads up to capacity with zeros; a capacity below size
        // throws IllegalArgumentException.
        if (capacity >= this.size) {
            return new DoubleArrayList(Arrays.copyOf(this.array, capacity), this.size, true);
        }
        throw new IllegalArgumentException();
    }

    static {
        // Builds an immutable empty instance; the result is not kept.
        new DoubleArrayList(new double[0], 0, false);
    }

    /**
     * Starts mutable, with room for 10 elements.
     */
    public DoubleArrayList() {
        this(new double[10], 0, true);
    }

    /**
     * Keeps the given array itself rather than a copy, and expects size to be at most its length.
     */
    public DoubleArrayList(double[] array, int size, boolean isMutable) {
        super(isMutable);
        this.array = array;
        this.size = size;
    }
}
