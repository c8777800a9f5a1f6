/*
 * Declares a suspending acquire paired with a non-suspending release, both taking a nullable
 * owner.
 */
package app.callbacks

interface SuspendCallback {
    suspend fun acquire(owner: Any?)

    fun release(owner: Any?)
}
