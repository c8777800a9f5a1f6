package app.event

import androidx.lifecycle.MutableLiveData

/**
 * LiveData for events sent from view models: post works from any thread.
 */
open class LiveEvent<T> : MutableLiveData<T>() {

    fun post(value: T) {
        // postValue hands the value to the main thread. Values posted before that delivery runs
        // are replaced by the last one.
        postValue(value)
    }

    /**
     * For events that carry no value (LiveEvent<Unit>).
     */
    @Suppress("UNCHECKED_CAST")
    fun fire() {
        post(Unit as T)
    }
}
