/*
 * Switches a container between its own content, a full-size loading view laid on top, and an
 * overlay such as the error placeholder. showLoading hides children from accessibility and adds a
 * LoadingView; showContent makes every child visible again and fades out the loading view and any
 * overlay; showOverlay drops the previous overlay and the loading view before adding the new one.
 * The loadingView and overlayView fields track what is on screen, and wasSuccessContentShown picks
 * the loading backdrop.
 */
package de.ralmetra.app.android.ui.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.view.Placeholder
import de.ralmetra.app.android.ui.view.LoadingView
import timber.log.Timber

class StatefulContentLayout
    @JvmOverloads
    @Suppress("StringLiteralDuplication")
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
    ) : ConstraintLayout(context, attrs, DEFAULT_FLAGS) {
        // Read from the styled attributes and used as the duration of every animated fade in this
        // class.
        private val transitionDuration: Long

        private val errorConfig: Placeholder.Config
        // Non-null while a loading view is attached and not yet being removed; showLoading checks
        // it so that it does not add a second one.
        private var loadingView: LoadingView? = null
        private var overlayView: ViewGroup? = null

        // Read when retry is pressed, not at construction, so it can be set or replaced later.
        var onRetryListener: (() -> Unit)? = null

        val wasSuccessContentShownAlready: Boolean
            get() = wasSuccessContentShown
        private var wasSuccessContentShown = false

        init {
            // Must be recycled; the finally block below does so even if reading an attribute
            // throws.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StatefulContentLayout, 0, 0)
            val showLoadingOnInit: Boolean

            try {
                showLoadingOnInit = typedArray.getBoolean(1, false)

                val loadingAnimationDuration = typedArray.getInteger(0, 100)
                transitionDuration = loadingAnimationDuration.toLong()

                // Calls whatever onRetryListener holds at click time; with none set, it just
                // returns Unit.
                val retryListener = { onRetryListener?.invoke() ?: Unit }

                val defaultIconSize = context.forContext().dpToPx(74)

                val errorTitle = typedArray.getString(7)
                val errorMessage = typedArray.getString(5)
                val errorImage = typedArray.getDrawable(2)

                val iconWidth = typedArray.getDimensionPixelSize(4, defaultIconSize)
                // The size is kept only when it is positive and an image exists; a zero value or a
                // missing drawable gives null, and the height below follows the same rule.
                val errorImageWidth = if (iconWidth <= 0 || errorImage == null) null else iconWidth

                val iconHeight = typedArray.getDimensionPixelSize(3, defaultIconSize)
                val errorImageHeight = if (iconHeight <= 0 || errorImage == null) null else iconHeight

                val useRetry = typedArray.getBoolean(6, false)

                errorConfig =
                    when {
                        // Only the retry variant receives retryListener; the default variant has
                        // no action.
                        useRetry -> {
                            ErrorPlaceholderRetryConfig(
                                title = errorTitle,
                                message = errorMessage,
                                image = errorImage,
                                imageWidth = errorImageWidth,
                                imageHeight = errorImageHeight,
                                context = context,
                                action = retryListener,
                            )
                        }
                        else -> {
                            ErrorPlaceholderDefaultConfig(
                                title = errorTitle,
                                message = errorMessage,
                                image = errorImage,
                                imageWidth = errorImageWidth,
                                imageHeight = errorImageHeight,
                                context = context,
                            )
                        }
                    }
            } finally {
                typedArray.recycle()
            }
            // wasSuccessContentShown is still false at this point, so the default backdrop
            // resolves to the same style as OPAQUE.
            if (showLoadingOnInit) {
                showLoading()
            }
        }

        companion object {
            @Suppress("MagicNumber")
            private const val DEFAULT_FLAGS = 0
        }

        // Hiding only marks children as hidden from accessibility and leaves them visible; passing
        // false instead runs fadeOut on each child with startImmediately false.
        private fun setContentHidden(hidden: Boolean) {
            children.forEach { child ->
                if (hidden) {
                    child.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
                } else {
                    child.fadeOut(duration = transitionDuration, startImmediately = false)
                }
            }
        }

        // Does nothing while a loading view is present, so the backdrop of a repeated call is
        // ignored until that view is removed.
        fun showLoading(backdrop: LoadingBackdrop = LoadingBackdrop.OPAQUE_UNLESS_CONTENT) {
            if (loadingView != null) {
                return
            }

            setContentHidden(true)

            removeOverlay(startImmediately = true, animated = true)

            // style resources of the loading view
            val style =
                when (backdrop) {
                    LoadingBackdrop.NONE -> 2132083063
                    LoadingBackdrop.SEMI_TRANSPARENT -> 2132083065
                    LoadingBackdrop.OPAQUE -> 2132083064
                    // Uses the SEMI_TRANSPARENT style once content has been shown, and the OPAQUE
                    // style before that.
                    LoadingBackdrop.OPAQUE_UNLESS_CONTENT ->
                        when {
                            wasSuccessContentShown -> 2132083065
                            else -> 2132083064
                        }
                }

            val progressBar = LoadingView(context = context, defStyleRes = style)
            progressBar.setWithBackground(true)
            progressBar.setLoading(true)

            this.addView(progressBar, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            loadingView = progressBar
        }

        private fun removeLoadingView() {
            Timber.d("Remove loading view")
            val progressBar =
                loadingView
                    ?: return Timber.w("mLoadingView is null, nothing to remove")
            // The field is cleared before the fade ends, so a showLoading call during the fade
            // adds a fresh view, while the old one is removed when its animation finishes.
            loadingView = null

            progressBar.fadeOut(
                duration = transitionDuration,
                startImmediately = true,
                onEnd = { removeView(progressBar) },
            )
        }

        // With animated false the fade runs with zero duration; in either case the overlay is
        // removed in the onEnd callback.
        private fun removeOverlay(
            startImmediately: Boolean,
            animated: Boolean,
        ) {
            Timber.d("Remove overlay: startImmediately: %s", startImmediately)
            val overlay =
                overlayView
                    ?: return Timber.w("mOverlayView is null, nothing to remove")

            overlay.fadeOut(
                duration = if (animated) transitionDuration else 0L,
                startImmediately = startImmediately,
                onEnd = { removeView(overlay) },
            )
        }

        fun showContent() {
            wasSuccessContentShown = true

            // Restores visibility and accessibility for every child, including the loading view
            // and the overlay, which are then faded out and removed below.
            children.forEach { child ->
                child.visibility = View.VISIBLE
                child.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_AUTO)
            }

            removeLoadingView()
            removeOverlay(startImmediately = true, animated = true)
        }

        fun showOverlay(overlay: ViewGroup) {
            Timber.d("Show overlay")
            removeOverlay(startImmediately = false, animated = false)

            removeLoadingView()
            // Runs before addView, so the fade applies only to the children present now and not to
            // the new overlay.
            setContentHidden(false)

            addView(overlay, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            overlayView = overlay
        }

        fun showErrorPlaceholder() {
            showOverlay(Placeholder(context).apply { applyConfig(errorConfig) })
        }

        enum class LoadingBackdrop {
            /**
             * No backdrop
             */
            NONE,

            /**
             * Semi-transparent backdrop
             */
            SEMI_TRANSPARENT,

            /**
             * Opaque backdrop until success content has been shown, semi-transparent afterwards
             */
            OPAQUE_UNLESS_CONTENT,

            /**
             * Opaque backdrop
             */
            OPAQUE,
        }
    }
