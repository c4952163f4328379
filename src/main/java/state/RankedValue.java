/*
 * StateValue subtype with no state beyond the inherited rank.
 */
package state;

public final class RankedValue extends StateValue {
    public RankedValue(int rank) {
        super(rank);
    }
}
