package coroutines

/** Base for handlers that are called with a [Throwable] cause. */
abstract class CauseHandlerBase : df.q_2(), (Throwable?) -> Unit {
    /**
     * Subclasses must implement this; the cause may be null.
     */
    abstract override fun invoke(cause: Throwable?)
}
