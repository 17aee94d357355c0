/*
 * Shows receipts in a paged list with pull-to-refresh. onCreate builds the layout, the divider
 * decoration, an endless-scroll listener and the adapter. It then observes the ViewModel's
 * receipts and starts the first pull. The isLoading flag is shared by the scroll listener and the
 * observer, and it keeps load-more from firing again while a page is pending. Tapping a receipt
 * opens its details through an intent built by IntentProvider's receipt-details factory.
 */
package com.lorrilix.core.receipts

import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.quaratro.common.R
import at.quaratro.common.databinding.ScActivityReceiptsListBinding
import com.lorrilix.core.IntentProvider
import com.lorrilix.core.LorrilixBaseActivity
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.util.resource.ResourceStatus

class ReceiptListActivity : LorrilixBaseActivity() {

    private var adapter: ReceiptListAdapter? = null
    private val viewModel: ReceiptListViewModel by lazy {
        ViewModelProvider(this)[ReceiptListViewModel::class.java]
    }
    /**
     * Set to true when more receipts are requested, and cleared on every emission, including
     * errors.
     */
    private var isLoading = false

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var binding: ScActivityReceiptsListBinding

    /**
     * Passes both ids from the tapped receipt into the detail intent unchanged.
     */
    private val receiptsListener: ReceiptsListener = object : ReceiptsListener {
        override fun onReceiptItemClick(receiptId: String, transactionId: String) {
            val receiptDetailsIntentFactory = IntentProvider.receiptDetailsIntentFactory
            val intent =
                receiptDetailsIntentFactory.createIntent(
                    context = this@ReceiptListActivity,
                    receiptId = receiptId,
                    transactionId = transactionId,
                )
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScActivityReceiptsListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        // Pull-to-refresh repeats the initial pull; the spinner stops in the receipts observer.
        binding.swipeRefresh.setOnRefreshListener { pullReceiptsOnRefresh() }

        layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager

        val dividerDecoration = ReceiptDividerDecoration(
            color = ContextCompat.getColor(this, R.color.sc_list_divider),
            height = resources.getDimensionPixelSize(R.dimen.sc_list_divider_height),
            padding = resources.getDimensionPixelSize(R.dimen.sc_list_divider_padding),
        )
        binding.recyclerView.addItemDecoration(dividerDecoration)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can trigger loading, and only while no page is pending.
                if (dy > 0 && !isLoading) {
                    val visibleItemCount = this@ReceiptListActivity.layoutManager.childCount
                    val lastItem =
                        this@ReceiptListActivity.layoutManager.findFirstVisibleItemPosition() + visibleItemCount
                    val itemCount = this@ReceiptListActivity.layoutManager.itemCount

                    // lastItem is one past the last visible position: with the first visible item
                    // at 15, 5 children and 20 items, 20 >= 20 loads more.
                    if (lastItem >= itemCount) {
                        isLoading = true
                        viewModel.loadMoreReceipts()
                    }
                }
            }
        })

        this.adapter =
            ReceiptListAdapter(
                lifecycleScope,
                receiptsListener,
                viewModel.useQRCodeInReceiptCard,
            )
        binding.recyclerView.adapter = adapter
        // Every emission replaces the adapter's list, with a null value becoming an empty list. On
        // ERROR the list is still set from whatever value came with it, and the error message is
        // shown in a long toast.
        viewModel.receipts.observe(this) { receiptsResource ->
            isLoading = false
            adapter?.setOrders(receiptsResource?.value ?: emptyList())
            binding.swipeRefresh.isRefreshing = false
            if (receiptsResource?.status == ResourceStatus.ERROR) {
                Toast.makeText(
                    applicationContext,
                    receiptsResource.error?.getMessage(),
                    Toast.LENGTH_LONG,
                )
                    .show()
            }
        }
        // Runs after the observer is registered, so the first result reaches the adapter.
        viewModel.pullReceipts()
    }

    override fun onResume() {
        super.onResume()
        Track.screenView(TrackingEvent.ScreenView.Invoices)
    }

    /**
     * Up navigation behaves the same as Back.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
    }

    private fun pullReceiptsOnRefresh() {
        viewModel.pullReceipts()
    }
}
