package threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The state an undispatched emit needs for this context: the number of [ThreadContextElement]s
 * it holds, whose thread-local values are set around the emit.
 */
fun CoroutineContext.contextState(): Any =
    fold(0) { count, element -> if (element is ThreadContextElement<*>) count + 1 else count }
