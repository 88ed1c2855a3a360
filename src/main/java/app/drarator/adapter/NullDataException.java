/*
 * Unchecked NullPointerException subtype that carries a caller-supplied message.
 */
package app.drarator.adapter;

public class NullDataException extends NullPointerException {
    public NullDataException(String message) {
        super(message);
    }
}
