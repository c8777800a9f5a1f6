package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

abstract class MainDispatcherBase : CoroutineDispatcher() {

    abstract val immediate: MainDispatcherBase

    /** Returns the well-known name of this dispatcher, or null if it is not the main one. */
    fun toStringInternalImpl(): String? {
        val main = Dispatchers.Main
        if (this === main) return "Dispatchers.Main"
        // Reading the immediate dispatcher may throw UnsupportedOperationException; that case just
        // means this cannot be the immediate one.
        val immediate = try {
            main.immediate
        } catch (e: UnsupportedOperationException) {
            null
        }
        if (this === immediate) return "Dispatchers.Main.immediate"
        return null
    }

    /**
     * Falls back to class name and hex address when this is neither the main nor the immediate
     * main dispatcher.
     */
    override fun toString(): String = toStringInternalImpl() ?: "${getClassSimpleName(this)}@${getHexAddress(this)}"
}
