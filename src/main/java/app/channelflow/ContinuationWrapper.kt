package app.channelflow

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Only the context is replaced; every resume call goes to the delegate.
 */
private class ContinuationWrapper<T>(
    private val delegate: Continuation<T>,
    override val context: CoroutineContext
) : Continuation<T> by delegate,
    CoroutineStackFrame {
    /**
     * Linking to the delegate's frame keeps coroutine stack traces continuous through this
     * wrapper.
     */
    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    override fun getStackTraceElement(): StackTraceElement? = null
}

/**
 * Runs [block] with [value] in [newContext] on the current thread, without dispatch: the
 * thread-context elements of [newContext] are installed for the call ([state] is their count from
 * threadcontext.contextState) and restored afterwards, in reverse order.
 */
internal suspend fun <T, V> undispatchedEmit(
    newContext: CoroutineContext,
    value: V,
    state: Any,
    block: suspend (V) -> T
): T = suspendCoroutineUninterceptedOrReturn { uCont ->
    @Suppress("UNCHECKED_CAST")
    val elements = if (state == 0) emptyList() else newContext.fold(mutableListOf<ThreadContextElement<Any?>>()) { list, element ->
        if (element is ThreadContextElement<*>) list.add(element as ThreadContextElement<Any?>)
        list
    }
    val oldStates = elements.map { it.updateThreadContext(newContext) }
    try {
        block.startCoroutineUninterceptedOrReturn(value, ContinuationWrapper(uCont, newContext))
    } finally {
        for (i in elements.indices.reversed()) {
            elements[i].restoreThreadContext(newContext, oldStates[i])
        }
    }
}
