/*
 * StateValue subtype adding nothing beyond the rank it passes up.
 */
package state;

public final class FixedValue extends StateValue {
    public FixedValue(int rank) {
        super(rank);
    }
}
