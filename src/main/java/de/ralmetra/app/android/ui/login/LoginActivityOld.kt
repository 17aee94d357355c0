/*
 * Runs a two-step login screen in a ViewPager2 with swiping turned off: a mail page, then a
 * password page, built as LoginViewModelOld.Page items from the view model's current email and
 * password. The companion's intent builders write the extras, and the lazy properties read them
 * back on first access. Text listeners in the view holders copy input into viewModel, and the
 * password listener enables the toolbar's forward button only for a non-empty password. login()
 * runs the account request on an IO thread and feeds a fresh LiveData of AuthenticationState,
 * which the activity observes for the outcome.
 */
package de.ralmetra.app.android.ui.login

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.PushManager
import de.ralmetra.app.android.databinding.ActivityLoginBinding
import de.ralmetra.app.android.ui.shared.view.ListItem
import de.ralmetra.app.android.databinding.LoginMailViewBinding
import de.ralmetra.app.android.databinding.LoginPasswordScrollableViewBinding
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.OpenScreenReminder
import de.ralmetra.app.android.ui.shared.ReminderController
import de.ralmetra.app.android.ui.shared.createIntent
import de.ralmetra.app.android.ui.shared.view.GenericAdapter
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.app.android.ui.splash.SplashData
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.RalmetraToolbar
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.toolbox.android.view.InputUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@AndroidEntryPoint
class LoginActivityOld : Hilt_LoginActivityOld() {

    companion object {
        /**
         * These keys are the only link between the intent builders and the lazy readers below, so
         * a key must be changed on both sides at once.
         */
        private const val EXTRA_CAN_GO_BACK = "can go back"
        private const val EXTRA_IS_ACCOUNT_ALLOWED = "is aaccount allowed"
        private const val EXTRA_SPLASH_DATA = "splash data"
        private const val EXTRA_OPEN_SCREEN_REMINDER = "open screen reminder"

        /**
         * Always allows going back and stores no splash data, whatever the caller wants.
         */
        fun newIntent(context: Context, isAccountAllowed: Boolean, reminder: OpenScreenReminder? = null): Intent =
            with(context) {
                context.createIntent(LoginActivityOld::class.java, null).apply {
                    putExtra(EXTRA_CAN_GO_BACK, true)
                    putExtra(EXTRA_IS_ACCOUNT_ALLOWED, isAccountAllowed)
                    // The cast picks the Parcelable overload of putExtra, because a bare null
                    // would be ambiguous between the overloads.
                    putExtra(EXTRA_SPLASH_DATA, null as Parcelable?)
                    putExtra(EXTRA_OPEN_SCREEN_REMINDER, reminder)
                }
            }

        /**
         * For the screens of the older version, which hand on their splash data (read back by
         * IntentExtrasProvider).
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            canGoBack: Boolean,
            isAccountAllowed: Boolean,
            splashData: Parcelable? = null,
        ): Intent = Intent(context, LoginActivityOld::class.java).apply {
            // Through @JvmOverloads, Java callers also get a variant without splashData; it writes
            // a null extra, so splashData below reads back null.
            putExtra(EXTRA_CAN_GO_BACK, canGoBack)
            putExtra(EXTRA_IS_ACCOUNT_ALLOWED, isAccountAllowed)
            putExtra(EXTRA_SPLASH_DATA, splashData)
        }

        /**
         * Same as createIntent, but splashData must be passed explicitly.
         */
        @JvmStatic
        fun createIntentWithSplashData(
            context: Context,
            canGoBack: Boolean,
            isAccountAllowed: Boolean,
            splashData: Parcelable?,
        ): Intent = createIntent(context, canGoBack, isAccountAllowed, splashData)
    }

    /**
     * Assigned in onCreate right after super; every listener and callback below depends on it
     * being set.
     */
    lateinit var mBinding: ActivityLoginBinding

    val viewModel: LoginViewModelOld by viewModels()
    /**
     * Its items are replaced as a whole by the pages observer in onCreate.
     */
    internal val adapter = Adapter()

    @Inject
    lateinit var reminderController: ReminderController
    @Inject
    lateinit var pushManager: PushManager

