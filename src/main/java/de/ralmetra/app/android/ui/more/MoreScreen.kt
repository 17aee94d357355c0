/*
 * Builds the More screen as a scrolling Compose column whose parts are classic Android views
 * hosted through AndroidView. MoreScreen owns the one piece of local state, whether the purchases
 * dialog shows, and passes a setter for it down to PurchasesContent, where the header's update
 * callback and the dialog buttons change it. From top to bottom the column holds the header built
 * by MoreHeaderViewFactory, the Fotowelt button, the shortcut row from MoreShortcutsViewFactory
 * and, while showBanner is true, the version line.
 */
package de.ralmetra.app.android.ui.more

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.more.PurchasesFeatureState.BOTH
import de.ralmetra.app.android.ui.more.PurchasesFeatureState.ONLY_ONLINE
import de.ralmetra.app.android.ui.more.PurchasesFeatureState.ONLY_RECEIPTS
import de.ralmetra.app.android.ui.shared.OpenScreenReminder
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.android.ui.view.SafeSpaceRespect
import androidx.compose.foundation.text.selection.e as PurchasesHeaderUpdate
import de.ralmetra.designsystem.RsmTheme
import de.ralmetra.designsystem.core.molecule.RsmDialog
import de.ralmetra.toolbox.datetime.TimeProvider

/**
 * The app version line of the screen's end, read from the world's app facet (the "Version %1$s
 * %2$s" text takes name and code). GUESS: nothing else says what the world view shows.
 */
private fun createWorldView(context: Context, world: World?): View = TextView(context).apply {
    // A null world or app facet gives an empty name and a code of 0, so the line still renders.
    text = context.getString(R.string.version, world?.app?.appVersionName.orEmpty(), world?.app?.appVersionCode ?: 0L)
}

/**
 * The Fotowelt entry (the action MoreScreen hands in as onFotoweltClick): one button. GUESS at its
 * look; the older screen had it as a button of its social row.
 */
private fun createActionView(context: Context, function: () -> Unit): View = Button(context).apply {
    setText(R.string.more_fotowelt_button)
    setOnClickListener { function() }
}

@Composable
private fun WorldView(world: World?) {
    // AndroidView calls the factory only when the view is first created, and there is no update
    // block here, so a world passed later is not shown until the view is created again.
    AndroidView(
        factory = { context ->
            createWorldView(context, world)
        },
        modifier = Modifier.fillMaxSize()
    )
}

@Composable
private fun PaddedActionView(function: () -> Unit) {
    // The click action is captured when the factory first runs, and the 16 dp horizontal padding
    // insets the button from the side edges.
    AndroidView(
        factory = { context ->
            createActionView(context, function)
        },
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = 16.dp
            )
    )
}

/**
 * Shows the purchases dialog while showDialog is true and always hosts the header view. The caller
 * owns showDialog, so onSelectPurchases is the only way the dialog opens or closes.
 */
@Composable
private fun PurchasesContent(
    purchasesState: PurchasesFeatureState,
    isLoggedIn: Boolean,
    showDialog: Boolean,
    onSelectPurchases: (Boolean) -> Unit,
    onSettingsClick: () -> Unit,
    onCustomerServiceClick: () -> Unit,
    onNewsletterClick: () -> Unit,
    onFacebookClick: () -> Unit,
    onTikTokClick: () -> Unit,
    onPurchasesClick: () -> Unit,
    onDialogConfirm: (OpenScreenReminder) -> Unit,
    onInstagramClick: () -> Unit,
    safeSpaceRespect: SafeSpaceRespect?,
    onBannerReady: (Int) -> Unit,
) {
    if (showDialog) {
        val title = stringResource(id = R.string.myPurchases_select_purchases)
        // DISABLED falls to the else branch and gets an empty description. ONLY_ONLINE and
        // ONLY_RECEIPTS fill the same template with the localized online or receipts label.
        val description = when (purchasesState) {
            BOTH -> stringResource(id = R.string.myPurchases_select_purchases_desc)
            ONLY_ONLINE -> stringResource(
                id = R.string.myPurchases_select_only_purchases_desc,
                stringResource(id = R.string.myPurchases_select_online)
            )
            ONLY_RECEIPTS -> stringResource(
                id = R.string.myPurchases_select_only_purchases_desc,
                stringResource(id = R.string.myPurchases_select_receipts)
            )
            else -> ""
        }
        // A dismiss request and Cancel only close the dialog. OK closes it first and then opens
        // the profile with the reminder of the purchases (the profile's handler takes an
        // OpenScreenReminder: a plain 0 threw ClassCastException).
        RsmDialog(
            title,
            description,
            { onSelectPurchases(false) },
            content = {
                TextButton(onClick = { onSelectPurchases(false) }) {
                    Text(stringResource(id = android.R.string.cancel))
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    onSelectPurchases(false)
                    onDialogConfirm(OpenScreenReminder.MY_PURCHASES)
                }) {
                    Text(stringResource(id = android.R.string.ok))
                }
            }
        )
    }
    // The factory builds the header once, with the click callbacks and the safe-space handling.
    // The update block runs after creation and again on recompositions, so purchasesState and
    // isLoggedIn reach the view only through it. The selection callback gets Any? and casts it to
    // Boolean, so any other value throws ClassCastException.
    AndroidView(
        factory = MoreHeaderViewFactory(
            safeSpaceRespect = safeSpaceRespect,
            onSafeSpaceRespect = onBannerReady,
            onSettingsClick = onSettingsClick,
            onCustomerServiceClick = onCustomerServiceClick,
            onNewsletterClick = onNewsletterClick,
            onFacebookClick = onFacebookClick,
            onTikTokClick = onTikTokClick,
            onInstagramClick = onInstagramClick
        ),
        modifier = Modifier.fillMaxSize(),
        update = {
            // The header's compiled update body (purchases title, button, section and the
            // logged-in entries).
            PurchasesHeaderUpdate(
                purchasesState,
                isLoggedIn,
                onPurchasesClick,
                { selected: Any? -> onSelectPurchases(selected as Boolean) }
            ).invoke(it)
        }
    )
}

