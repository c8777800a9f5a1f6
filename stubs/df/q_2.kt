// Stand-in for kotlinx.coroutines.internal.LockFreeLinkedListNode under its shrunk name df.q_2
// (kotlinx-internal API, not usable from outside the library). coroutines.CauseHandlerBase extends
// it; no list-node member is called.
package df

open class q_2
