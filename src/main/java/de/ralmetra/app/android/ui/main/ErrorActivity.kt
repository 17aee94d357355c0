/*
 * Error screen for a failed startup step. Callers build its intent through the companion, which
 * logs the throwable, sets the new-task flag and attaches the numeric reason code plus a
 * serializable message. onCreate reads only the reason code and prints it. For the no-internet
 * code it hides the customer service button. Both buttons use ErrorActionClickListener, told apart
 * by 0 and 1.
 */
package de.ralmetra.app.android.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.settings.FeedbackController
import de.ralmetra.app.android.ui.shared.IntentFlag
import de.ralmetra.app.android.ui.shared.createIntent
import java.io.Serializable
import javax.inject.Inject
import timber.log.Timber

/**
 * Shows the reason code of a failure that stops the app, with a retry from the splash screen and
 * a mail to customer service.
 */
@AndroidEntryPoint
class ErrorActivity : Hilt_ErrorActivity() {

    @Inject
    lateinit var feedbackController: FeedbackController

    /**
     * Each constant carries the reason code that is shown and handed to the feedback mail.
     */
    enum class Error(val code: Int) {
        HANDLE_DEEPLINK_FAILED(42004),
        NO_INTERNET(42008),
        ACCOUNT_VALIDATION_FAILED(42010),
        FETCH_DEVICE_TOKENS_FAILED(42011),
        LOAD_REGISTRATION_INFO_FAILED(42012),
        LOAD_LEGALS_FAILED(42013),
        REJECT_LEGALS_FAILED(42014),
        CREATE_A_ACCOUNT_FAILED(42015),
        LEGALS_INVALID_TYPE_PROVIDED(42016),
    }

    /**
     * Serializable so the data can be put into the intent extras.
     */
    sealed class ErrorData : Serializable {
        data class Msg(val message: String) : ErrorData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.error_activity)
        // 42000 is shown when the intent carries no reason code, e.g. when the screen is started
        // without the companion's intents.
        val reasonCode = intent.getIntExtra(EXTRA_REASON_CODE, 42000)
        findViewById<TextView>(R.id.reason_code)!!.text = getString(R.string.reason_code, reasonCode)
        // Without internet a mail to customer service cannot be sent either.
        findViewById<View>(R.id.customer_service)!!.apply {
            // Compared by number, so only an incoming 42008 hides the button.
            visibility = if (reasonCode == Error.NO_INTERNET.code) View.GONE else View.VISIBLE
            setOnClickListener(ErrorActionClickListener(this@ErrorActivity, 0))
        }
        findViewById<View>(R.id.retry)!!.setOnClickListener(ErrorActionClickListener(this, 1))
    }

    companion object {
        private const val EXTRA_REASON_CODE = "reasonCode"
        private const val EXTRA_ERROR_DATA = "errorData"

        /**
         * A null throwable is still logged, and the message then becomes "Unknown error".
         */
        fun createIntent(context: Context, error: Error, throwable: Throwable?): Intent {
            Timber.e(throwable, "Showing error screen for %s", error)
            return errorScreenIntent(
                context,
                errorType = error,
                data = ErrorData.Msg(throwable?.message ?: "Unknown error"),
            )
        }

        /**
         * The named argument picks the Throwable overload, so this delegates instead of calling
         * itself.
         */
        fun createIntent(context: Context, error: Error, exception: Exception): Intent =
            createIntent(context, error, throwable = exception)

        fun errorScreenIntent(context: Context, errorType: Error, data: ErrorData): Intent =
            context.createIntent(ErrorActivity::class.java, IntentFlag.NEW_TASK).apply {
                // The enum's code is stored rather than the enum, which is why onCreate reads it
                // with getIntExtra.
                putExtra(EXTRA_REASON_CODE, errorType.code)
                putExtra(EXTRA_ERROR_DATA, data)
            }
    }
}
