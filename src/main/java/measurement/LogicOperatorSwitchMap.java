package measurement;

// Maps LogicOperator constants to switch case labels.
public final class LogicOperatorSwitchMap {
    public static final int[] $SwitchMap$measurement$LogicOperator = new int[LogicOperator.values().length];

    static {
        try {
            $SwitchMap$measurement$LogicOperator[LogicOperator.AND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$measurement$LogicOperator[LogicOperator.NOT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$measurement$LogicOperator[LogicOperator.OR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
