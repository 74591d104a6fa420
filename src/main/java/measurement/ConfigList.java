/*
 * Lite protocol-buffer message that holds a list of StringPairConfig items and an optional
 * SettingsConfig. GeneratedMessageLite drives it through dynamicMethod, which creates instances
 * and builders, supplies field info, returns the shared default instance and builds a single
 * parser on first request. Several of those cases and the Builder constructor read
 * defaultInstance, so they rely on the static block having run first.
 */
package measurement;

import java.util.List;

public final class ConfigList extends GeneratedMessageLite<ConfigList, ConfigList.Builder> implements MessageLiteOrBuilder {
    private static final ConfigList defaultInstance;
    private static volatile Parser<ConfigList> parser;
    private int bitField;
    /**
     * Starts as the shared empty list, so a new message allocates no list; the double cast only
     * retypes that shared constant.
     */
    private ProtobufList<StringPairConfig> items_ = (ProtobufList<StringPairConfig>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
    private SettingsConfig settings_;

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        Parser<ConfigList> localParser;
        // The method code is translated through MethodSwitchMap before a case is chosen; any
        // mapped value outside 1 to 7 throws UnsupportedOperationException.
        switch (MethodSwitchMap.ordinals[method - 1]) {
            case 1:
                return new ConfigList();
            case 2:
                return new Builder(null);
            case 3:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", StringPairConfig.class, ""});
            case 4:
                return defaultInstance;
            case 5:
                // Double-checked lazy init: once a parser exists, the volatile read skips locking,
                // and the second read under the lock keeps two racing threads from both building
                // one.
                localParser = parser;
                if (localParser == null) {
                    synchronized (ConfigList.class) {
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

    public static ConfigList getDefaultInstance() {
        return defaultInstance;
    }

    public final List<StringPairConfig> getItemsList() {
        return this.items_;
    }

    /**
     * Never returns null, because an unset settings field reads as SettingsConfig's default
     * instance.
     */
    public final SettingsConfig getSettings() {
        return this.settings_ == null ? SettingsConfig.getDefaultInstance() : this.settings_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ConfigList, Builder> implements MessageLiteOrBuilder {
        /**
         * The argument is not read, and callers pass null.
         */
        public Builder(MethodSwitchMap methodSwitchMap) {
            super(ConfigList.getDefaultInstance());
        }
    }

    static {
        defaultInstance = new ConfigList();
        // Registers the default instance under this class, so generic code can look it up by type.
        GeneratedMessageLite.registerDefaultInstance(ConfigList.class, defaultInstance);
    }
}
