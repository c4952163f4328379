/*
 * Callback with one no-argument method for logging a compressed profile.
 */
package profiles;

public interface DiagnosticsListener {
    void logCompressedProfile();
}
