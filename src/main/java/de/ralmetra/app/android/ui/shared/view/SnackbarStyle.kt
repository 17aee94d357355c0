package de.ralmetra.app.android.ui.shared.view

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import de.ralmetra.app.android.models.shared.ServerMessage

/**
 * Each style bundles a background, an optional icon and a theme attribute, all Android resource
 * ids.
 */
sealed class SnackbarStyle(
    @DrawableRes val backgroundRes: Int,
    @DrawableRes val iconRes: Int?,
    @AttrRes val themeRes: Int
) {
    class Info constructor() : SnackbarStyle(
        backgroundRes = 2131230954,
        iconRes = 2131231320,
        themeRes = 2130968925
    ) {
        companion object {
            val instance = Info()
        }
    }

    class InfoHighEmphasis : SnackbarStyle(
        backgroundRes = 2131230952,
        iconRes = 2131231318,
        themeRes = 2130968919
    )

    class Success constructor() : SnackbarStyle(
        backgroundRes = 2131230955,
        iconRes = 2131231319,
        themeRes = 2130968928
    ) {
        companion object {
            val instance = Success()
        }
    }

    class Error constructor() : SnackbarStyle(
        backgroundRes = 2131230953,
        iconRes = 2131231323,
        themeRes = 2130968922
    ) {
        companion object {
            val instance = Error()
        }
    }

    companion object {
        /**
         * Info, Success and Error return one shared instance, but InfoHighEmphasis is built anew
         * on every call, so identity checks differ for it. The when is exhaustive, so a new
         * Priority must be mapped here.
         */
        fun fromPriority(messagePriority: ServerMessage.Priority): SnackbarStyle {
            return when (messagePriority) {
                ServerMessage.Priority.INFO -> Info.instance
                ServerMessage.Priority.INFO_HIGH_EMPHASIS -> InfoHighEmphasis()
                ServerMessage.Priority.SUCCESS -> Success.instance
                ServerMessage.Priority.ERROR -> Error.instance
            }
        }
    }
}
