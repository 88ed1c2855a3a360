package app.read.base.event;

/**
 * Posted on the EventBus when the reader's gender (sp_sex) changes; the book city feeds reload.
 */
public class SexChangeEvent {
}
