package input;

/**
 * The clock, read from the system.
 */
public class TimeSource {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
