/*
 * Builds channels of StateTransform values: produceActions starts a producer coroutine in
 * GlobalScope, and the send helpers wrap a state-changing lambda in a StateTransform before
 * sending it.
 */
package app.viewstate

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.produce

/**
 * The block gets the producer scope both as receiver and as argument, so either calling style can
 * send.
 */
fun <T> produceActions(block: suspend ProducerScope<StateTransform<T>>.(ProducerScope<StateTransform<T>>) -> Unit) = GlobalScope.produce<StateTransform<T>> { block(this) }

suspend fun <T> ProducerScope<StateTransform<T>>.emitTransform(transform: (T) -> T) {
    send(StateTransform(transform))
}

suspend fun <T> ProducerScope<StateTransform<T>>.sendAction(transform: T.() -> T) = emitTransform(transform)

suspend fun <T> sendAction(sink: SendChannel<StateTransform<T>>, transform: T.() -> T) {
    sink.send(StateTransform(transform))
}
