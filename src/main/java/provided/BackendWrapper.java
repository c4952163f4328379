/*
 * Immutable holder carrying one transport Backend reference.
 */
package provided;

public final class BackendWrapper {
    public final Backend backend;

    public BackendWrapper(Backend backend) {
        this.backend = backend;
    }
}
