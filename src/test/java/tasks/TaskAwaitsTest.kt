package tasks

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.concurrent.thread

class TaskAwaitsTest {
    @Test
    fun awaitGivesResultOrThrows() = runBlocking {
        assertEquals(5, Tasks.forResult(5).await())
        assertThrows(IOException::class.java) { runBlocking { Tasks.forException<Int>(IOException("x")).await() } }
        assertThrows(CancellationException::class.java) { runBlocking { Tasks.forCanceled<Int>().await() } }
    }

    @Test
    fun awaitResumesWhenPendingTaskCompletes() = runBlocking {
        val source = TaskCompletionSource<String>()
        val result = async { source.task.await() }
        thread { source.setResult("done") }.join()
        assertEquals("done", result.await())

        val cancelled = TaskCompletionSource<String>()
        val waiting = async { cancelled.task.await() }
        thread { cancelled.trySetException(IOException("y")) }.join()
        assertThrows(IOException::class.java) { runBlocking { waiting.await() } }
    }
}
