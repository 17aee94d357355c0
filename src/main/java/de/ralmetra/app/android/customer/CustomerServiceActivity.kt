/*
 * Builds the customer service screen. It sets the layout and toolbar title, makes the toolbar's
 * navigation button act like Back, and fills a vertical list with five fixed entries. Each entry
 * pairs a title, a text and an icon from resources with an item type, and CustomerServiceAdapter
 * uses that type to decide what tapping the row opens.
 */
package de.ralmetra.app.android.customer

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.core.BaseActivity

class CustomerServiceActivity : BaseActivity() {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is set before the toolbar and recycler view are touched, because those
        // lateinit views are read right after and hold nothing usable without it.
        setContentView(R.layout.customer_service_activity)

        setToolbarTitle(getString(R.string.customer_service))
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // Without a layout manager the RecyclerView lays out no rows, so the list would stay
        // empty.
        recyclerView.layoutManager = LinearLayoutManager(this)

        // The order of these additions is the on-screen order, from FAQ down to Rating.
        val items = mutableListOf<CustomerServiceDisplayModel>()

        // FAQ
        items.add(CustomerServiceDisplayModel(getString(R.string.customer_service_faq_title), getString(R.string.customer_service_faq_text), R.drawable.ic_faq_black, CustomerServiceAdapter.ItemType.FAQ))
        // Kontakt
        items.add(CustomerServiceDisplayModel(getString(R.string.customer_service_contact_title), getString(R.string.customer_service_contact_text), R.drawable.ic_contact_black, CustomerServiceAdapter.ItemType.CONTACT))
        // Feedback
        items.add(CustomerServiceDisplayModel(getString(R.string.customer_service_feedback_title), getString(R.string.customer_service_feedback_text), R.drawable.ic_feedback_black, CustomerServiceAdapter.ItemType.FEEDBACK))
        // Problem
        items.add(CustomerServiceDisplayModel(getString(R.string.customer_service_problem_title), getString(R.string.customer_service_problem_text), R.drawable.ic_problem_black, CustomerServiceAdapter.ItemType.PROBLEM))
        // Rating
        items.add(CustomerServiceDisplayModel(getString(R.string.customer_service_rate_title), getString(R.string.customer_service_rate_text), R.drawable.ic_rate_black, CustomerServiceAdapter.ItemType.RATE))

        // The adapter indexes this list directly by row position, both when binding and when
        // handling a tap.
        recyclerView.adapter = CustomerServiceAdapter(items)
    }

    companion object Intents
}
