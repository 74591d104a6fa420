package measurement;

import base.Supplier;

// Makes a new set of config values on each call; ConfigSupplier memoizes the first.
public final class ConfigFlagsImpl implements Supplier<ConfigValues> {
    @Override
    public ConfigValues get() {
        return new ConfigValues() {
        };
    }
}
