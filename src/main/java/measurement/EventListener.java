/*
 * Receives a logged event: its origin, name and Bundle of parameters.
 */
package measurement;

import android.os.Bundle;

public interface EventListener {
    void logEvent(String origin, String name, Bundle params);
}
