/*
 * Forwards each emitted flow value into the channel; emit suspends while send cannot yet deliver
 * it.
 */
package app.channelflow

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

internal class SendingCollector<T>(private val channel: SendChannel<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        channel.send(value)
    }
}
