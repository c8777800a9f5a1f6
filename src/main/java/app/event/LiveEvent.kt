package app.event

import androidx.lifecycle.MutableLiveData

/**
 * LiveData for events sent from view models: post works from any thread, and observe without an
 * owner keeps the observer registered for good.
 */
open class LiveEvent<T> : MutableLiveData<T>() {

    fun post(value: T) {
        postValue(value)
    }

    /**
     * For events that carry no value (LiveEvent<Unit>).
     */
    @Suppress("UNCHECKED_CAST")
    fun fire() {
        post(Unit as T)
    }

    fun observe(block: (T) -> Unit) {
        observeForever { block(it) }
    }
}
