/*
 * Plays a bundled error beep through one MediaPlayer kept in this object, loading the asset only
 * on first use.
 */
package com.lorrilix.util.util

import android.content.Context
import android.media.MediaPlayer
import timber.log.Timber

object SoundUtils {

    private var errorMediaPlayer: MediaPlayer? = null

    fun playErrorSound(context: Context) {

        try {
            if (errorMediaPlayer == null) {

                errorMediaPlayer = MediaPlayer()
                (context.assets.openFd("sc_error_beep.mp3")).let {
                    errorMediaPlayer?.setDataSource(it.fileDescriptor, it.startOffset, it.length)

                    it.close()
                }
                errorMediaPlayer?.prepare()
            } else {
                // Stopping and preparing again rewinds the already loaded player, so a repeated
                // error restarts the beep from the beginning; any error is only logged.
                errorMediaPlayer?.stop()
                errorMediaPlayer?.prepare()
            }
            errorMediaPlayer?.start()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
