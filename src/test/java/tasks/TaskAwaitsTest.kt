/*
 * Checks the await extension on play-services tasks: a finished task gives its result or rethrows
 * its exception or cancellation at once, and a pending one suspends the caller until another
 * thread completes it.
 */
package tasks

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class TaskAwaitsTest {
    @Test
    fun completedTaskGivesResultOrThrows() {
        assertEquals(5, runBlocking { Tasks.forResult(5).await() })
        assertThrows(IOException::class.java) { runBlocking { Tasks.forException<Int>(IOException("x")).await() } }
        assertThrows(CancellationException::class.java) { runBlocking { Tasks.forCanceled<Int>().await() } }
    }

    @Test
    fun pendingTaskResumesTheCallerWhenItCompletes() {
        val done = TaskCompletionSource<String>()
        // The 50 ms sleep lets runBlocking reach await while the task is still pending.
        thread { Thread.sleep(50); done.setResult("done") }
        assertEquals("done", runBlocking { done.task.await() })

        val failing = TaskCompletionSource<String>()
        thread { Thread.sleep(50); failing.setException(IOException("y")) }
        assertThrows(IOException::class.java) { runBlocking { failing.task.await() } }

        val trigger = TaskCompletionSource<String>()
        // it.run() as the executor runs the continuation on the thread that completes trigger, and
        // the continuation returns a cancelled task, so cancelled turns cancelled only after the
        // delay.
        val cancelled = trigger.task.continueWithTask({ it.run() }) { Tasks.forCanceled<String>() }
        thread { Thread.sleep(50); trigger.setResult("go") }
        assertThrows(CancellationException::class.java) { runBlocking { cancelled.await() } }
    }
}
