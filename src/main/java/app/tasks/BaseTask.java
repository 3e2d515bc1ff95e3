package app.tasks;

/**
 * Common base of the API tasks.
 */
public abstract class BaseTask {
}
