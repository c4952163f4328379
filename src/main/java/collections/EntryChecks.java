package collections;

public final class EntryChecks {
    private EntryChecks() {
    }

    /**
     * Throws NullPointerException when the key or the value is null.
     */
    public static void checkEntry(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
