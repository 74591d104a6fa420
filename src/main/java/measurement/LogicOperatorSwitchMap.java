/*
 * Lookup table from LogicOperator ordinal to case number: AND is 1, NOT is 2, OR is 3, and any
 * other constant is 0. Each entry is set in its own try, so a constant missing at run time leaves
 * its slot at 0 without failing class loading.
 */
package measurement;

// Maps LogicOperator constants to switch case labels.
public final class LogicOperatorSwitchMap {
    public static final int[] ordinals = new int[LogicOperator.values().length];

    static {
        try {
            ordinals[LogicOperator.AND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LogicOperator.NOT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LogicOperator.OR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
