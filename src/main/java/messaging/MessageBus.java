package messaging;

/**
 * The caller's message bus; the app's engine hands it in.
 */
public interface MessageBus {
    void setMessageHandler(String channel, Object handler);
}
