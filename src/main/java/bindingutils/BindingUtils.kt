package bindingutils

import android.os.Looper
import kotlinx.coroutines.channels.SendChannel

/** Throws IllegalStateException unless called on the main thread. */
fun checkMainThread() {
    // This compares loopers, so a background thread with its own Looper still fails the check.
    check(Looper.myLooper() == Looper.getMainLooper()) {
        "Expected to be called on the main thread but was " + Thread.currentThread().name
    }
}

/** Offers [element] to the channel without suspending; false when it is closed or full. */
fun <E> SendChannel<E>.safeOffer(element: E): Boolean = trySend(element).isSuccess
