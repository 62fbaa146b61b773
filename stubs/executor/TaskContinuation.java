// Stand-in for the on-device translation library's executor that runs its task continuations; the
// real library can't be had here. Continuations run inline on the calling thread.
package executor;

import java.util.concurrent.Executor;

/** Runs each command at once on the thread that completes the task. */
public final class TaskContinuation implements Executor {
    public static final TaskContinuation INSTANCE = new TaskContinuation();

    private TaskContinuation() {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
