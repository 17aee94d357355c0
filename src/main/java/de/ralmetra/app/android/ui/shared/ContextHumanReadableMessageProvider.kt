/*
 * Supplies user-facing error text from Android string resources. As a singleton holding the
 * application context, it builds the general error message once and hands it out for every
 * request.
 */
package de.ralmetra.app.android.ui.shared

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.content.Context
import androidx.annotation.StringRes
import de.ralmetra.app.android.R
import de.ralmetra.app.android.domain.shared.HumanReadableMessageProvider
import de.ralmetra.app.android.models.shared.HumanReadableMessage
import javax.inject.Singleton

@Singleton
class ContextHumanReadableMessageProvider @Inject constructor(@ApplicationContext private val context: Context) :
    HumanReadableMessageProvider {

    /**
     * Every read returns the same general error; no other message is produced.
     */
    override val message: CharSequence
        get() = generalError

    /**
     * Lazy, so the string resource is read on first access and then reused.
     */
    private val generalError: HumanReadableMessage by lazy {
        createHumanReadableMessage(R.string.error_general)
    }

    private fun createHumanReadableMessage(
        @StringRes stringResId: Int
    ): HumanReadableMessage {
        // HumanReadableMessage itself refuses an empty string.
        return HumanReadableMessage(context.getString(stringResId))
    }
}
