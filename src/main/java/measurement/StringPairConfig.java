/*
 * Lite protocol-buffer message holding two string fields, with no accessors. GeneratedMessageLite
 * reaches it through dynamicMethod, which creates instances and builders, hands out the registered
 * default instance and creates a parser once, on first request.
 */
package measurement;

public final class StringPairConfig extends GeneratedMessageLite<StringPairConfig, StringPairConfig.Builder> implements MessageLiteOrBuilder {
    private static final StringPairConfig defaultInstance;
    private static volatile Parser<StringPairConfig> parser;
    private int bitField0_;
    private String secondValue_ = "";
    private String firstValue_ = "";

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        Parser<StringPairConfig> localParser;
        // The code is translated through MethodSwitchMap; a mapped value outside 1 to 7 ends in
        // UnsupportedOperationException.
        switch (MethodSwitchMap.ordinals[method - 1]) {
            case 1:
                return new StringPairConfig();
            case 2:
                return new Builder(null);
            case 3:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", ""});
            case 4:
                return defaultInstance;
            case 5:
                // Double-checked lazy init: the volatile read skips the lock once set, and the
                // re-check inside the lock keeps concurrent first callers from each building a
                // parser.
                localParser = parser;
                if (localParser == null) {
                    synchronized (StringPairConfig.class) {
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

    public static StringPairConfig getDefaultInstance() {
        return defaultInstance;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<StringPairConfig, Builder> implements MessageLiteOrBuilder {
        /**
         * The argument is not read, and callers pass null.
         */
        public Builder(MethodSwitchMap methodSwitchMap) {
            super(StringPairConfig.getDefaultInstance());
        }
    }

    static {
        defaultInstance = new StringPairConfig();
        // Registers the default instance under this class, so generic code can look it up by type.
        GeneratedMessageLite.registerDefaultInstance(StringPairConfig.class, defaultInstance);
    }
}
