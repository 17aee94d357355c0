/*
 * Builds the customer service screen: a vertical list of five actions and a toolbar whose
 * navigation button closes the activity. Hilt injects the FeedbackController, which is passed to
 * CustomerServiceAdapter together with two URIs parsed from string resources. Each row's title,
 * message and icon come from resources. The ItemType given to each row also sets its view type.
 */
package de.ralmetra.app.android.ui.customer

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ActivityCustomerServiceBinding
import de.ralmetra.app.android.ui.customer.CustomerServiceAdapter.ItemType
import de.ralmetra.app.android.ui.settings.FeedbackController
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.toolbox.android.text.toUri
import javax.inject.Inject

@AndroidEntryPoint
class CustomerServiceActivity : Hilt_CustomerServiceActivity() {
    @Inject
    lateinit var feedbackController: FeedbackController

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must come first, because the Hilt base class performs field injection
        // there; feedbackController is uninitialized before this call.
        super.onCreate(savedInstanceState)

        // The binding is inflated without a parent and becomes the content view only at the end,
        // after the list and toolbar are configured.
        val binding = ActivityCustomerServiceBinding.inflate(layoutInflater)

        with(binding.list) {
            layoutManager = LinearLayoutManager(this@CustomerServiceActivity)

            adapter = CustomerServiceAdapter(
                leadingUri = getString(R.string.settings_customer_leading_uri).toUri(),
                trailingUri = getString(R.string.settings_customer_trailing_uri).toUri(),
                feedbackController = feedbackController
            ).apply {
                // The order of this list is the display order: FAQ, contact, feedback, problem
                // report, then rating.
                items = listOf(
                        CustomerServiceDisplayModel(
                            title = getString(R.string.customer_action_faq),
                            text = getString(R.string.customer_action_faq_message),
                            icon = R.drawable.ic_faq,
                            itemType = ItemType.FAQ
                        ),
                        CustomerServiceDisplayModel(
                            title = getString(R.string.customer_action_contact),
                            text = getString(R.string.customer_action_contact_message),
                            icon = R.drawable.ic_contact,
                            itemType = ItemType.CONTACT
                        ),
                        CustomerServiceDisplayModel(
                            title = getString(R.string.customer_action_feedback),
                            text = getString(R.string.customer_action_feedback_message),
                            icon = R.drawable.ic_feedback,
                            itemType = ItemType.FEEDBACK
                        ),
                        CustomerServiceDisplayModel(
                            title = getString(R.string.customer_action_report_bug),
                            text = getString(R.string.customer_action_report_bug_message),
                            icon = R.drawable.ic_report_bug,
                            itemType = ItemType.PROBLEM
                        ),
                        CustomerServiceDisplayModel(
                            title = getString(R.string.customer_action_rate),
                            text = getString(R.string.customer_action_rate_message),
                            icon = R.drawable.ic_rate,
                            itemType = ItemType.RATE
                        )
                    )
            }

            // The PaddingBottom strategy with 16 is applied to the list only, separately from the
            // toolbar's default call below.
            applyRespectWithDefaults(RespectSafeSpaceStrategy.PaddingBottom, 16)
        }

        with(binding.toolbar.toolbar) {
            applyRespectWithDefaults()

            title = getString(R.string.settings_customer_action)

            // finish() closes this activity and returns to whatever started it, rather than
            // navigating within a graph.
            setNavigationOnClickListener {
                finish()
            }
        }

        setContentView(binding.getRoot())
    }

    class Intents
}
