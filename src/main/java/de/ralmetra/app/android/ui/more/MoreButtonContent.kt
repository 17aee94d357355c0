/*
 * Holds the click handling and button composables for one dialog or app bar variant, chosen by
 * caseIndex. The composables use the click lambda passed to each of them rather than the
 * constructor's onClick. Only onDialogClick calls the constructor's onClick, and it ignores its
 * dialog and which arguments.
 */
package de.ralmetra.app.android.ui.more

import android.content.DialogInterface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.ralmetra.android.ui.designsystem.RsmTextButton
import de.ralmetra.app.android.R
import de.ralmetra.designsystem.core.molecule.RsmAppBarDefaults

internal class MoreButtonContent(
    private val caseIndex: Int,
    private val onClick: (() -> Unit)?,
) {
    fun onDialogClick(
        dialog: DialogInterface,
        which: Int,
    ) {
        // Only the third dialog variant tolerates a missing click action.
        if (caseIndex == 3) {
            onClick?.invoke()
        } else {
            // For any caseIndex other than 3, onClick must be non-null; a null one throws
            // NullPointerException here.
            onClick!!.invoke()
        }
    }

    @Composable
    fun content(onClick: () -> Unit) {
        RsmTextButton(
            stringResource(R.string.button_finish),
            onClick,
        )
    }

    @Composable
    fun contentAlt(onClick: () -> Unit) {
        RsmTextButton(
            stringResource(R.string.ok),
            onClick,
        )
    }

    @Composable
    fun appBarIcon(onClick: () -> Unit) {
        RsmAppBarDefaults.NavigationIcon(onClick)
    }
}
