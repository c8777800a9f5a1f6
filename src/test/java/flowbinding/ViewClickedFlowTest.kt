/*
 * Checks that clicks() emits once per click while collected and takes its click listener off the
 * view when the collecting job is cancelled.
 */
package flowbinding

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewClickedFlowTest {
    @Test
    fun emitsOnEachClickAndRemovesListener() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        // Dispatchers.Unconfined starts collecting at once on this thread, so the listener is set
        // before the first click and each emission is counted synchronously.
        val job = view.clicks().onEach { clicks++ }.launchIn(CoroutineScope(Dispatchers.Unconfined))
        view.performClick()
        view.performClick()
        assertEquals(2, clicks)
        job.cancel()
        assertFalse(view.hasOnClickListeners())
    }
}
