package tasks

import java.util.concurrent.Executor

/**
 * Simple direct calling executor that just performs the command immediately, from whichever thread
 * the calling code is on.
 */
internal object DirectExecutor : Executor {
    override fun execute(command: Runnable) {
        // Runs on the caller's thread, so a completion listener using this executor runs inside
        // whichever thread completes the task.
        command.run()
    }
}
