/*
 * Maps server message priorities to snackbar styles. Each style is built from a background
 * drawable, an icon drawable and a text-colour theme attribute in the design system resources.
 */
package de.ralmetra.designsystem.core.atom

import de.ralmetra.app.android.models.shared.ServerMessage
import de.ralmetra.app.android.models.shared.SnackbarStyle
import de.ralmetra.designsystem.R

val successStyle =
  SnackbarStyle(R.drawable.snackbar_background_success, R.drawable.ic_snackbar_success, R.attr.snackbarSuccessTextColor)

val errorStyle =
  SnackbarStyle(R.drawable.snackbar_background_error, R.drawable.ic_snackbar_error, R.attr.snackbarErrorTextColor)

val infoStyle =
  SnackbarStyle(R.drawable.snackbar_background_info, R.drawable.ic_snackbar_info, R.attr.snackbarInfoTextColor)

/**
 * This is a getter, so each read builds a new SnackbarStyle. The three styles above are each
 * created once.
 */
val highEmphasisInfoStyle
  get() = SnackbarStyle(R.drawable.snackbar_background_high_emphasis, R.drawable.ic_snackbar_high_emphasis, R.attr.snackbarHighEmphasisTextColor)

/**
 * The when is used as an expression with no else branch, so every Priority needs its own branch
 * before the code compiles.
 */
fun styleFor(messagePriority: ServerMessage.Priority) =
  when (messagePriority) {
    ServerMessage.Priority.SUCCESS -> successStyle
    ServerMessage.Priority.ERROR -> errorStyle
    ServerMessage.Priority.INFO -> infoStyle
    ServerMessage.Priority.INFO_HIGH_EMPHASIS -> highEmphasisInfoStyle
  }
