/*
 * Immutable button width, spacing and margin values; every field defaults to zero.
 */
package app.belmetia

data class LetterBoardDimensions(val buttonWidth: Int = 0,
								 val horizontalSpacing: Int = 0,
								 val verticalSpacing: Int = 0,
								 val verticalMargin: Int = 0)
