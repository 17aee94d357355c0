/*
 * Shows a dialog fragment with an optional icon, title, message, custom content view and a row or
 * column of action buttons. Builder collects the settings, and show() creates a CustomDialog,
 * hands it the Builder and shows it. Once the view exists, onViewCreated copies those settings
 * into the views through the public setters. Those setters touch the binding, so they work only
 * after onCreateView has run. setActions lays out the buttons side by side and, if any title is
 * too long to fit before the first draw, lays them out again as a column.
 */
package com.lorrilix.core.alert

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import at.quaratro.common.R
import at.quaratro.common.databinding.ScFragmentCustomDialogBinding
import com.lorrilix.core.views.StyleableLoadingButton
import com.lorrilix.util.util.viewLifecycleValues

class CustomDialog : AppCompatDialogFragment() {
    companion object {

        /**
         * Runs the action's callback first, then shows the spinner if the action asks for it. If
         * the action dismisses the dialog, it runs the Builder's dismiss listener before the
         * dialog is dismissed. In this class, that listener is invoked only from here.
         */
        private fun handleActionClick(
            action: Action,
            button: StyleableLoadingButton,
            customDialog: CustomDialog,
            view: View
        ) {
            action.action?.invoke(button)
            if (action.loading) {
                button.setLoading(true)
            }
            if (action.dismissOnClick) {
                customDialog.builder?.onDismissListener?.run()
                customDialog.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * The view binding, stored through viewLifecycleValues. It is set in onCreateView, and every
     * setter below reads it.
     */
    var binding: ScFragmentCustomDialogBinding by viewLifecycleValues()

    /**
     * Lazy because it reads resources, which the fragment needs to be attached for. It is first
     * read in setActions, after the view exists.
     */
    private val defaultHeight: Int by lazy { resources.getDimensionPixelSize(R.dimen.result_action_button_height) }
    private val smallMargin: Int by lazy { resources.getDimensionPixelSize(R.dimen.sc_margin_16) }

    /**
     * Set by Builder.show() before the fragment is shown. If it is null, onViewCreated applies
     * nothing.
     */
    var builder: Builder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Lorrilix_DialogFragment)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds the dialog with its own theme, so the theme passed to setStyle is not the one
        // this dialog is constructed with.
        return AppCompatDialog(requireContext(), R.style.SupportRoundedCornerMaterialDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScFragmentCustomDialogBinding.inflate(inflater, container, false)
        // Makes the window background transparent so only the inflated layout's own background is
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Later calls override earlier ones. For example, if the Builder holds both a message
        // resource and a message string, the string is applied last and is the one shown.
        builder?.let {
            setTitle(it.title)
            it.messageResId?.let(::setMessage)
            it.message?.let(::setMessage)
            isCancelable = it.isCancelable
            setActions(it.actions, it.areActionsVertical)
            // The Runnable is wrapped in a show listener, so it runs when the dialog window is
            // shown, not at this point.
            it.onShowListener?.let { runnable -> dialog?.setOnShowListener { runnable.run() } }
            it.iconResId?.let(::setIconResource)
            it.iconTintResId?.let(::setIconTint)
        }
    }

    fun setIconTint(@ColorRes colorResId: Int): CustomDialog {
        // Resolves the colour resource against the fragment's context and tints the icon with that
        // single colour.
        ImageViewCompat.setImageTintList(binding.fcdIcon, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), colorResId)))
        return this
    }

    fun setIconResource(@DrawableRes resId: Int): CustomDialog {
        // A resource id of 0 hides the icon instead of showing an empty image.
        binding.fcdIcon.isVisible = resId != 0
        binding.fcdIcon.setImageResource(resId)
        return this
    }

    fun setIconDrawable(drawable: Drawable?): CustomDialog {
        binding.fcdIcon.isVisible = drawable != null
        binding.fcdIcon.setImageDrawable(drawable)
        return this
    }

    fun setIconBackground(@DrawableRes resId: Int): CustomDialog {
        binding.fcdIcon.isVisible = resId != 0
        binding.fcdIcon.setBackgroundResource(resId)
        return this
    }

    /**
     * Adds the view without removing earlier ones, so repeated calls stack views. Call
     * removeContent first to replace the content.
     */
    fun setContent(view: View) {
        binding.fcdContent.isVisible = true
        binding.fcdContent.addView(view)
    }

    fun setTitle(@StringRes resId: Int?): CustomDialog {
        binding.fcdTitle.apply {
            // A null id hides the title but leaves its previous text in place, unlike the String
            // overload, which also clears the text.
            isVisible = resId != null
            resId?.let { setText(it) }
        }
        return this
    }

    fun setTitle(title: String?): CustomDialog {
        binding.fcdTitle.apply {
            isVisible = title != null
            text = title
        }
        return this
    }

    fun setMessage(@StringRes resId: Int): CustomDialog {
        binding.fcdMessage.apply {
            // The resource overload always makes the message visible, whereas the String overload
            // hides it for null.
            isVisible = true
            setText(resId)
        }
        return this
    }

    fun setMessage(message: String?): CustomDialog {
        binding.fcdMessage.apply {
            isVisible = message != null
            text = message
        }
        return this
    }

    fun removeContent() {
        binding.fcdContent.removeAllViews()
        // Clears the children and also collapses the container so it takes no space.
        binding.fcdContent.isGone = true
    }

    fun setActions(actions: List<Action>, vertical: Boolean = false): CustomDialog {
        // Clears the previous buttons so calling this again, as the pre-draw check does, rebuilds
        // the layout from scratch.
        binding.fcdActionsLyt.removeAllViews()

        val importantButtons = arrayListOf<StyleableLoadingButton>()

        actions.forEach { action ->
            StyleableLoadingButton(requireContext()).apply {
                // MATCH_CONSTRAINT gives each button zero width, so its width comes from the
                // constraints set below. The height is fixed.
                layoutParams = ViewGroup.MarginLayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                    defaultHeight
                )
                // ConstraintSet addresses views by id, so each dynamically created button needs a
                // unique one.
                id = View.generateViewId()
                setText(action.title)
                applyButtonStyle(action.style)
                setOnClickListener { handleActionClick(action, this, this@CustomDialog, it) }
                binding.fcdActionsLyt.addView(this)
                importantButtons.add(this)
            }
        }

        ConstraintSet().apply {
            clone(binding.fcdActionsLyt)

            var lastButton: StyleableLoadingButton? = null

            if (vertical) {
                // Walks the actions in reverse, so the last action is placed at the top. For
                // actions [A, B, C], C is at the top, B sits under it and A is at the bottom, each
                // separated by smallMargin. Each button spans the full width between the parent's
                // start and end.
                importantButtons.asReversed().forEach { button ->
                    connect(
                        button.id,
                        ConstraintSet.START,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.START
                    )
                    connect(
                        button.id,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END
                    )

                    if (lastButton == null) {
                        connect(
                            button.id,
                            ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP
                        )
                    } else {
                        connect(
                            button.id,
                            ConstraintSet.TOP,
                            lastButton!!.id,
                            ConstraintSet.BOTTOM,
                            smallMargin
                        )
                    }
                    lastButton = button
                }
            } else {
                // For an empty action list this loop does nothing, so last() is never called on an
                // empty list.
                importantButtons.forEach { button ->
                    if (lastButton == null) {
                        connect(
                            button.id,
                            ConstraintSet.START,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.START
                        )
                    } else {
                        // Links each button to its neighbour in both directions. These mutual
                        // links are what ConstraintLayout treats as a chain.
                        connect(
                            button.id,
                            ConstraintSet.START,
                            lastButton!!.id,
                            ConstraintSet.END,
                            smallMargin
                        )
                        connect(
                            lastButton!!.id,
                            ConstraintSet.END,
                            button.id,
                            ConstraintSet.START,
                            smallMargin
                        )
                    }

                    // Only the final button is tied to the parent's end. A single button is
                    // therefore constrained at both ends and fills the width without a chain.
                    if (importantButtons.last() == button) {
                        connect(
                            button.id,
                            ConstraintSet.END,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.END
                        )
                    }

                    lastButton = button
                }

                if (importantButtons.count() > 1) {
                    // With two or more buttons, a packed chain across the parent makes the
                    // zero-width buttons share the available width.
                    createHorizontalChain(
                        ConstraintSet.PARENT_ID, ConstraintSet.LEFT,
                        ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                        importantButtons.map { it.id }.toIntArray(), null, ConstraintSet.CHAIN_PACKED
                    )
                }
            }

            // The constraints take effect only when applied to the layout that the button views
            // were added to.
            applyTo(binding.fcdActionsLyt)
        }

        if (vertical.not()) {
            // Switch to a vertical layout once any button title doesn't fit side by side
            binding.fcdActionsLyt.doOnPreDraw {
                for (button in importantButtons) {
                    if (button.isTitleTooLong) {
                        setActions(actions, true)
                        break
                    }
                }
            }
        }
        return this
    }

    /**
     * Holds dialog settings until show() is called. The dialog reads the internal fields in
     * onViewCreated.
     */
    class Builder(val context: Context, private val fragmentManager: FragmentManager) {
        @StringRes
        internal var title: Int? = null
        internal var message: String? = null
        @StringRes
        internal var messageResId: Int? = null
        internal var isCancelable = true
        internal var areActionsVertical = false
        @DrawableRes
        internal var iconResId: Int? = null
        @ColorRes
        internal var iconTintResId: Int? = null
        /**
         * Actions are kept in insertion order, which decides the button order from start to end,
         * or from bottom to top when vertical.
         */
        internal var actions: MutableList<Action> = arrayListOf()
        internal var onDismissListener: Runnable? = null
        internal var onShowListener: Runnable? = null

        fun setTitle(@StringRes resId: Int): Builder {
            title = resId
            return this
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setMessage(@StringRes resId: Int): Builder {
            messageResId = resId
            return this
        }

        fun setCancelable(isCancelable: Boolean): Builder {
            this.isCancelable = isCancelable
            return this
        }

        fun setActionsVertical(areActionsVertical: Boolean): Builder {
            this.areActionsVertical = areActionsVertical
            return this
        }

        fun setOnDismissListener(listener: Runnable?): Builder {
            onDismissListener = listener
            return this
        }

        fun setOnShowListener(listener: Runnable?): Builder {
            onShowListener = listener
            return this
        }

        fun setIcon(@DrawableRes iconResId: Int): Builder {
            this.iconResId = iconResId
            return this
        }

        fun setIconTint(@ColorRes colorResId: Int): Builder {
            this.iconTintResId = colorResId
            return this
        }

        fun addAction(action: Action): Builder {
            actions.add(action)
            return this
        }

        /**
         * Assigns the Builder before calling show, so it is already in place when the fragment
         * later reaches onViewCreated. The dialog is returned so the caller can keep calling its
         * setters.
         */
        fun show(): CustomDialog = CustomDialog().apply {
            builder = this@Builder
            show(this@Builder.fragmentManager, "foo")
        }
    }
}
