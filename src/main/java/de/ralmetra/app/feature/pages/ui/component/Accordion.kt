package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.ui.ActionTargetHandler
import de.ralmetra.app.feature.pages.ui.common.Anchored
import de.ralmetra.designsystem.util.testTag
import de.ralmetra.toolbox.kotlinx.collections.nonEmptyListOf
import kotlinx.collections.immutable.toPersistentList

@Composable
fun Accordion(
    model: PageComponent.Accordion,
    modifier: Modifier,
) {
    // The state survives recomposition and configuration changes, and resets to model.initialState
    // whenever that value changes. Using anchorId as the save key gives each accordion on a page
    // its own saved entry.
    val viewState = rememberSaveable(model.initialState, key = model.anchorId) {
        mutableStateOf(model.initialState)
    }
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .testTag(model.anchorId),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each section registers two anchors: one for the section itself, and one that groups its
        // child component ids under the section's anchorId. An action target can point at either.
        model.items.fastForEach { section ->
            Anchored(
                nonEmptyListOf(
                    ActionTargetHandler.Anchor.Single(section.id, section.anchorLabel),
                    ActionTargetHandler.Anchor.Group(
                        section.content.map { it.id }.toPersistentList(),
                        parentId = section.anchorId,
                    ),
                )
            ) {
                // Every section gets the same viewState and the whole model, not only its own
                // item.
                Section(
                    item = section,
                    allSections = model,
                    viewState = viewState,
                )
            }
        }
    }
}
