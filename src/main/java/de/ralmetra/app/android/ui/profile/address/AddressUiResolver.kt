/*
 * Maps one argument to a value according to the integer kind fixed at construction. Most kinds
 * read a localized string from a Context; others read a field from a model, build and pad a view,
 * configure a placeholder builder, or change a layout and return Unit. Kinds with no branch of
 * their own (13 to 15, 17, 18, anything above 28, and negatives) reach the else branch, which also
 * treats the argument as a Context. The result type therefore depends entirely on kind, and
 * callers must cast it accordingly.
 */
package de.ralmetra.app.android.ui.profile.address

import android.content.Context
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.account.AccountManager
import de.ralmetra.app.android.databinding.FragmentBlaetterkatalogBinding
import de.ralmetra.app.android.databinding.FragmentProductsFilterDialogBinding
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.models.search.ProductsSearchResult
import de.ralmetra.app.android.ui.search.ProductsSearchResultModel
import de.ralmetra.app.android.ui.search.Tab
import de.ralmetra.app.android.ui.search.filter.CouponCategoryInFilterModel
import de.ralmetra.app.android.ui.search.filter.CouponRedemptionChannelInFilterModel
import de.ralmetra.app.android.ui.shared.forContext
import de.ralmetra.app.android.ui.shared.view.GeneralPriceNoteForMultipleProductsView
import de.ralmetra.app.android.ui.shared.view.Placeholder
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.toolbox.android.content.getDrawableCompat
import de.ralmetra.toolbox.android.view.Spacings
import de.ralmetra.toolbox.android.view.applyPadding
import java.util.Optional

class AddressUiResolver(val kind: Int) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? {
		return when (kind) {
			0 -> (p1 as Context).getString(R.string.html_overview_favourite_message_replace_confirmation)
			1 -> (p1 as UserProfile).store
			2 -> {
				(p1 as FragmentBlaetterkatalogBinding).container.applyRespectWithDefaults(RespectSafeSpaceStrategy.MarginVertical)
				Unit
			}
			3 -> {
				(p1 as FragmentBlaetterkatalogBinding).loadingView.setLoading(false)
				Unit
			}
			4 -> (p1 as Context).getString(R.string.error_response_code_avs_timeout)
			5 -> (p1 as Context).getString(R.string.error_response_code_avs_refuse)
			6 -> (p1 as Context).getString(R.string.error_response_code_store_number_invalid)
			7 -> (p1 as ProductsSearchResult.Facet.Item).name
			8 -> {
				// Kind 8 only checks that the argument is a Placeholder.Config.Builder, leaves it
				// unchanged and returns Unit; any other type throws ClassCastException.
				p1 as Placeholder.Config.Builder
				Unit
			}
			// Kinds 9 and 12 return the same timeout message.
			9 -> (p1 as Context).getString(R.string.error_response_code_timeout)
			10 -> {
				(p1 as MainNavDirections.ToSearch).setSelectedTab(Tab.PRODUCTS)
				Unit
			}
			11 -> {
				(p1 as Placeholder.Config.Builder).apply {
					title = context.getString(R.string.title_listing_savings_onboarding)
					message = context.getString(R.string.label_listing_savings_onboarding)
					// Both sizes go through the builder's dp-to-pixel converter, so the image
					// measures 180 by 94 dp at every screen density.
					val width = converter.dpToPx(180)
					val height = converter.dpToPx(94)
					image = getDrawableCompat(R.drawable.empty_state_coupons, context)
					imageWidth = width
					imageHeight = height
				}
				Unit
			}
			12 -> (p1 as Context).getString(R.string.error_response_code_timeout)
			// Kinds 16 and 23 accept a null model and return null instead of throwing.
			16 -> (p1 as ProductsSearchResultModel?)?.searchUrl
			19 -> (p1 as Context).run {
				val converter = this.forContext()
				val paddingTop = converter.dimenToPixels(R.dimen.spacing_massive_medium)
				val paddingBottom = converter.dimenToPixels(R.dimen.spacing_large)
				val padding = Spacings(paddingTop, paddingBottom, paddingTop, paddingBottom)
				// The view is created with this Context and handed back already padded, with the
				// top spacing in the first and third slots of Spacings and the bottom spacing in
				// the second and fourth.
				GeneralPriceNoteForMultipleProductsView(this).also { it.applyPadding(padding) }
			}
			20 -> (p1 as Context).getString(R.string.error_response_code_account_chainId_mismatch)
			21 -> (p1 as Context).getString(R.string.error_response_code_terms_and_conditions_must_be_accepted)
			22 -> (p1 as Context).getString(R.string.error_response_code_account_coupons_redeem_limit_exceeded)
			23 -> (p1 as ProductsSearchResultModel?)?.searchUrl
			24 -> (p1 as CouponRedemptionChannelInFilterModel).redemptionChannel
			25 -> (p1 as CouponCategoryInFilterModel).category
			26 -> {
				// Like kind 8, this only checks the argument's type and returns Unit.
				p1 as FragmentProductsFilterDialogBinding
				Unit
			}
			27 -> {
				// Returns true when AccountManager reports that the profile needs no completion,
				// the negation of its check.
				AccountManager.needsProfileCompletion(p1 as Optional<UserProfile>)
					.not()
			}
			28 -> (p1 as Context).getString(R.string.error_response_code_address_in_use)
			else -> (p1 as Context).getString(R.string.error_response_code_store_chainId_mismatch)
		}
	}
}
