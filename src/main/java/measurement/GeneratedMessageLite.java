/*
 * Skeleton of a lite message base. Subclasses implement dynamicMethod, which selects an operation
 * by number, and register their default instance per class in a shared map. Builder and
 * DefaultInstanceBasedParser each keep only the default instance they were built from.
 */
package measurement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite<MessageType extends GeneratedMessageLite<MessageType, BuilderType>, BuilderType extends GeneratedMessageLite.Builder<MessageType, BuilderType>> {
    /**
     * A ConcurrentHashMap, so registration from several threads is allowed; it rejects null keys
     * and values with NullPointerException.
     */
    private static final Map<Class<?>, GeneratedMessageLite<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    // The operations of dynamicMethod, in the order of their case labels; method is ordinal + 1.
    public enum MethodToInvoke {
        NEW_MUTABLE_INSTANCE,
        NEW_BUILDER,
        BUILD_MESSAGE_INFO,
        GET_DEFAULT_INSTANCE,
        GET_PARSER,
        GET_MEMOIZED_IS_INITIALIZED,
        SET_MEMOIZED_IS_INITIALIZED
    }

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    /**
     * Registering the same class again replaces the earlier instance.
     */
    public static <T extends GeneratedMessageLite<?, ?>> void registerDefaultInstance(Class<T> clazz, T defaultInstance) {
        defaultInstances.put(clazz, defaultInstance);
    }

    public abstract static class Builder<MessageType extends GeneratedMessageLite<MessageType, BuilderType>, BuilderType extends Builder<MessageType, BuilderType>> {
        public final MessageType defaultInstance;

        protected Builder(MessageType defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    public static class DefaultInstanceBasedParser<T extends GeneratedMessageLite<T, ?>> implements Parser<T> {
        public final T defaultInstance;

        public DefaultInstanceBasedParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }
}
