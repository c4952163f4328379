package state;

/**
 * A request passed through to the mapper.
 */
public final class StateRequest {
}
