package de.ralmetra.app.android.device

import com.google.firebase.iid.FirebaseInstanceId
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Asks Firebase for the messaging token; [DeviceManager.onFcmTokenTaskComplete] emits it (or
 * "unknown") and, with persistResult, stores it.
 */
class FcmTokenOnSubscribe(
    private val deviceManager: DeviceManager,
    private val persistResult: Boolean
) : SingleOnSubscribe<String> {

    override fun subscribe(emitter: SingleEmitter<String>) {
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener { task ->
            deviceManager.onFcmTokenTaskComplete(persistResult, emitter, task)
        }
    }
}
