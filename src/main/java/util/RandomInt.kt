package util

import app.random.ThreadLocalRandomProvider

/** A uniform random number in [0, bound). */
fun randomInt(bound: Int): Int = ThreadLocalRandomProvider().random().nextInt(bound)
