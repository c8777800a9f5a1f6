package coroutines

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.LockFreeLinkedListNode

/** Base for handlers that are called with a [Throwable] cause. */
@OptIn(InternalCoroutinesApi::class)
abstract class CauseHandlerBase : LockFreeLinkedListNode(), (Throwable?) -> Unit {
    /**
     * Subclasses must implement this; the cause may be null.
     */
    abstract override fun invoke(cause: Throwable?)
}
