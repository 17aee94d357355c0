/*
 * Maps server message priorities to snackbar looks. Each subclass fixes a background drawable, an
 * icon and a theme attribute. fromPriority picks one style per priority. Info, Success and Error
 * return a shared companion instance, while InfoHighEmphasis is built anew on each call.
 */
package de.ralmetra.app.android.ui.shared.view

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.shared.ServerMessage

/**
 * themeRes is an attribute id, so its value is looked up in the current theme rather than used as
 * a resource directly.
 */
sealed class SnackbarStyle(
    @DrawableRes val backgroundRes: Int,
    @DrawableRes val iconRes: Int?,
    @AttrRes val themeRes: Int
) {
    class Info constructor() : SnackbarStyle(
        backgroundRes = R.drawable.bg_position_image_fallback_1,
        iconRes = R.drawable.snackbar_icon_info,
        themeRes = R.attr.snackbarStyleInfoTextColor
    ) {
        companion object {
            /**
             * One shared instance returned by fromPriority; the class holds only fixed resource
             * ids, so reuse carries no per-call state.
             */
            val instance = Info()
        }
    }

    class InfoHighEmphasis : SnackbarStyle(
        backgroundRes = R.drawable.snackbar_high_emphasis_background,
        iconRes = R.drawable.snackbar_icon_high_emphasis,
        themeRes = R.attr.snackbarStyleInfoHighEmphasisTextColor
    )

    class Success constructor() : SnackbarStyle(
        backgroundRes = R.drawable.bg_position_image_fallback_2,
        iconRes = R.drawable.snackbar_icon_success,
        themeRes = R.attr.snackbarStyleSuccessTextColor
    ) {
        companion object {
            val instance = Success()
        }
    }

    class Error constructor() : SnackbarStyle(
        backgroundRes = R.drawable.bg_position_image_fallback_0,
        iconRes = R.drawable.ic_close_black_small,
        themeRes = R.attr.snackbarStyleErrorTextColor
    ) {
        companion object {
            val instance = Error()
        }
    }

    companion object {
        /**
         * The when has no else branch, so a new Priority value will not compile until it is mapped
         * here.
         */
        fun fromPriority(messagePriority: ServerMessage.Priority): SnackbarStyle {
            return when (messagePriority) {
                ServerMessage.Priority.INFO -> Info.instance
                // A fresh object on each call, so identity checks against an earlier result never
                // match for this priority.
                ServerMessage.Priority.INFO_HIGH_EMPHASIS -> InfoHighEmphasis()
                ServerMessage.Priority.SUCCESS -> Success.instance
                ServerMessage.Priority.ERROR -> Error.instance
            }
        }
    }
}
