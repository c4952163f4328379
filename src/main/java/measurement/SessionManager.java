/*
 * Ties session work to a measurement service and to the thread that built the manager, with checks
 * that throw on misuse.
 */
package measurement;

/**
 * Starts sessions for a measurement service, on the thread that created it.
 */
public final class SessionManager {
    public final MeasurementService service;
    /**
     * Captured during construction, so checkOnWorker passes only on the creating thread.
     */
    private final Thread worker = Thread.currentThread();

    public SessionManager(MeasurementService service) {
        this.service = service;
    }

    public void checkOnWorker() {
        if (Thread.currentThread() != this.worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkInitialized() {
        if (this.service == null) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
