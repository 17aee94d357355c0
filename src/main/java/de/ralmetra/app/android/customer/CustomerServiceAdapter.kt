/*
 * Shows customer service entries in a RecyclerView and turns a tap on a row into an action. Each
 * row is a CustomerViewHolder that copies the title, text and icon from the model at its position.
 * Its click handler reads the same list again by adapter position and switches on the item type.
 * It then opens the FAQ URL, a contact web view, a feedback intent with one of two subjects, or
 * the store listing. The injected feedbackController is set in the constructor, so it is ready
 * before any row can be clicked.
 */
package de.ralmetra.app.android.customer

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import de.ralmetra.app.android.R
import de.ralmetra.app.android.core.Browser
import de.ralmetra.app.android.core.GenericViewHolder
import de.ralmetra.app.android.core.Injector
import de.ralmetra.app.android.settings.FeedbackController
import de.ralmetra.app.android.util.LinkUtils
import de.ralmetra.app.android.web.WebViewActivity
import javax.inject.Inject

class CustomerServiceAdapter(viewModels: List<CustomerServiceDisplayModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: List<CustomerServiceDisplayModel> = viewModels

    @Inject
    lateinit var feedbackController: FeedbackController

    enum class ItemType {
        FAQ, CONTACT, FEEDBACK, PROBLEM, RATE
    }

    /**
     * Injection runs at construction because feedbackController is lateinit; a FEEDBACK or PROBLEM
     * tap before this would throw.
     */
    init {
        Injector.getAppComponent().injectCustomerServiceAdapter(this)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The cast holds because onCreateViewHolder below only ever creates CustomerViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GenericViewHolder<CustomerServiceDisplayModel>).bind(items[position])
    }

    /**
     * viewType is ignored, so every row uses the same customer_service_item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CustomerViewHolder(parent)

    inner class CustomerViewHolder constructor(parent: ViewGroup) :
        GenericViewHolder<CustomerServiceDisplayModel>(parent, R.layout.customer_service_item) {

        @BindView(R.id.title)
        lateinit var title: TextView

        @BindView(R.id.text)
        lateinit var text: TextView

        @BindView(R.id.icon)
        lateinit var icon: ImageView

        // Created lazily on first use and kept per view holder, so rows that are never tapped
        // build no Browser.
        private val browser by lazy { Browser(itemView.context) }

        private val faqUrl by lazy { itemView.context.getString(R.string.faq_url) }

        // A null model leaves both texts empty and clears the icon, because the drawable also
        // becomes null.
        override fun onBind(model: CustomerServiceDisplayModel?) {
            title.text = model?.title
            text.text = model?.text
            val icon = model?.icon?.let { itemView.context.getDrawable(it) }
            this.icon.setImageDrawable(icon)
        }

        @OnClick
        fun onClick() {
            // The item is looked up again by current adapter position rather than kept from
            // onBind, so the action always matches the row's item type.
            when (items[this@CustomerViewHolder.adapterPosition].itemType) {
                CustomerServiceAdapter.ItemType.FAQ -> {
                    browser.openUrl(faqUrl)
                }
                CustomerServiceAdapter.ItemType.CONTACT -> {
                    itemView.context.run {
                        startActivity(
                            WebViewActivity.Intents.createIntent(
                                context = this,
                                toolbarTitle = getString(R.string.contact_toolbar_title),
                                url = getString(R.string.contact_url)
                            )
                        )
                    }
                }
                CustomerServiceAdapter.ItemType.FEEDBACK -> {
                    // FEEDBACK and PROBLEM build the same kind of intent and differ only in the
                    // title and text resources they pass.
                    itemView.context.startActivity(
                        feedbackController.feedbackIntent(
                            R.string.feedback_title,
                            R.string.feedback_text
                        )
                    )
                }
                CustomerServiceAdapter.ItemType.PROBLEM -> {
                    itemView.context.startActivity(
                        feedbackController.feedbackIntent(
                            R.string.contact_problem_title,
                            R.string.contact_problem_text
                        )
                    )
                }
                CustomerServiceAdapter.ItemType.RATE -> {
                    LinkUtils.openPlayStoreListing(itemView.context)
                }
            }
        }
    }
}
