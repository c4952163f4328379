/*
 * Factory for value-list builders presized to a given capacity.
 */
package collections;

public final class ValueLists {
    private ValueLists() {
    }

    public static ValueListBuilder builderWithCapacity(int capacity) {
        return new ValueListBuilder(capacity);
    }
}
