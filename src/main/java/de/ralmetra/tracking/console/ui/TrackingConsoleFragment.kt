/*
 * Shows the tracking console as a Compose screen inside a fragment: a header with a text filter,
 * type chips and a clear button sits above a newest-first list of events. The header callbacks go
 * to viewModel.console and never change state directly; the updated state then comes back through
 * viewModel.state and recomposes the screen. Which event is expanded is kept only in the
 * composition, so at most one row shows its parameters at a time. When the fragment is hosted in a
 * BottomSheetDialog, onViewCreated expands the sheet and fixes its height.
 */
package de.ralmetra.tracking.console.ui

import de.ralmetra.tracking.console.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.android.ui.designsystem.icons.RsmIcons
import de.ralmetra.android.ui.designsystem.icons.Search
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.core.atom.RsmDivider
import de.ralmetra.designsystem.core.atom.TextField
import de.ralmetra.designsystem.util.testTag
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import de.ralmetra.tracking.event.Event
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableMap

@AndroidEntryPoint
class TrackingConsoleFragment : Hilt_TrackingConsoleFragment() {

    @Inject internal lateinit var timeProvider: SystemTimeProvider

    /**
     * Scoped to this fragment by viewModels(), so the same instance outlives configuration changes
     * while the fragment exists.
     */
    internal val viewModel: TrackingConsoleViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // collectAsState recomposes the screen each time the view model emits a new
            // TrackingConsoleState.
            val state by viewModel.state.collectAsState()
            // Holds the expanded event, which each row compares with ==, so only the matching row
            // shows details. Being a plain remember, it is reset whenever the composition is
            // recreated.
            val selectedEvent = remember { mutableStateOf<Event?>(null) }
            Column(modifier = Modifier.fillMaxSize()) {
                renderHeader(
                    showFilters = state.hasEvents,
                    typeFilters = state.typeFilters,
                    onClear = { viewModel.console.clear() },
                    onFilterClick = { type -> viewModel.console.toggleFilter(type) },
                    onTextFilterChange = { text -> viewModel.console.setFilter(text) },
                )
                // The list is empty when nothing was logged or when the filters hide everything.
                // The header stays above the placeholder in both cases, and it shows filters only
                // when hasEvents is true.
                if (state.events.isEmpty()) {
                    renderEmptyState()
                } else {
                    LazyColumn {
                        itemsIndexed(
                            items = state.events,
                            key = { index, event -> "$index-${event.name}" },
                        ) { _, event ->
                            renderEvent(
                                event = event,
                                showDetails = selectedEvent.value == event,
                                onClick = { selectedEvent.value = it },
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The as? cast yields null when the dialog is not a BottomSheetDialog, and then none of
        // the sheet setup below runs.
        val bottomSheetDialog = dialog as? BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // The sheet opens fully expanded. With skipCollapsed it goes straight from expanded to
            // hidden when dragged down, instead of stopping at a peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isHideable = true
            behavior.skipCollapsed = true
            val screenHeight = resources.displayMetrics.heightPixels
            val layoutParams = bottomSheet.layoutParams
            // Fixes the sheet at 80% of the display height, e.g. 2400 px gives 1920 px, with toInt
            // dropping any fraction.
            layoutParams.height = (screenHeight * 0.8f).toInt()
            bottomSheet.layoutParams = layoutParams
        }
    }

    /**
     * Every user action leaves this composable through the callbacks, so the chips and text field
     * show new values only after the view model emits them. showFilters controls both the chips
     * and the bottom spacer.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Suppress("LongParameterList")
    @Composable
    fun renderHeader(
        showFilters: Boolean,
        typeFilters: ImmutableMap<Event.Type, Boolean>,
        onClear: () -> Unit,
        onFilterClick: (Event.Type) -> Unit,
        onTextFilterChange: (String) -> Unit,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .background(MaterialTheme.colorScheme.surface)
                .padding(top = 4.dp),
        ) {
            // Drag handle centred at the top of the sheet.
            Box(
                Modifier
                    .size(width = 32.dp, height = 4.dp)
                    .background(color = RsmColor.Graphite, shape = RoundedCornerShape(4.dp))
                    .align(Alignment.CenterHorizontally),
            )

            // The title's weight takes the remaining width, which pushes the delete button to the
            // right edge.
            Row(
                modifier = Modifier.padding(top = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.title_event_console),
                    style = MaterialTheme.typography.headlineLarge,
                    modifier = Modifier.weight(1f),
                )
                IconButton(onClick = onClear) {
                    Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                }
            }
            // The typed text is kept here, not in the view model, so the field updates at once
            // while typing.
            var filterState by remember { mutableStateOf("") }
            // Because the effect is keyed on the text, it restarts on each change and forwards the
            // new value. It also runs once with the empty string on first composition.
            LaunchedEffect(filterState) {
                onTextFilterChange(filterState)
            }

            TextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("text_filter"),
                value = filterState,
                onValueChange = { filterState = it },
                label = stringResource(R.string.label_filter),
                enabled = true,
                leadingIcon = RsmIcons.Search,
                leadingIconContent = {
                    if (filterState.isNotEmpty()) {
                        // Setting the text to empty restarts the effect above, which also clears
                        // the view model's text filter.
                        IconButton(onClick = { filterState = "" }) {
                            Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                        }
                    }
                },
            )

            // typeFilters is empty unless more than one event type is present, so chips appear
            // only when there is a choice to make.
            if (showFilters && typeFilters.isNotEmpty()) {
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // One chip per type, in map order. A tap only reports the type; the chip looks
                    // selected once the new state arrives.
                    typeFilters.forEach { (type, isActive) ->
                        FilterChip(
                            selected = isActive,
                            onClick = { onFilterClick(type) },
                            label = { Text(type.name) },
                        )
                    }
                }
            }

            // The bottom gap appears only when events exist, which keeps the header compact on an
            // empty console.
            if (showFilters) {
                Spacer(Modifier.height(16.dp))
            }
        }
    }

    /**
     * Draws one row with time, name and type, plus a parameter block that opens for the selected
     * event. onClick receives the event to expand, or null to collapse.
     */
    @Suppress("LongParameterList")
    @Composable
    fun renderEvent(
        event: Event,
        showDetails: Boolean,
        onClick: (Event?) -> Unit,
    ) {
        // Events without parameters get no click handler because there is nothing to expand.
        val noDetails = event.parameters.isEmpty()
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .then(
                    if (noDetails) {
                        Modifier
                    } else {
                        // Clicking an expanded event collapses it again
                        Modifier.clickable { onClick(if (showDetails) null else event) }
                    },
                ),
        ) {
            RsmDivider()

            // The 0.2/0.8 weights split the row between the time column and the name/type column.
            Row(modifier = Modifier.padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                // The HH:mm:ss pattern shows only the time of day and drops the date.
                Text(
                    event.date.format(timeFormatter),
                    modifier = Modifier.weight(timeColumnWeight),
                    color = RsmColor.Graphite,
                    style = MaterialTheme.typography.bodySmall,
                )
                Column(
                    modifier = Modifier.weight(eventColumnWeight),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        event.name,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Text(
                        event.type.name,
                        color = RsmColor.Graphite,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
            // The details block is always composed but visible only when showDetails is true, so
            // expanding and collapsing animate.
            renderEventDetails(event, showDetails)
            Spacer(Modifier.height(16.dp))
        }
    }

    /**
     * Lists each parameter on its own line using its toString form. AnimatedVisibility animates
     * the block in and out as showDetails changes.
     */
    @Composable
    fun renderEventDetails(
        event: Event,
        showDetails: Boolean,
    ) {
        AnimatedVisibility(visible = showDetails) {
            Column(modifier = Modifier.padding(top = 8.dp)) {
                event.parameters.forEach { parameter ->
                    Text(
                        text = parameter.toString(),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }

    @Composable
    fun renderEmptyState() {
        // The placeholder is a fixed literal, while the title and the filter label come from
        // string resources.
        Text(
            text = "Keine Einträge vorhanden",
            modifier = Modifier
                .padding(vertical = 32.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            fontStyle = FontStyle.Italic,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    /**
     * Uses the 24-hour clock with seconds. The field is declared below the methods but is
     * initialised at construction, before any composition uses it.
     */
    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss")

    private val timeColumnWeight = 0.2f

    private val eventColumnWeight = 0.8f
}

/**
 * Composable delete icon whose content description is "Clean Console", held as a private top-level
 * value.
 */
private val lambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Delete,
        contentDescription = "Clean Console",
    )
}
