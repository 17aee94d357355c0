package com.urbanairship.android.layout.scenecontroller

import com.urbanairship.android.layout.environment.SharedState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * PagerController handles the sharedState of pager actions and state transformations
 */
public class PagerController(
    /**
     * The shared state associated with the pager controller
     */
    public val sharedState: SharedState?,
    dispatcher: CoroutineDispatcher,
) {

    /**
     * Helper enum for when the navigation event is requested
     */
    public enum class NavigationRequest {
        NEXT,
        BACK,
    }

    /**
     * The pager controller's state
     */
    public class State

    private val state = MutableStateFlow(State())

    /**
     * State flow to observe on the pager's state
     */
    public val stateFlow: StateFlow<State> = state.asStateFlow()

    /**
     * When sharedState is null nothing is collected and stateFlow keeps its first State.
     */
    init {
        sharedState?.b?.value

        sharedState?.b?.value?.d()

        // Collection runs on the given dispatcher, off the caller's thread.
        CoroutineScope(dispatcher).launch {
            // Observe the shared state's changes so we are able to transform the state accordingly.
            sharedState?.b?.collect {
                // State has no equals override, so each fresh State differs from the last and
                // stateFlow emits once per shared-state emission.
                state.update { _ ->
                    it.e()
                    it.d()
                    State()
                }
            }
        }
    }
}
