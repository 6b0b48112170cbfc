/*
 * create builds a collector with a fresh StatusProvider and SignalProvider, then starts two tasks
 * on the given executor. initTask runs a StatusLoader only when the options are enabled, and
 * otherwise completes at once with StatusProvider.DEFAULT. readyTask always runs a SignalLoader.
 * Each started task gets a CollectorListener on the same executor.
 */
package app.ads3;

import android.content.Context;

import java.util.concurrent.Executor;

public final class SignalCollector {
    public final Context context;
    public final Executor executor;
    public final StatusProvider statusProvider;
    public final SignalProvider signalProvider;
    public tasks.CompletableTask readyTask;
    public tasks.CompletableTask initTask;
    public final CollectorConfig config;

    public static SignalCollector create(Context context, Executor executor, CollectorConfig config, InitOptions initable) {
        SignalCollector collector =
                new SignalCollector(context, executor, config, initable, new StatusProvider(), new SignalProvider());
        tasks.SettingsTask task;
        // initable must be a BasicInitOptions, or this cast throws.
        if (((BasicInitOptions) initable).enabled) {
            task = tasks.TaskStarter.call(executor, new StatusLoader(collector, 1));
            task.addListener(executor, new CollectorListener(collector));
        } else {
            task = tasks.TaskStarter.completed(StatusProvider.DEFAULT);
        }
        // Both task fields are set only here, so a collector made through the constructor alone
        // has both null.
        collector.initTask = (tasks.CompletableTask) task;
        tasks.SettingsTask newTask =
                tasks.TaskStarter.call(
                        executor,
                        new SignalLoader(collector, 1));
        newTask.addListener(executor, new CollectorListener(collector));
        collector.readyTask = (tasks.CompletableTask) newTask;
        return collector;
    }

    public SignalCollector(Context context, Executor executor, CollectorConfig config, InitOptions options, StatusProvider status, SignalProvider signals) {
        this.context = context;
        this.executor = executor;
        this.config = config;
        this.statusProvider = status;
        this.signalProvider = signals;
    }
}
