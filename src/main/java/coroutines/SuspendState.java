/*
 * Enum with a single constant, COROUTINE_SUSPENDED.
 */
package coroutines;

public enum SuspendState {
    COROUTINE_SUSPENDED
}
