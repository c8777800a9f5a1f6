package flowbinding

import android.view.View
import bindingutils.checkMainThread
import bindingutils.safeOffer
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

/** Emits [Unit] each time the view is clicked; the listener is removed when collection ends. */
fun View.clicks(): Flow<Unit> = callbackFlow {
    // Must be collected on the main thread, since the click listener is set on the view here.
    checkMainThread()
    setOnClickListener {
        safeOffer(Unit)
    }
    // Clearing the listener on close stops clicks being offered to a closed channel.
    awaitClose { setOnClickListener(null) }
}.conflate()
