package app.read.view;

/**
 * Marker interface that declares no methods.
 */
public interface BaseView {
}
