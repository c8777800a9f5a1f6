/*
 * Holds a function mapping one state to its next; apply runs it.
 */
package app.viewstate

class StateTransform<T>(val transform: (T) -> T) {
    fun apply(t: T): T {
        return transform(t)
    }
}
