package core.reward.sdk.app.model.tip;

/**
 * The cloud "message_tip": a message shown once, between its start and end time (ms, as text).
 */
public class TipMessage {
    public String id;
    public String title;
    public String content;
    /**
     * Both times stay text here; the reader parses them.
     */
    public String startTime;
    public String endTime;
}
