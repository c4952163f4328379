package calls;

/**
 * A method call that arrived on a channel.
 */
public final class Invocation {
    public final String method;

    public Invocation(String method) {
        this.method = method;
    }
}
