package e.B.b.model;

/**
 * An EventBus message: a code saying what happened and its payload, if any.
 */
public class CodePayloadHolder {
    public final int code;
    /**
     * The payload may be null when the code alone says what happened.
     */
    public final Object payload;

    public CodePayloadHolder(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }
}
