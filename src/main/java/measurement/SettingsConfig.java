/*
 * Lite protocol-buffer message with three int fields and no accessors. Its dynamicMethod follows
 * the same scheme as the sibling messages: it makes instances and builders, returns the registered
 * default instance and builds a parser once, on first request.
 */
package measurement;

public final class SettingsConfig extends GeneratedMessageLite<SettingsConfig, SettingsConfig.Builder> implements MessageLiteOrBuilder {
    private static final SettingsConfig defaultInstance;
    private static volatile Parser<SettingsConfig> parser;
    private int bitField;
    /**
     * These initializers run for each new instance, including the default one, so even the default
     * instance carries 14, 11 and 60.
     */
    private int retryLimit_ = 14;
    private int batchSize_ = 11;
    private int timeoutSeconds_ = 60;

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        Parser<SettingsConfig> localParser;
        // The code is mapped through MethodSwitchMap first; any mapped value outside 1 to 7 throws
        // UnsupportedOperationException.
        switch (MethodSwitchMap.ordinals[method - 1]) {
            case 1:
                return new SettingsConfig();
            case 2:
                return new Builder(null);
            case 3:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", ""});
            case 4:
                return defaultInstance;
            case 5:
                // Double-checked lazy init on the volatile field: the first read avoids locking
                // once a parser exists, and the re-read under the lock stops a second parser from
                // being built.
                localParser = parser;
                if (localParser == null) {
                    synchronized (SettingsConfig.class) {
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                            parser = localParser;
                        }
                    }
                }
                return localParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static SettingsConfig getDefaultInstance() {
        return defaultInstance;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SettingsConfig, Builder> implements MessageLiteOrBuilder {
        /**
         * The argument is not read, and callers pass null.
         */
        public Builder(MethodSwitchMap methodSwitchMap) {
            super(SettingsConfig.getDefaultInstance());
        }
    }

    static {
        defaultInstance = new SettingsConfig();
        // Registers the default instance under this class, so generic code can find it by type.
        GeneratedMessageLite.registerDefaultInstance(SettingsConfig.class, defaultInstance);
    }
}
