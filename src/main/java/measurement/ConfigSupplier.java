/*
 * Process-wide supplier of ConfigValues: get() delegates to a memoizing wrapper around one
 * ConfigFlagsImpl, which is created when the class loads.
 */
package measurement;

import base.Supplier;
import base.Suppliers;

public final class ConfigSupplier implements Supplier {
    public static ConfigSupplier instance = new ConfigSupplier();
    public final Supplier<ConfigValues> supplier = new Suppliers.MemoizingSupplier<>(new ConfigFlagsImpl());

    @Override
    public final Object get() {
        return supplier.get();
    }
}
