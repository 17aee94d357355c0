/*
 * Renders the Babywelt status card for a user profile. setBabyweltState combines the subscription
 * state with the account type to choose the box text, an optional footer button label and an
 * optional bullet list. It also stores the profile so the button can navigate with it. The layout
 * is inflated into this vertical LinearLayout in init, and the inherited binding reads it after
 * inflation finishes. Account type A never gets box text or a button, only type P gets a button,
 * and only P with Absent gets bullets.
 */
package de.ralmetra.app.android.ui.profile

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.account.BabyweltSubscription
import de.ralmetra.app.android.models.account.BabyweltSubscription.Absent
import de.ralmetra.app.android.models.account.BabyweltSubscription.Active
import de.ralmetra.app.android.models.account.BabyweltSubscription.Expired
import de.ralmetra.app.android.models.account.BabyweltSubscription.NoPermission
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.models.account.UserProfile.AccountType
import de.ralmetra.app.android.ui.shared.forContext
import de.ralmetra.toolbox.android.text.HtmlCompat

class ProfileBabyworldStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProfileBabyworldStatusBaseView(context, attrs) {

    /**
     * Set by setBabyweltState; if onButtonClick ran before any such call, reading this lateinit
     * property would throw.
     */
    private lateinit var userProfile: UserProfile

    init {
        // The layout is attached with this view as root, so the base class can bind its children
        // from this view in onFinishInflate.
        LayoutInflater.from(context).inflate(R.layout.profile_babyworld_status_view, this)

        orientation = VERTICAL
    }

    override fun setBabyweltState(userProfile: UserProfile) {
        this.userProfile = userProfile

        val babyweltSubscription = userProfile.babyweltSubscription
        val accountType = userProfile.accountType

        val footerButton = binding.button
        val descriptionIntentList = binding.descriptionIntent
        val amountBabyweltBox = binding.amountBabyworldBox
        val resources: Resources = context.resources

        // NoPermission and account type A get no box text; the null leaves the box empty below.
        val amountBabyweltBoxTextRes: Int?
        when (babyweltSubscription) {
            is NoPermission -> {
                amountBabyweltBoxTextRes = null
            }

            is Absent -> {
                amountBabyweltBoxTextRes = when (accountType) {
                    AccountType.A -> null
                    AccountType.B -> R.string.babyworld_benefits_status_absent_business
                    AccountType.P -> R.string.babyworld_benefits_status_absent_partner
                }
            }

            is Expired -> {
                amountBabyweltBoxTextRes = when (accountType) {
                    AccountType.A -> null
                    AccountType.B -> R.string.babyworld_benefits_status_expired_business
                    AccountType.P -> R.string.babyworld_benefits_status_expired_partner
                }
            }

            is Active -> {
                amountBabyweltBoxTextRes = when (accountType) {
                    AccountType.A -> null
                    AccountType.B -> R.string.babyworld_benefits_status_active_business
                    AccountType.P -> R.string.babyworld_benefits_status_active_partner
                }
            }
        }
        // The chosen string is parsed as HTML, so markup in these resources is shown as styled
        // text rather than literally.
        amountBabyweltBox.text =
            HtmlCompat.fromHtml(amountBabyweltBoxTextRes?.let { resources.getString(it) })

        // Every null branch collapses to NONE through the elvis operator, so one check below
        // decides visibility; for example, Expired with type B gives null, then 0, which hides the
        // button.
        val footerButtonTextRes = when (babyweltSubscription) {
            is NoPermission -> null

            is Absent -> when (accountType) {
                AccountType.A -> null
                AccountType.B -> null
                AccountType.P -> R.string.babyworld_benefits_status_button_absent_partner
            }

            is Expired -> when (accountType) {
                AccountType.A -> null
                AccountType.B -> null
                AccountType.P -> R.string.babyworld_benefits_status_button_expired_partner
            }

            is Active -> when (accountType) {
                AccountType.A -> null
                AccountType.B -> null
                AccountType.P -> R.string.babyworld_benefits_status_button_active_partner
            }
        } ?: NONE

        if (footerButtonTextRes == NONE) {
            footerButton.visibility = View.GONE
        } else {
            footerButton.visibility = View.VISIBLE
            // getText keeps any styled spans from the resource, which getString would drop.
            footerButton.text = context.resources.getText(footerButtonTextRes)
        }

        // The list holds already resolved strings, not resource ids, so each entry is assigned to
        // a bullet directly.
        val descriptionIntentTextResList = getList(context, accountType, babyweltSubscription)

        if (descriptionIntentTextResList.isEmpty()) {
            descriptionIntentList.visibility = View.GONE
        } else {
            descriptionIntentList.visibility = View.VISIBLE
            // Clears the bullets from an earlier call so that repeated setBabyweltState calls do
            // not stack duplicates; when the list is empty the old bullets stay but the container
            // is hidden.
            descriptionIntentList.removeAllViews()
            descriptionIntentTextResList.forEach { textRes ->
                val newBullet = TextView(context, null, 0, R.style.TextAppearance_RM_Tag_GreenDark)
                newBullet.text = textRes
                val layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                // Each bullet gets a top margin of 8dp and no other margins.
                val density = context.forContext()
                layoutParams.setMargins(0, density.dpToPx(8), 0, 0)
                newBullet.layoutParams = layoutParams
                descriptionIntentList.addView(newBullet)
            }
        }
    }

    override fun onButtonClick() {
        // Uses the profile stored by the most recent setBabyweltState call; the NavController is
        // looked up from this view's hierarchy.
        findNavController().navigateToProfileDestination(userProfile)
    }

    /**
     * In case [BabyweltSubscription] is [Absent] and [AccountType] is [AccountType.P], three more
     * points are shown in addition to the description.
     *
     * @return the list of strings to be displayed as bullet points.
     */
    private fun getList(
        context: Context,
        accountType: AccountType?,
        babyweltSubscription: BabyweltSubscription
    ): List<String> {
        // accountType is nullable here, and a null type falls through to the empty list like every
        // other combination.
        return if (accountType == AccountType.P && babyweltSubscription is Absent) {
            listOf(
                context.getString(R.string.babyworld_benefits_status_absent_bullet_intention_one),
                context.getString(R.string.babyworld_benefits_status_absent_bullet_intention_two),
                context.getString(R.string.babyworld_benefits_status_absent_bullet_intention_three)
            )
        } else {
            emptyList()
        }
    }
}
