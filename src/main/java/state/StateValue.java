/*
 * Base value type carrying one immutable int rank.
 */
package state;

public class StateValue {
    public final int rank;

    public StateValue(int rank) {
        this.rank = rank;
    }
}
