package app.random

import app.randomcore.RandomProvider
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider: RandomProvider()
{
	// Hands out the random generator bound to the calling thread
	override fun random(): Random
	{
		// Each thread gets its own generator, so callers never share or contend on one Random;
		// keep the result on the calling thread.
		return ThreadLocalRandom.current()
	}
}
