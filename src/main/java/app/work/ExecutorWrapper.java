/*
 * Queues each command and hands one at a time to the wrapped executor; execute and scheduleNext
 * are synchronized on the wrapper, so both see the same queue and active task.
 */
package app.work;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import app.background.DispatchTask;

/**
 * Runs the commands handed to it one after another on the wrapped executor.
 */
public final class ExecutorWrapper implements Executor {
    public final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public ExecutorWrapper(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final synchronized void execute(Runnable command) {
        // Each command is wrapped in a DispatchTask given this wrapper; a queued task is only
        // handed on here while active is null or when scheduleNext runs again.
        tasks.offer(new DispatchTask(command, 1, this));
        if (active == null) {
            scheduleNext();
        }
    }

    public final synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
