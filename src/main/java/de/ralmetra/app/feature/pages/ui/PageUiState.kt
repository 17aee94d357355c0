/*
 * Screen states for a page: loading, a loaded Page, or a failure whose reason comes from the error
 * that was thrown.
 */
package de.ralmetra.app.feature.pages.ui

import de.ralmetra.app.feature.pages.Page
import de.ralmetra.app.feature.pages.PageEmptyException
import de.ralmetra.app.feature.pages.PageNotFoundException

sealed interface PageUiState {
    data object Loading : PageUiState
    data class Success(val page: Page) : PageUiState
    data class Failure(val reason: Reason) : PageUiState {
        enum class Reason {
            PAGE_NOT_FOUND,
            PAGE_EMPTY,
            UNKNOWN,
            ;

            companion object {
                /**
                 * Maps by exception type. Any other throwable, such as an IllegalStateException,
                 * becomes UNKNOWN, which FailureContent shows as generic failure text.
                 */
                fun fromThrowable(t: Throwable): Reason {
                    return when (t) {
                        is PageNotFoundException -> PAGE_NOT_FOUND
                        is PageEmptyException -> PAGE_EMPTY
                        else -> UNKNOWN
                    }
                }
            }
        }
    }
}
