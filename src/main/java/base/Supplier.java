/*
 * Returns a value on demand; MemoizingSupplier caches the first one.
 */
package base;

public interface Supplier<T> {
    T get();
}
