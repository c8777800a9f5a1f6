package coroutines

/** Handler run when a cancellable continuation is cancelled; the cause may be null. */
abstract class CancelHandler : (Throwable?) -> Unit {
    /**
     * Implementations must handle a null cause.
     */
    abstract override fun invoke(cause: Throwable?)
}
