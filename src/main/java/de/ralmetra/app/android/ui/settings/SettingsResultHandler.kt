/*
 * Acts as a Task success listener, an RxJava function and an RxJava consumer at once, casting
 * target to whatever each role needs, so a target of the wrong type fails with a class cast
 * exception. The success path shows the installation id, the function delegates to an address
 * resolver and the consumer forwards to a load handler.
 */
package de.ralmetra.app.android.ui.settings

import android.text.TextUtils
import android.view.View
import com.google.android.gms.tasks.OnSuccessListener
import de.ralmetra.app.android.ui.profile.address.AddressUiResolver
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Result handler for the settings screen.
 */
class SettingsResultHandler(
    private val target: Any,
    private val kind: Int,
) : OnSuccessListener<Any?>, Function<Any, Any>, Consumer<Any?> {

    override fun onSuccess(value: Any?) {
        val activity = target as SettingsActivity

        value as String? // show received 'installation id'
        val binding = activity.binding
        binding.installationIdText.text = value

        binding.installationIdCopy.setOnClickListener(CopyToClipboardListener(activity, value, 0))
        // The copy button is hidden when the id is null or empty.
        binding.installationIdCopy.setVisibility(if (!TextUtils.isEmpty(value)) View.VISIBLE else View.GONE)
    }

    override fun apply(t: Any): Any {
        return (target as AddressUiResolver)(t) as Boolean
    }

    override fun accept(t: Any?) {
        when (kind) {
            2 -> (target as SettingsLoadHandler)(t)
            else -> (target as SettingsLoadHandler)(t)
        }
    }
}
