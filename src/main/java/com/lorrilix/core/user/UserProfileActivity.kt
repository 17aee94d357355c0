/*
 * Abstract base screen for a user profile. It inflates the layout, sets up the toolbar and version
 * text, then leaves the bottom button and the list rendering to subclasses. Subclasses rebuild the
 * list from each non-null list the view model publishes. Option clicks map content types to
 * screens obtained from IntentProvider, and any other type does nothing.
 */
package com.lorrilix.core.user

import android.os.Bundle

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import at.quaratro.common.databinding.ScActivityUserProfileBinding

import com.lorrilix.core.IntentProvider
import com.lorrilix.core.LorrilixBaseActivity
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.util.util.RuntimeUtils

abstract class UserProfileActivity : LorrilixBaseActivity(), UserProfileAdapter.UserProfileListener {

    /**
     * Assigned in onCreate; bottomBtn and contentRv read it, so touching them before onCreate
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ScActivityUserProfileBinding

    abstract val viewModel: UserProfileViewModel

    val bottomBtn: AppCompatButton get() = binding.aupBottomBtn
    val contentRv: RecyclerView get() = binding.aupContentRV

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ScActivityUserProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupAppVersion()
        setupBottomButton()

        // Observation is registered last, after the binding and the bottom button are set up, and
        // null lists are skipped instead of passed to subclasses.
        viewModel.content.observe(this) { if (it != null) setupUserProfileContent(it) }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.aupToolbar)
    }

    open fun setupAppVersion() {
        binding.aupAppVersionTxt.text = RuntimeUtils.versionString(this)
    }

    abstract fun setupBottomButton()
    abstract fun setupUserProfileContent(content: List<UserProfileContent>)

    /**
     * USER_NAME_TYPE, USER_EMAIL_TYPE and SECTION_TYPE have no branch, so taps reporting those
     * values are ignored.
     */
    override fun onOptionClick(option: Int) {
        when (option) {
            UserProfileContentType.RECEIPT_TYPE -> startActivity(IntentProvider.getIntent(IntentProvider.Type.RECEIPT_LIST))
            UserProfileContentType.PAYMENT_METHOD_TYPE -> startActivity(IntentProvider.getIntent(IntentProvider.Type.PAYMENT_METHODS))
            UserProfileContentType.SHIPPING_ADDRESS_TYPE -> startActivity(IntentProvider.getIntent(IntentProvider.Type.ADDRESS_LIST))
            UserProfileContentType.MORE_TYPE -> startActivity(IntentProvider.getIntent(IntentProvider.Type.MORE))
        }
    }

    override fun onResume() {
        super.onResume()
        Track.screenView(TrackingEvent.ScreenView.Profile)
    }

    /**
     * The toolbar up arrow behaves like back and reports the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
