package replies;

/**
 * The answer to an invocation; the caller hands it in.
 */
public interface Reply {
    void reply(Object result);

    void unhandled();
}
