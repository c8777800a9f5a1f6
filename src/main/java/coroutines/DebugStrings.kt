package coroutines

/** Simple class name of [value], as used in debug strings. */
internal fun getClassSimpleName(value: Any): String = value::class.java.simpleName

/** Identity hash of [value] in hex, as used in debug strings. */
internal fun getHexAddress(value: Any): String = Integer.toHexString(System.identityHashCode(value))
