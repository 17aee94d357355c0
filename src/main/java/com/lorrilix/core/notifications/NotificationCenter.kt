package com.lorrilix.core.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorrilix.util.thread.ThreadUtils

class NotificationCenter {
    companion object {
        /**
         * One slot: a newer notification replaces the current one.
         */
        private val mNotification = MutableLiveData<Notification>()

        @JvmStatic
        fun postNotification(notification: Notification) {
            // postValue works from any thread; values posted before the main thread runs are
            // merged, so only the last is seen.
            mNotification.postValue(notification)
        }

        @JvmStatic
        val notification: LiveData<Notification>
            get() = mNotification

        /**
         * Clears the notification asynchronously on the UI thread,
         * but only if it is still the current notification; does nothing otherwise.
         */
        @JvmStatic
        fun clearNotification(notification: Notification) {
            ThreadUtils.dispatchToUiThread {
                if (mNotification.value == notification) {
                    mNotification.value = null
                }
            }
        }
    }
}
