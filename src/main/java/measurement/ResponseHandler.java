package measurement;

import java.util.Map;

/**
 * Handles a network response; the caller hands it in.
 */
public interface ResponseHandler {
    void handleResponse(String key, int status, Throwable error, byte[] body, Map headers);
}
