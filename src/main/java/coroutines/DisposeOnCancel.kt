/*
 * Cancel handler that disposes the wrapped handle when invoked, whatever the cause, including
 * null.
 */
package coroutines

import kotlinx.coroutines.DisposableHandle

@PublishedApi
internal class DisposeOnCancel(
    @JvmField val handle: DisposableHandle
) : CancelHandler() {
    override fun invoke(cause: Throwable?) = handle.dispose()
    override fun toString(): String = "DisposeOnCancel[$handle]"
}
