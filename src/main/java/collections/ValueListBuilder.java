package collections;

import java.util.ArrayList;

/**
 * One name's values, in order.
 */
public final class ValueListBuilder extends ArrayList<String> {
    public ValueListBuilder(int capacity) {
        super(capacity);
    }
}
