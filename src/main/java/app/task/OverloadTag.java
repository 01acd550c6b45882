package app.task;

/**
 * Tag type that selects the TaskRunnable constructor for the upload controller's initialization
 * (kind 5); it carries nothing.
 */
public final class OverloadTag {
}