/**
 * The content is wrapped in RsmTheme with the given time provider. showPurchasesDialog lives in
 * remember, so it starts false and resets when the composable leaves the composition. The caller
 * owns scrollState, so the scroll position is kept outside this function.
 */
@Composable
internal fun MoreScreen(
    purchasesFeatureState: PurchasesFeatureState,
    isLoggedIn: Boolean,
    showBanner: Boolean,
    world: World?,
    timeProvider: TimeProvider,
    onCustomerServiceClick: () -> Unit,
    onBabyweltClick: () -> Unit,
    onCampaignsClick: () -> Unit,
    onProfileClick: () -> Unit,
    onSettingsClick: () -> Unit,
    goToMyPurchases: () -> Unit,
    goToProfile: (OpenScreenReminder) -> Unit,
    onNewsletterClick: () -> Unit,
    onFotoweltClick: () -> Unit,
    onInstagramClick: () -> Unit,
    onFacebookClick: () -> Unit,
    onTiktokClick: () -> Unit,
    scrollState: ScrollState,
    respect: SafeSpaceRespect?,
    onRespectSpace: (Int) -> Unit,
) {
    RsmTheme(
        timeProvider = timeProvider
    ) {
        var showPurchasesDialog by remember { mutableStateOf(false) }
        // Under verticalScroll the children get an unbounded height, so fillMaxSize fills the
        // width and each view keeps its measured height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {
            // The header's callbacks are passed under other parameter names. The argument on each
            // line, not the parameter name inside PurchasesContent, decides which action a header
            // entry triggers.
            PurchasesContent(
                purchasesState = purchasesFeatureState,
                isLoggedIn = isLoggedIn,
                showDialog = showPurchasesDialog,
                onSelectPurchases = { showPurchasesDialog = it },
                onSettingsClick = onSettingsClick,
                onCustomerServiceClick = onCustomerServiceClick,
                onNewsletterClick = onNewsletterClick,
                onFacebookClick = onBabyweltClick,
                onTikTokClick = onCampaignsClick,
                onPurchasesClick = goToMyPurchases,
                onDialogConfirm = goToProfile,
                onInstagramClick = onProfileClick,
                safeSpaceRespect = respect,
                onBannerReady = onRespectSpace
            )
            PaddedActionView(onFotoweltClick)
            ButtonRow(onFacebookClick, onTiktokClick, onInstagramClick)
            // When showBanner turns false, the version view leaves the composition. It is created
            // again, with the current world, the next time showBanner is true.
            if (showBanner) {
                WorldView(world)
            }
        }
    }
}

@Composable
private fun ButtonRow(
    onFacebookClick: () -> Unit,
    onTikTokClick: () -> Unit,
    onInstagramClick: () -> Unit)
{
    // The 40 dp padding applies on all four sides, which sets this row further in than the
    // Fotowelt button.
    AndroidView(
        factory = MoreShortcutsViewFactory(onFacebookClick, onTikTokClick, onInstagramClick),
        modifier = Modifier
            .fillMaxSize()
            .padding(40.dp),
    )
}
