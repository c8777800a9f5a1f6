/*
 * An inline wrapper around a Long time; its companion object declares nothing here.
 */
package game

@JvmInline
value class Timing(val time: Long) {
    companion object
}
