package measurement;

import java.util.List;

public final class ConfigList extends GeneratedMessageLite<ConfigList, ConfigList.Builder> implements MessageLiteOrBuilder {
    private static final ConfigList defaultInstance;
    private static volatile Parser<ConfigList> parser;
    private int bitField;
    private ProtobufList<StringPairConfig> items_ = (ProtobufList<StringPairConfig>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
    private SettingsConfig settings_;

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        Parser<ConfigList> localParser;
        switch (MethodSwitchMap.ordinals[method - 1]) {
            case 1:
                return new ConfigList();
            case 2:
                return new Builder((MethodSwitchMap) null);
            case 3:
                RawMessageInfo rawMessageInfo = new RawMessageInfo(defaultInstance, "", new Object[]{"", "", StringPairConfig.class, ""});
                return rawMessageInfo;
            case 4:
                return defaultInstance;
            case 5:
                localParser = parser;
                if (localParser == null) {
                    synchronized (ConfigList.class) {
                        localParser = parser;
                        if (localParser == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser<ConfigList> defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                            parser = defaultInstanceBasedParser;
                            localParser = defaultInstanceBasedParser;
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

    public final SettingsConfig getSettings() {
        SettingsConfig configSettings = this.settings_;
        return configSettings == null ? SettingsConfig.getDefaultInstance() : configSettings;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ConfigList, Builder> implements MessageLiteOrBuilder {
        public Builder(MethodSwitchMap methodSwitchMap) {
            super(ConfigList.getDefaultInstance());
        }
    }

    static {
        ConfigList configList = new ConfigList();
        defaultInstance = configList;
        GeneratedMessageLite.registerDefaultInstance(ConfigList.class, configList);
    }
}
