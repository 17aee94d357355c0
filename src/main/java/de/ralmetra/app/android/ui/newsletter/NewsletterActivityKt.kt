/*
 * Builds the newsletter settings screen in Compose from state and callbacks supplied by the
 * caller. NewsletterContent stacks, in a vertically scrolling column, a loading indicator, an
 * illustrated header with three list items, the two newsletter switches and a privacy note.
 * AnimatedStatusMessages shows each switch only while its own state says it is visible.
 * showPrivacyNote hands the note text and its link phrase to TextWithClickableLinks and forwards
 * the click to the given handler.
 */
package de.ralmetra.app.android.ui.newsletter

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.ralmetra.app.android.R
import de.ralmetra.designsystem.core.atom.TextWithClickableLinks
import de.ralmetra.designsystem.core.molecule.DecorativeInfoHeaderWithList
import de.ralmetra.designsystem.core.molecule.Loading
import de.ralmetra.toolbox.kotlinx.collections.nonEmptyListOf
import kotlinx.collections.immutable.persistentSetOf

@Composable
fun showPrivacyNote(onClick: () -> Unit) {
    val linkText = stringResource(R.string.newsletter_privacy_note_link)
    val text = stringResource(R.string.newsletter_privacy_note)
    // Remembered under linkText, so recomposition reuses the same set until the link string
    // changes; the set holds only that one phrase.
    val links = remember(linkText) { persistentSetOf(linkText) }
    TextWithClickableLinks(
        text,
        links,
        Modifier.padding(24.dp),
    ) { onClick() }
}

@Composable
fun NewsletterContent(
    isPending: Boolean,
    ralmetra: NewsletterViewModel.ViewState.NewsletterUiState,
    babywelt: NewsletterViewModel.ViewState.NewsletterUiState,
    onClickPrivacyStatement: () -> Unit,
    onRalmetraCheckedChange: (Boolean) -> Unit,
    onBabyweltCheckedChange: (Boolean) -> Unit,
) {
    // The scroll keeps the header, switches and note reachable on short screens, and
    // navigationBarsPadding keeps the end of the content clear of the system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState())
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Uses the default enter and exit animations, so the loader fades and expands in while
        // isPending is true and leaves the same way when it turns false.
        AnimatedVisibility(
            visible = isPending,
        ) {
            Loading(
                modifier = Modifier
                    .fillMaxSize(),
            )
        }

        // nonEmptyListOf takes the three fixed string resources in the order shown, so the header
        // always gets at least one list item.
        DecorativeInfoHeaderWithList(
            title = stringResource(R.string.newsletter_title),
            list = nonEmptyListOf(
                stringResource(R.string.newsletter_list_item_1),
                stringResource(R.string.newsletter_list_item_2),
                stringResource(R.string.newsletter_list_item_3),
            ),
            modifier = Modifier
                .padding(top = 12.dp),
            iconPainter = painterResource(
                id = R.drawable.illustration_info_details,
            ),
        )

        AnimatedStatusMessages(
            ralmetra = ralmetra,
            babywelt = babywelt,
            onRalmetraCheckedChange = onRalmetraCheckedChange,
            onBabyweltCheckedChange = onBabyweltCheckedChange,
        )

        // Sits between the switches and the privacy note, so the note keeps its gap even when both
        // switches are hidden.
        Spacer(Modifier.height(8.dp))

        showPrivacyNote(onClick = onClickPrivacyStatement)
    }
}

/**
 * Each switch gets its own uiState and toggle callback; when isVisible is false the switch shrinks
 * away instead of leaving empty space.
 */
@Composable
fun AnimatedStatusMessages(
    ralmetra: NewsletterViewModel.ViewState.NewsletterUiState,
    babywelt: NewsletterViewModel.ViewState.NewsletterUiState,
    onRalmetraCheckedChange: (Boolean) -> Unit,
    onBabyweltCheckedChange: (Boolean) -> Unit,
) {
    // The two switches animate on their own, so one newsletter can appear or vanish while the
    // other stays as it is. The Ralmetra switch is always listed first.
    AnimatedVisibility(
        visible = ralmetra.isVisible,
        enter = expandVertically(),
        exit = shrinkVertically(),
    ) {
        NewsletterSwitchContent(
            onToggle = onRalmetraCheckedChange,
            uiState = ralmetra,
            variant = 0,
        )
    }

    AnimatedVisibility(
        visible = babywelt.isVisible,
        enter = expandVertically(),
        exit = shrinkVertically(),
    ) {
        NewsletterSwitchContent(
            onToggle = onBabyweltCheckedChange,
            uiState = babywelt,
            variant = 1,
        )
    }
}
