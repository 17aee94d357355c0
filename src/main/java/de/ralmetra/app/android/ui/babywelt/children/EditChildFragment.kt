/*
 * Shows the edit-child screen, built on the shared child fragment, with a presenter injected by
 * Hilt. Before the presenter is returned it gets the child state from the navigation arguments.
 * The binding step wires the unsubscribe button and its separator, and these are made visible once
 * the view exists. Display callbacks turn into navigation, a confirm dialog, or a snackbar. The
 * snackbar text comes from a ChildrenListMapper kind, cast to a Context-to-String function.
 */
package de.ralmetra.app.android.ui.babywelt.children

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentChildBinding
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.DialogBuilder
import de.ralmetra.app.android.ui.shared.view.showFragmentSnackbar
import de.ralmetra.designsystem.core.atom.errorStyle
import javax.inject.Inject
import app.ui.clicks.RouterClickListener

@AndroidEntryPoint
class EditChildFragment : Hilt_EditChildFragment<EditChildPresenter>(), EditChildDisplay {

    private val navArgs: EditChildFragmentArgs by navArgs()
    private lateinit var unsubscribeChild: Button
    private lateinit var unsubscribeChildSeparator: View
    @Inject lateinit var mPresenter: EditChildPresenter

    override val isBirthdayPickerDisabled: Boolean = false

    override fun onRefreshed() {
        // Kind 1 gives the instance-state-not-found text. The screen then closes with navigateUp.
        showFragmentSnackbar(errorStyle, AnchorView.None, ChildrenListMapper(1) as (Context) -> String)
        findNavController().navigateUp()
    }

    override fun createPresenter(): EditChildPresenter {
        // The child state from the navigation arguments is put on the injected presenter before
        // it is returned, so the presenter carries it from the start.
        mPresenter.childInstanceState = navArgs.deeplinkEditChild
        return mPresenter
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentChildBinding {
        val binding = super.createBinding(inflater, container)
        unsubscribeChild = binding.button
        // These lateinit fields are set here and read in onViewCreated. If that ran first, it
        // would throw UninitializedPropertyAccessException.
        unsubscribeChild.setOnClickListener(RouterClickListener(this, 19))
        unsubscribeChildSeparator = binding.line
        return binding
    }

    override fun setSaveButtonEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            val navController = findNavController()
            // popBackStack returns false when createAccountFragment is not on the back stack. Only
            // then does the screen move on to the profile screen.
            if (!navController.popBackStack(R.id.createAccountFragment, false, false)) {
                navController.navigate(EditChildFragmentDirections.ToProfileAfterBabywelt())
            }
        } else {
            findNavController().navigateUp()
        }
    }

    override fun showDeleteConfirmation() {
        // Kind 3 gives the internet-needed text.
        showFragmentSnackbar(errorStyle, AnchorView.None, ChildrenListMapper(3) as (Context) -> String)
    }

    override fun showMessage(resId: Int, vararg args: Any) {
        // Kind 2 gives the status-code error text.
        showFragmentSnackbar(errorStyle, AnchorView.None, ChildrenListMapper(2) as (Context) -> String)
    }

    override fun setLoading(visible: Boolean) {
        val context = requireContext()
        // The visible flag picks the dialog text, and the same flag goes to the positive-button
        // listener.
        val messageRes = if (visible) {
            R.string.babyworld_child_unsubscribe_text
        } else {
            R.string.babyworld_child_unsubscribe_text_last_child
        }
        val confirm = DialogBuilder.createConfirm(messageRes, context)
        confirm.setMessageRes(R.string.babyworld_child_unsubscribe_title)
        confirm.setTitleRes(R.string.babyworld_child_unsubscribe_dialog_unsubscribe)
        confirm.positiveListener = ChildUnsubscribeClickListener(this, visible)
        confirm.create()
    }

    override fun navigateBack() {
        // Kind 4 falls into the mapper's else branch, which gives the status-code error text.
        showFragmentSnackbar(errorStyle, AnchorView.None, ChildrenListMapper(4) as (Context) -> String)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On this screen the unsubscribe button and its separator always start out visible.
        unsubscribeChild.setVisibility(View.VISIBLE)
        unsubscribeChildSeparator.setVisibility(View.VISIBLE)
    }
}
