package de.ralmetra.designsystem.core.atom

import de.ralmetra.app.android.models.shared.ServerMessage
import de.ralmetra.app.android.models.shared.SnackbarStyle

val successStyle =
  SnackbarStyle(2131230931, 2131231282, 2130968949)

val errorStyle =
  SnackbarStyle(2131230929, 2131231286, 2130968943)

val infoStyle =
  SnackbarStyle(2131230930, 2131231283, 2130968946)

/**
 * Unlike the styles above, this getter builds a new SnackbarStyle on every access.
 */
val highEmphasisInfoStyle
  get() = SnackbarStyle(2131230928, 2131231281, 2130968940)

/**
 * This when has no else branch, so a new Priority fails to compile until it is mapped here.
 */
fun styleFor(messagePriority: ServerMessage.Priority) =
  when (messagePriority) {
    ServerMessage.Priority.SUCCESS -> successStyle
    ServerMessage.Priority.ERROR -> errorStyle
    ServerMessage.Priority.INFO -> infoStyle
    ServerMessage.Priority.INFO_HIGH_EMPHASIS -> highEmphasisInfoStyle
  }
