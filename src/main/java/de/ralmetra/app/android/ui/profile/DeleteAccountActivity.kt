/*
 * Runs account deletion as a two-page pager flow: a confirm page, then a password page. onCreate
 * fills the adapter with both pages, inflates the layout and sets up the toolbar and the pager.
 * Pages change only through the buttons, which set the pager's current item. The delete button
 * disables the password page's inputs, shows the loading view and hands the request to
 * ProfileClickListener.
 */
package de.ralmetra.app.android.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ActivityDeleteAccountBinding
import de.ralmetra.app.android.databinding.ViewHolderDeleteAccountConfirmBinding
import de.ralmetra.app.android.databinding.ViewHolderDeleteAccountEnterPasswordBinding
import de.ralmetra.app.android.ui.shared.view.GenericAdapter
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.app.android.ui.shared.view.ListItem
import de.ralmetra.app.android.ui.view.LoadingView
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.lifecycle.SyncOnResume

@AndroidEntryPoint
class DeleteAccountActivity : Hilt_DeleteAccountActivity() {

    /**
     * Set in onCreate; the view holders read it to switch pages, so they must only bind after
     * that.
     */
    internal lateinit var binding: ActivityDeleteAccountBinding

    /**
     * Created with the activity and given its two pages in onCreate, before the pager receives it.
     */
    private val adapter = Adapter()

    /**
     * Lazy keeps its first lookup, so first use must come after setContentView, or a null result
     * is kept for good.
     */
    private val loadingView by lazy { findViewById<LoadingView>(R.id.loading) }
    val viewModel: DeleteAccountViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(SyncOnResume())
        // List order sets the page indices: ConfirmDelete is 0 and EnterPassword is 1, the numbers
        // the buttons assign to currentItem.
        adapter.items = listOf(Page.ConfirmDelete, Page.EnterPassword)
        binding = ActivityDeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(binding.toolbar.toolbar) {
            applyRespectWithDefaults()
            title = getString(R.string.delete_account_caption)
            setNavigationOnClickListener {
                finish()
            }
        }

        with(binding.pager) {
            // Qualified because inside with(pager) a bare adapter would mean the pager's own
            // property.
            adapter = this@DeleteAccountActivity.adapter
            // Swiping is off, so the password page is reached only by pressing confirm.
            isUserInputEnabled = false
            applyRespectWithDefaults(RespectSafeSpaceStrategy.PaddingBottom, 16)
        }
    }

    internal inner class Adapter : GenericAdapter<Page>(0) {
        /**
         * Maps each Page's viewType to its holder: 1 gives the confirm page, 2 the password page,
         * and any other value throws.
         */
        override fun createViewHolder(
            viewType: Int,
            inflater: LayoutInflater,
            parent: ViewGroup
        ) = when (viewType) {
            Page.ConfirmDelete.viewType ->
                ConfirmDeleteViewHolder(
                    ViewHolderDeleteAccountConfirmBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )

            Page.EnterPassword.viewType ->
                EnterPasswordViewHolder(
                    ViewHolderDeleteAccountEnterPasswordBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )

            else -> throw UnsupportedOperationException("View type $viewType not supported")
        }

        inner class ConfirmDeleteViewHolder(
            private val binding: ViewHolderDeleteAccountConfirmBinding
        ) : GenericViewHolder<Page.ConfirmDelete>(binding) {
            override fun bind(item: ListItem) {
                with(binding) {
                    buttonConfirm.setOnClickListener {
                        // Qualified because this holder's own binding shadows the activity's;
                        // index 1 is the password page.
                        this@DeleteAccountActivity.binding.pager.currentItem = 1
                    }
                    buttonCancel.setOnClickListener {
                        finish()
                    }
                }
            }
        }

        inner class EnterPasswordViewHolder(
            val viewBinding: ViewHolderDeleteAccountEnterPasswordBinding
        ) : GenericViewHolder<Page.EnterPassword>(viewBinding) {
            /** The screen, for the delete request's callbacks. */
            val activity: DeleteAccountActivity get() = this@DeleteAccountActivity

            override fun bind(item: ListItem) {
                with(viewBinding) {
                    passwordView.setSkipValidation(true)
                    passwordView.setChangedListener(PasswordChangedListener(
                        this@EnterPasswordViewHolder,
                        passwordView
                    ))

                    // Inside with(viewBinding), this is the binding, not the view holder that is
                    // passed to the changed listener above.
                    passwordView.setOnEditorActionListener(
                        PasswordEditorActionListener(this)
                    )

                    buttonCancel.setOnClickListener {
                        // Back to the confirm page at index 0.
                        this@DeleteAccountActivity.binding.pager.currentItem = 0
                    }
                    // Deleting with the entered password (ProfileClickListener kind 0: request,
                    // logout, state observed by DeleteAccountStateObserver).
                    buttonDelete.setOnClickListener {
                        showLoading(true)
                        ProfileClickListener(0, viewBinding, this@EnterPasswordViewHolder).onClick(it)
                    }
                }
            }

            /**
             * True disables the password field and both buttons, so no second request or cancel
             * can start while loading; false re-enables them and hides the loading view.
             */
            fun showLoading(enabled: Boolean) {
                with(viewBinding) {
                    passwordView.isEnabled = !enabled
                    buttonDelete.isEnabled = !enabled
                    buttonCancel.isEnabled = !enabled
                    if (enabled) {
                        loadingView?.setLoading(true)
                    } else {
                        loadingView?.setLoading(false)
                    }
                }
            }
        }
    }

    sealed class Page : ListItem {
        object ConfirmDelete : Page() {
            /**
             * These numbers are the view types createViewHolder matches; changing one needs a
             * matching branch there.
             */
            override val viewType = 1
        }

        object EnterPassword : Page() {
            override val viewType = 2
        }
    }
}
