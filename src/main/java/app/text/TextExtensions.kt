package app.text

/**
 * Gives the same result as calling TextNormalizer.removeWhitespace directly.
 */
fun String.removeWhitespace(): String = TextNormalizer.removeWhitespace(this)

/** Replaces accented letters by plain ones (see TextNormalizer.accentMap). */
fun String.toGreekState(): String = TextNormalizer.removeAccents(this)
