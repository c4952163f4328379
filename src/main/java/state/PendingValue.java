/*
 * StateValue subtype that only forwards its rank to the base.
 */
package state;

public final class PendingValue extends StateValue {
    public PendingValue(int rank) {
        super(rank);
    }
}
