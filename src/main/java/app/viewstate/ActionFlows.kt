package app.viewstate

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.produce

/**
 * Runs in GlobalScope, so the producer is not cancelled with any store or screen.
 */
fun <T> produceActions(block: suspend ProducerScope<StateTransform<T>>.() -> Unit) = GlobalScope.produce(block = block)

suspend fun <T> ProducerScope<StateTransform<T>>.emitTransform(transform: T.() -> T) {
    send(StateTransform(transform))
}
