package tasks

import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task

/**
 * Wait on a task from a coroutine.
 * @return The result of the task when it is complete.
 * @throws java.util.concurrent.CancellationException if the task can be cancelled, indicating
 * it was canceled normally.
 * @throws Throwable if an exception was thrown during the completion of the task.
 */
suspend fun <T> Task<T>.await() = awaitWithToken(cancellationTokenSource = null)

/**
 * A non-null token is cancelled when the awaiting coroutine is cancelled.
 */
suspend fun <T> Task<T>.awaitWithToken(cancellationTokenSource: CancellationTokenSource?): T {
    if (isComplete) {
        // Task is already complete, so we can skip the async suspension and
        // callback handling and just return the result.
        exception?.also {
            // A stored exception takes precedence over the cancelled flag, matching the order used
            // in the listener below.
            throw it
        }
        if (isCanceled) {
            // Uses java.util.concurrent.CancellationException, which kotlinx.coroutines treats as
            // a normal cancellation rather than a failure.
            throw CancellationException(
                "Task $this was cancelled normally."
            )
        }
        return result
    } else {
        // Cancelling the coroutine cancels the token; the listener may still fire later and its
        // resume is ignored by the cancelled continuation.
        return suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation { cancellationTokenSource?.cancel() }
            addOnCompleteListener(DirectExecutor) { task ->
                task.exception.also {
                    if (it == null) {
                        if (task.isCanceled) {
                            // A cancelled task cancels the continuation, so the caller sees a
                            // CancellationException, as in the already-complete branch.
                            continuation.cancel()
                        } else {
                            continuation.resume(task.result)
                        }
                    } else {
                        continuation.resumeWithException(it)
                    }
                }
            }
        }
    }
}
