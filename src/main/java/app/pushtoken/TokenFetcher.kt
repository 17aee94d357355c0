/*
 * Serves two unrelated callbacks from one class, picked by which constructor is used. Built with a
 * DeviceManager, it is an RxJava SingleOnSubscribe that requests the FCM token. Built with an
 * Insets callback, it is a window-insets listener. target and flag hold whichever pair was passed,
 * so calling the other role's method throws ClassCastException when target is cast.
 */
package app.pushtoken

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import de.ralmetra.app.android.business.device.DeviceManager
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class TokenFetcher : SingleOnSubscribe<String>, OnApplyWindowInsetsListener {

    val target: Any
    val flag: Boolean

    constructor(deviceManager: DeviceManager, persist: Boolean) {
        target = deviceManager
        flag = persist
    }

    constructor(callback: (Insets) -> Unit, includeIme: Boolean) {
        flag = includeIme
        target = callback
    }

    override fun subscribe(emitter: SingleEmitter<String>) {
        val deviceManager = target as DeviceManager
        // The token task's completion, success or failure, is handed to FcmTokenCompleteHandler
        // along with the emitter and the persist flag. Nothing is emitted directly here.
        @Suppress("UNCHECKED_CAST")
        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            FcmTokenCompleteHandler(deviceManager, flag, emitter) as OnCompleteListener<String>
        )
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        @Suppress("UNCHECKED_CAST")
        val callback = target as (Insets) -> Unit
        // 655 additionally includes the IME insets
        val typeInsets = insets.getInsets(if (flag) 655 else 647)
        callback(typeInsets)
        // Returning CONSUMED stops these insets from being dispatched further to child views.
        return WindowInsetsCompat.CONSUMED
    }
}
