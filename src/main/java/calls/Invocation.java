package calls;

/**
 * A method call that arrived on a channel.
 */
public final class Invocation {
    public final Object method;

    public Invocation(Object method) {
        this.method = method;
    }
}
