/*
 * Groups board width and height with offset, spacing and margin limits as one immutable value.
 */
package app.belmetia

data class LetterBoardDimensionConstraints(val width: Int,
										   val height: Int,
										   val guesserTopOffset: Int,
										   val minSpacing: Int,
										   val minMargin: Int,
										   val maxHorizontalSpacing: Int)
