package app.tasks;

import tasks.SettingsTask;

/** Continues after a finished task. */
public interface CrashlyticsCallback {
    /**
     * Runs after the task finishes, and its result feeds whatever follows.
     */
    Object then(SettingsTask task);
}
