/*
 * Keeps the current state in a LiveData and folds StateTransform channels into it. Each channel is
 * read in a coroutine on ioContext, but every transform is applied and stored on the main
 * dispatcher. This means each transform sees the state left by the one before it. Observers
 * receive each new state through the LiveData.
 */
package app.viewstate

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlin.coroutines.CoroutineContext

class ViewStateStore<T : Any>(initialState: T, ioContext: CoroutineContext): CoroutineScope {

    val liveData = MutableLiveData<T>().apply { value = initialState }
    val job = Job()

    /**
     * Cancelling job cancels every consumer launched by dispatchActions.
     */
    override val coroutineContext: CoroutineContext = job + ioContext

    infix fun dispatchActions(channel: ReceiveChannel<StateTransform<T>>) {
        launch {
            channel.consumeEach {
                withContext(Dispatchers.Main) {
                    // Reading and storing the state in the same main-thread block keeps transforms
                    // from two channels from interleaving: two +1 transforms on 0 yield 2.
                    val newState = it.apply(state)
                    setState(newState)
                }
            }
        }
    }

    /**
     * Goes through the LiveData value setter, so callers must be on the main thread.
     */
    fun setState(state: T) {
        liveData.value = state
    }

    fun observe(owner: LifecycleOwner, observer: (T) -> Unit) =
            liveData.observe(owner, Observer(observer))

    fun observe(observer: (T) -> Unit) = observeForever(observer)

    /**
     * Returns the wrapping Observer so the caller can later pass it to removeObserver.
     */
    fun observeForever(observer: (T) -> Unit) =
            Observer(observer).also { liveData.observeForever(it) }

    fun observeForever(observer: Observer<T>) =
            liveData.observeForever(observer)

    fun removeObserver(observer: Observer<T>) =
            liveData.removeObserver(observer)

    /**
     * The !! holds because the value starts as initialState and is only ever set to a non-null T.
     */
    val state: T
        get() = liveData.value!!
}
