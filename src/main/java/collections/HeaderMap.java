package collections;

import java.util.LinkedHashMap;

/**
 * Header names mapped to their value lists, in the order the names came.
 */
public final class HeaderMap extends LinkedHashMap<String, ValueListBuilder> {
    public static HeaderMap create() {
        return new HeaderMap();
    }
}
