/*
 * Called with the task once it is complete.
 */
package tasks;

public interface TaskListener {
    void onComplete(SettingsTask task);
}
