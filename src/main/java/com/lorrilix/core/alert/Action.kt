/*
 * Models alert buttons as a sealed hierarchy whose subclasses fix the ButtonStyle and forward
 * title, loading flag, callback and dismiss flag to the base. Except for Custom, each style is
 * read from StylesheetProvider.stylesheet when the Action is constructed. A stylesheet change made
 * later therefore does not restyle actions that already exist.
 */
package com.lorrilix.core.alert

import com.lorrilix.core.style.StylesheetProvider
import com.lorrilix.util.view.ButtonStyle
import com.lorrilix.util.view.LoadingButton

sealed class Action(
    val style: ButtonStyle,
    val title: String,
    val loading: Boolean,
    val action: ((loadingButton: LoadingButton) -> Unit)?,
    val dismissOnClick: Boolean = true
) {

    class Default : Action {

        constructor(
            title: String,
            action: (loadingButton: LoadingButton) -> Unit,
            loading: Boolean = false,
            dismissOnClick: Boolean = true
        ) : super(StylesheetProvider.stylesheet.defaultAlertActionButtonStyle, title, loading, action, dismissOnClick)

        /**
         * Same as calling the first constructor with its defaults: not loading and dismissing on
         * click.
         */
        constructor(
            title: String,
            action: (loadingButton: LoadingButton) -> Unit
        ) : this(title, action, false, true)

    }

    open class Cancel : Action {

        constructor(
            title: String,
            action: ((loadingButton: LoadingButton) -> Unit)? = null,
            dismissOnClick: Boolean = true
        ) : super(StylesheetProvider.stylesheet.cancelAlertActionButtonStyle, title, false, action, dismissOnClick)

        /**
         * A title-only Cancel has no callback and dismisses on click.
         */
        constructor(title: String) : this(title, null, true)

        constructor(
            title: String,
            action: (loadingButton: LoadingButton) -> Unit
        ) : this(title, action, true)

    }

    /**
     * Destructive always passes false for loading, and only dismissOnClick can be set.
     */
    class Destructive constructor(
        title: String,
        action: (loadingButton: LoadingButton) -> Unit,
        dismissOnClick: Boolean = true
    ) : Action(StylesheetProvider.stylesheet.destructiveAlertActionButtonStyle, title, false, action, dismissOnClick)

    class Custom constructor(
        style: ButtonStyle,
        title: String,
        loading: Boolean,
        action: (loadingButton: LoadingButton) -> Unit,
        dismissOnClick: Boolean = true
    ) : Action(style, title, loading, action, dismissOnClick)

}
