/*
 * Wraps a downstream collector so each value is emitted in emitContext on the current thread via
 * undispatchedEmit, with the context state computed once and reused.
 */
package app.channelflow

import threadcontext.contextState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

private class UndispatchedCollector<T>(
    downstream: FlowCollector<T>,
    private val emitContext: CoroutineContext
) : FlowCollector<T> {
    private val contextState = emitContext.contextState()
    private val emitter: suspend (T) -> Unit = { downstream.emit(it) }

    override suspend fun emit(value: T) {
        undispatchedEmit(emitContext, value, contextState, emitter)
    }
}
