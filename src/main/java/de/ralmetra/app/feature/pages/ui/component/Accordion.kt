package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import de.ralmetra.android.ui.designsystem.toColor
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.ui.ActionTargetHandler
import de.ralmetra.app.feature.pages.ui.common.Anchored
import de.ralmetra.designsystem.core.molecule.ExpansionPanel
import de.ralmetra.designsystem.util.testTag
import de.ralmetra.toolbox.kotlinx.collections.NonEmptyList
import de.ralmetra.toolbox.kotlinx.collections.nonEmptyListOf
import kotlinx.collections.immutable.toPersistentList

@Composable
fun Accordion(
    model: PageComponent.Accordion,
    modifier: Modifier,
) {
    // The ids of the open items, seeded from the CMS's expandedItemIds. It survives recomposition
    // and configuration changes; using the accordion's id as the save key gives each accordion on a
    // page its own saved entry.
    var expandedIds by rememberSaveable(model.expandedItemIds, key = model.id) {
        mutableStateOf(model.expandedItemIds.toList())
    }
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .testTag(model.id),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each item registers two anchors: one for the item itself, and one that groups its
        // child component ids under the item's id. An action target can point at either.
        model.items.fastForEach { item ->
            Anchored(
                nonEmptyListOf(
                    ActionTargetHandler.Anchor.Single(item.id, item.parentId),
                    ActionTargetHandler.Anchor.Group(
                        NonEmptyList(item.content.map { it.id }.toPersistentList()),
                        parentComponentId = item.id,
                    ),
                )
            ) {
                ExpansionPanel(
                    title = item.title.orEmpty(),
                    expanded = item.id in expandedIds,
                    // With single expansion, opening one item closes the others.
                    onExpandedChange = { expanded ->
                        expandedIds = when {
                            !expanded -> expandedIds - item.id
                            model.isSingleExpansion -> listOf(item.id)
                            else -> expandedIds + item.id
                        }
                    },
                    modifier = Modifier,
                    titleMaxLines = Int.MAX_VALUE,
                    textStyle = model.titleType.asTextStyle(),
                    titleColor = item.theme.fontColor.value.toColor(),
                    backgroundColor = item.theme.backgroundColor.value.toColor(),
                    iconColor = item.theme.linkColor.value.toColor(),
                ) {
                    Column {
                        item.content.fastForEach { Component(it) }
                    }
                }
            }
            HorizontalDivider(color = item.dividerColor.value.toColor())
        }
    }
}
