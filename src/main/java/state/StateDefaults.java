/*
 * Holds INITIAL, a shared StateValue with rank 0.
 */
package state;

public final class StateDefaults {
    public static final StateValue INITIAL = new StateValue(0);

    private StateDefaults() {
    }
}
