package checks;

public final class NullChecks {
    private NullChecks() {
    }

    /**
     * Reports the message on standard error and returns; the caller throws.
     */
    public static void reportNull(String message) {
        System.err.println(message);
    }
}