    private val onPageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Visibility follows the page type, not the index: with items [Mail, Password],
            // position 1 shows the forward button and position 0 hides it.
            val onLastPage = adapter.items[position] is LoginViewModelOld.Page.Password
            mBinding.toolbar.setButtonVisibility(
                RalmetraToolbar.Button.RIGHT,
                if (onLastPage) View.VISIBLE else View.GONE
            )
            if (position == 0) {
                // Refocus a filled-in mail input when the mail page is selected
                mailViewHolder.binding.mailEditText.apply {
                    if (!text.isNullOrBlank()) {
                        requestFocus()
                        // Posted, not run at once, so it executes after the page-selection work
                        // that is in progress.
                        post(FocusKeyboardRunnable(this, 1))
                    }
                }
            }
        }
    }
    /**
     * Cached by createViewHolder so the page callback can reach the mail input; it is only
     * initialized once the adapter has created a mail holder.
     */
    private lateinit var mailViewHolder: Adapter.MailViewHolder

    /**
     * A missing extra falls back to false, so an intent without it hides the back button.
     */
    private val canGoBack: Boolean by lazy { intent.getBooleanExtra(EXTRA_CAN_GO_BACK, false) }
    /**
     * Reads the same extra as isAccountAllowed, so the help button appears exactly when accounts
     * are allowed.
     */
    private val showHelpButton: Boolean by lazy { intent.getBooleanExtra(EXTRA_IS_ACCOUNT_ALLOWED, false) }
    val isAccountAllowed: Boolean by lazy { intent.getBooleanExtra(EXTRA_IS_ACCOUNT_ALLOWED, false) }
    /** The splash data the older screens hand on (createIntentWithSplashData); null without it. */
    val splashData: SplashData? by lazy { intent.getParcelableExtra<Parcelable>(EXTRA_SPLASH_DATA) as? SplashData }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set on every creation, including recreation, before the layout is built.
        pushManager.syncPending = true

        mBinding = ActivityLoginBinding.inflate(layoutInflater)
        mBinding.toolbar.applyRespectWithDefaults(RespectSafeSpaceStrategy.PaddingTop)
        mBinding.pageViewPager.applyRespectWithDefaults(RespectSafeSpaceStrategy.MarginBottom)
        setContentView(mBinding.root)
        mBinding.run {
            pageViewPager.isUserInputEnabled = false // Swiping between the pages is not allowed.
            pageViewPager.adapter = adapter
            pageViewPager.registerOnPageChangeCallback(onPageChangeCallback)

            // LEFT
            toolbar.setButtonVisibility(RalmetraToolbar.Button.LEFT, if (canGoBack) View.VISIBLE else View.GONE)
            // The left button and system back (registered below) both just finish the activity.
            toolbar.getButtonView(RalmetraToolbar.Button.LEFT).setOnClickListener { finish() }

            // RIGHT
            toolbar.setButtonVisibility(RalmetraToolbar.Button.RIGHT, View.GONE)
            toolbar.setButtonIcon(RalmetraToolbar.Button.RIGHT, R.drawable.ic_forward_24)
            toolbar.getButtonView(RalmetraToolbar.Button.RIGHT).setOnClickListener { login() }

            with(viewModel) {
                val pages = MutableLiveData<List<LoginViewModelOld.Page>>(
                    listOf(LoginViewModelOld.Page.Mail(email))
                )
                password?.let { password ->
                    pages.value?.let {
                        pages.value = it.toMutableList().apply { add(LoginViewModelOld.Page.Password(password)) }.toList()
                    }
                }
                // Tied to the activity lifecycle; each emitted list replaces adapter.items.
                pages.observe(this@LoginActivityOld) { adapter.items = it }
            }
        }

        // Registered whatever canGoBack says, so back always finishes this screen.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    /**
     * Hides the keyboard and starts the login with the entered mail address and password.
     */
    fun login() {
        InputUtils.hideSoftInput(mBinding.root)
        val email = viewModel.email
        val password = viewModel.password
        val state: MutableLiveData<LoginViewModelOld.AuthenticationState>
        // Missing or invalid input skips the network call and reports IllegalArguments through the
        // same observer path.
        if (email != null && password != null && viewModel.isEmailValid) {
            state = MutableLiveData(LoginViewModelOld.AuthenticationState.Waiting)
            // The request runs on the IO scheduler, and its result is delivered on the main
            // thread, where the LiveData can be set directly.
            viewModel.disposables.add(
                viewModel.accountManager.login(email, password)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { result -> viewModel.onLoginSucceeded(state, password, result) },
                        { error -> StateConsumer(state, 2).invoke(error) }
                    )
            )
        } else {
            state = MutableLiveData(LoginViewModelOld.AuthenticationState.IllegalArguments)
        }
        // Attached after the request starts. Results are delivered on the main thread, which is
        // still running this method, so the observer is in place before any result arrives. Each
        // call creates its own LiveData and observer.
        state.observe(this) {
            LoginStateHandler(this, 4).invoke(it)
        }
    }

    fun showCheckMailDialog() {
        // A null email shows a general error instead of the dialog.
        viewModel.email?.let {
            // Passes the address to the dialog as its "email" argument.
            val bundle = Bundle().apply { putString("email", it) }
            LoginEmailCheckDialog().apply {
                arguments = bundle
                // Only this callback checks the mail and moves on (password page or registration);
                // the other button and cancelling just close the dialog and stay on the mail page.
                dialogCallback = LoginButtonClickListener(0, this@LoginActivityOld, this)
                confirmListener = LoginEmailCheckDialogClickListener(this, 0)
                cancelListener = LoginEmailCheckDialogCancelListener(this)
                show(supportFragmentManager, "CHECK MAIL DIALOG")
            }
        } ?: ErrorHandler.showGeneralError(this)
    }

    /**
     * Shows a running request: the forward button can't start another login meanwhile.
     */
    fun setLoading(loading: Boolean) {
        // Example: with loading false and password "x" the button is enabled; loading true, or a
        // null or empty password, disables it.
        mBinding.toolbar.setButtonEnabled(
            RalmetraToolbar.Button.RIGHT,
            !loading && !viewModel.password.isNullOrEmpty()
        )
    }

    /**
     * Maps view type 0 to the mail page and 1 to the password page; any other type throws.
     */
    internal inner class Adapter : GenericAdapter<LoginViewModelOld.Page>(0) {

        override fun createViewHolder(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): GenericViewHolder<out LoginViewModelOld.Page> =
            when (viewType) {
                0 -> {
                    // The mail view holder is created once and reused afterwards.
                    if (!this@LoginActivityOld::mailViewHolder.isInitialized) {
                        mailViewHolder = MailViewHolder(LoginMailViewBinding.inflate(inflater, parent, false))
                    }
                    mailViewHolder
                }
                // A new password holder is inflated on each call, unlike the cached mail holder.
                1 -> PasswordViewHolder(LoginPasswordScrollableViewBinding.inflate(inflater, parent, false))
                else -> throw UnsupportedOperationException("View type $viewType not supported")
            }

        inner class MailViewHolder(val binding: LoginMailViewBinding) : GenericViewHolder<LoginViewModelOld.Page.Mail>(binding) {

            /**
             * When false, the next text change only flips this to true. bind() resets it before
             * setText, so the text it inserts does not overwrite viewModel.email, while later user
             * edits do.
             */
            var ignoreNextChange = false

            init {
                binding.mailEditText.doAfterTextChanged { editable ->
                    if (ignoreNextChange) {
                        viewModel.email = editable
                            ?.toString()
                            ?.trim()
                        binding.mailTextInputLayout.error =
                            if (!viewModel.isEmailValid)
                                context.getString(R.string.onboarding_verify_email_invalid_format)
                            else
                                null
                        binding.nextButton.isEnabled =
                            viewModel.isEmailValid
                    } else {
                        ignoreNextChange =
                            true
                    }
                }

                // Handles every editor action. Returning false for an invalid address leaves the
                // event to default handling.
                binding.mailEditText.setOnEditorActionListener { _, _, _ ->
                    if (viewModel.isEmailValid) {
                        showCheckMailDialog()
                        true
                    } else {
                        false
                    }
                }

                binding.nextButton.setOnClickListener {
                    showCheckMailDialog()
                }
                binding.helpButton.setOnClickListener(ClickDispatcher(this, 2))
            }

            override fun bind(item: ListItem) {
                item as LoginViewModelOld.Page.Mail
                // Must come before setText so the change that setText fires is the one skipped.
                ignoreNextChange = false
                binding.mailEditText.setText(item.mail)
                // Visibility is set again on every bind from the intent extra.
                binding.helpButton.visibility = if (showHelpButton) View.VISIBLE else View.GONE
            }
        }

        inner class PasswordViewHolder(val binding: LoginPasswordScrollableViewBinding) :
            GenericViewHolder<LoginViewModelOld.Page.Password>(binding) {

            init {
                val passwordInput = binding.passwordBinding.passwordInput
                // Validation is skipped for this login input.
                passwordInput.passwordView.setSkipValidation(true)
                val input = passwordInput.input
                input.doAfterTextChanged { editable ->
                    val password = editable?.toString()
                    // Stored as typed, without trimming, unlike the mail address.
                    viewModel.password = password
                    mBinding.toolbar.setButtonEnabled(
                        RalmetraToolbar.Button.RIGHT,
                        !password.isNullOrEmpty()
                    )
                }
                // Other IME actions return false and fall through to default handling.
                input.setOnEditorActionListener { _, action, _ ->
                    if (action == EditorInfo.IME_ACTION_GO || action == EditorInfo.IME_ACTION_DONE) {
                        // as this is the last input field, start the login
                        login()
                        input.clearFocus()
                        true
                    } else {
                        false
                    }
                }
            }

            override fun bind(item: ListItem) {
                item as LoginViewModelOld.Page.Password
                val passwordBinding = binding.passwordBinding
                passwordBinding.mailTextView.text = item.enteredMail
                // Setting null fires the text listener above, which stores an empty password and
                // disables the forward button.
                passwordBinding.passwordInput.input.apply {
                    // Clearing the text also prevents the previous value from being kept.
                    text = null
                    post(FocusKeyboardRunnable(this, 0))
                }
                // The click listener is replaced on every bind.
                passwordBinding.forgotPasswordButton.setOnClickListener(
                    LoginActivityOldClickListener(this@LoginActivityOld, 0)
                )
            }
        }
    }
}
