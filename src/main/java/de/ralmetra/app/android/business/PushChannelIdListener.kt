/*
 * Saves each newly created push channel identifier in the push manager's preferences under the
 * "channel_id" key.
 */
package de.ralmetra.app.android.business

import com.urbanairship.channel.AirshipChannelListener

public class PushChannelIdListener(private val pushManager: PushManager) : AirshipChannelListener {
    override fun onChannelCreated(channelId: String) {
        pushManager.preferences.edit().putString("channel_id", channelId).apply()
    }
}
