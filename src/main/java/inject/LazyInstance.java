package inject;

/**
 * Asks its source once, at the first get(), and keeps that instance.
 */
public final class LazyInstance implements InstanceSource {
    private InstanceSource source;
    private Object instance;

    public LazyInstance(InstanceSource source) {
        this.source = source;
    }

    @Override
    public synchronized Object get() {
        if (this.source != null) {
            this.instance = this.source.get();
            this.source = null;
        }
        return this.instance;
    }
}
