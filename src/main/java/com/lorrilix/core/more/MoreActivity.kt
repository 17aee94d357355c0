/*
 * Shows a list of entries from the view model and handles taps on them. onCreate inflates the
 * binding, sets the toolbar and attaches the adapter, whose listener is this activity, then hands
 * it viewModel.moreItems. A tapped Link opens either in the web browser or through
 * IntentProvider's web intent factory. A tapped Contact shows a chooser built from contactOptions,
 * and every tap is then passed to the view model. Subclasses supply content by overriding
 * viewModel and contactOptions.
 */
package com.lorrilix.core.more

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import at.quaratro.common.R
import at.quaratro.common.databinding.ScActivityMoreBinding

import com.lorrilix.core.IntentProvider
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.util.util.BrowseUriUtils

import timber.log.Timber

internal open class MoreActivity : AppCompatActivity(), MoreAdapter.MoreListener {

    lateinit var binding: ScActivityMoreBinding
    val adapter = MoreAdapter(listener = this)

    /**
     * Evaluated on every access, but ViewModelProvider hands back the same activity-scoped
     * instance each time.
     */
    open val viewModel: MoreViewModel
        get() = ViewModelProvider(this).get(MoreViewModel::class.java)

    fun getCallIntent(phoneNumber: String) = Intent(
        Intent.ACTION_DIAL,
        Uri.fromParts("tel", phoneNumber, null)
    )

    /**
     * The bare mailto: URI with ACTION_SENDTO limits matches to email apps. The address goes in
     * EXTRA_EMAIL as an array, which that extra expects.
     */
    fun getEmailIntent(email: String): Intent {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        return intent
    }

    /**
     * Maps each dialog label to the intent it starts. While null, Contact items open no dialog.
     */
    open val contactOptions: Map<String, Intent>? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScActivityMoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The adapter's setter calls notifyDataSetChanged, so the rows appear once this is
        // assigned.
        adapter.moreItems = viewModel.moreItems
    }

    override fun onResume() {
        super.onResume()

        Track.screenView(TrackingEvent.ScreenView.MoreInformation)
    }

    override fun onSelected(item: MoreItem) {
        when (item.type) {
            is MoreItemType.Link -> {
                openLink(item.title, item.type.url)
            }
            MoreItemType.Contact -> {
                showContactAlert(item.title)
            }
        }

        viewModel.onSelected(item)
    }

    private fun openLink(title: String, url: String) {
        val urlLowercase = url.lowercase()

        // pdf links are opened in an external viewer
        if (urlLowercase.contains("pdf")) {
            BrowseUriUtils.openUrlInWebBrowser(this, url)
        } else {
            val intent = IntentProvider.webIntentFactory.createIntent(this,title, url)
            startActivity(intent)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
    }

    public override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun showContactAlert(title: String) {
        val contactOptions = contactOptions ?: return

        AlertDialog.Builder(this)
            .setTitle(title)
            .setItems(contactOptions.keys.toTypedArray()) { _, which ->
                try {
                    // which is the tapped row's index. It maps back to the right key because both
                    // setItems and this lookup list the same map's keys in its iteration order.
                    startActivity(contactOptions[contactOptions.keys.toList()[which]])
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e)
                }
            }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .create()
            .show()
    }
}
