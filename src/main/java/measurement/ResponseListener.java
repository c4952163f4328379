/*
 * Receives a response record: key, status, error, body bytes and headers.
 */
package measurement;

import java.util.Map;

public interface ResponseListener {
    void logRecord(String key, int status, Throwable error, byte[] body, Map headers);
}
