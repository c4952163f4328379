/*
 * Handles one incoming invocation and answers it through the given reply.
 */
package messaging;

import calls.Invocation;
import replies.Reply;

public interface MethodHandler {
    void onRequest(Invocation invocation, Reply reply);
}
