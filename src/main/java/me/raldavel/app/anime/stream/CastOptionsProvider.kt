/*
 * Supplies the Cast framework's session configuration: a media notification with rewind,
 * play/pause, forward and stop-casting buttons, a ten-second skip step and StreamActivity as its
 * tap target, plus a receiver application id. No extra session providers are added.
 */
package me.raldavel.app.anime.stream

import android.content.Context

import com.google.android.gms.common.annotation.KeepName

import java.util.concurrent.TimeUnit

import app.cast.framework.CastOptions
import app.cast.framework.CastOptionsProvider as OptionsProvider
import app.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.MediaIntentReceiver
import com.google.android.gms.cast.framework.media.NotificationOptions

/**
 * Keeps this class name from being renamed by code shrinking, since the class is looked up by name
 * rather than referenced directly.
 */
@KeepName
class CastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {
        val notificationOptions = NotificationOptions.Builder()
                .setActions(
                        listOf(
                                MediaIntentReceiver.ACTION_REWIND,
                                MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK,
                                MediaIntentReceiver.ACTION_FORWARD,
                                MediaIntentReceiver.ACTION_STOP_CASTING
                        ),
                        intArrayOf(0, 1, 2, 3)
                )
                .setTargetActivityClassName(StreamActivity::class.java.name)
                .setSkipStepMs(TimeUnit.SECONDS.toMillis(10))
                .build()

        val mediaOptions = CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .build()

        return CastOptions.Builder()
                .setCastMediaOptions(mediaOptions)
                .setReceiverApplicationId("CC1AD845")
                .build()
    }

    /**
     * Returning null adds no session types beyond the default Cast session.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? = null
}
