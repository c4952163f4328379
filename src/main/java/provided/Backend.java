package provided;

/**
 * A transport backend that events are sent through.
 */
public class Backend {
}
