package measurement;

// Maps GeneratedMessageLite.MethodToInvoke constants to the case labels of dynamicMethod.
public final class MethodSwitchMap {
    public static final int[] ordinals = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        for (GeneratedMessageLite.MethodToInvoke method : GeneratedMessageLite.MethodToInvoke.values()) {
            ordinals[method.ordinal()] = method.ordinal() + 1;
        }
    }
}
