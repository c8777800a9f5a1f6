/*
 * Loads the two answer sounds into one SoundPool when built, then plays one by its index into
 * soundIds.
 */
package app.sound

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import com.oblerio.lqlib.R

/**
 * Plays the short answer sounds: index 0 for a wrong answer, 1 for a right one.
 */
class SoundManager(context: Context) {
    private val soundPool: SoundPool = SoundPool.Builder()
        .setMaxStreams(2)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        .build()

    /**
     * SoundPool.load works asynchronously, so a play before a sound has loaded may stay silent.
     */
    private val soundIds = intArrayOf(
        soundPool.load(context, R.raw.sound_wrong, 1),
        soundPool.load(context, R.raw.sound_right, 1)
    )

    /**
     * Any index other than 0 or 1 throws ArrayIndexOutOfBoundsException; the sound plays once at
     * full volume.
     */
    fun play(index: Int) {
        soundPool.play(soundIds[index], 1f, 1f, 1, 0, 1f)
    }
}
