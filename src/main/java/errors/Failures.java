/*
 * Helper that always throws IllegalStateException carrying the given message.
 */
package errors;

public final class Failures {
    private Failures() {
    }

    public static void unexpected(String message) {
        throw new IllegalStateException(message);
    }
}
