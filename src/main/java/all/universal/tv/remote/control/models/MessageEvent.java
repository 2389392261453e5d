package all.universal.tv.remote.control.models;

/**
 * EventBus event carrying a short text such as "connect" or "disconnect".
 */
public class MessageEvent {
    /**
     * Subscribers tell events apart only by this text. A null message is accepted.
     */
    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
