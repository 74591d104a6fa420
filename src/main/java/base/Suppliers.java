package base;

public final class Suppliers {
    // Asks its delegate once, on the first get, and answers every later get with that value.
    public static class MemoizingSupplier<T> implements Supplier<T> {
        private final Supplier<T> delegate;
        private volatile boolean initialized;
        private T value;

        public MemoizingSupplier(Supplier<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public T get() {
            if (!initialized) {
                synchronized (this) {
                    if (!initialized) {
                        value = delegate.get();
                        initialized = true;
                    }
                }
            }
            return value;
        }
    }
}
