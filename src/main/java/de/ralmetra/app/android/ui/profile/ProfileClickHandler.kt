// Peltedor layer members used below are internal to the library module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.ralmetra.app.android.ui.profile

import android.content.Intent
import android.view.View
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding
import com.fentavio.peltedor.storylypresenter.storylylayer.d3
import com.fentavio.peltedor.storylypresenter.storylylayer.l3
import com.fentavio.peltedor.storylypresenter.storylylayer.x
import com.fentavio.peltedor.zentabex.group.f1
import com.fentavio.peltedor.zentabex.group.i1
import com.usercentrics.sdk.ui.popup.LanguagePopup
import de.ralmetra.app.android.databinding.FragmentProfileEditBinding
import de.ralmetra.app.android.ui.dorrilia.popup.ActionRouter
import de.ralmetra.app.android.ui.product.AccordionScrollAction
import de.ralmetra.app.android.ui.product.ProductDetailsActionSupplier
import de.ralmetra.app.android.ui.promotion.zoom.FullscreenGalleryFragment
import de.ralmetra.app.android.ui.purchases.PurchasesFragment
import de.ralmetra.app.android.ui.search.SearchAction
import de.ralmetra.app.android.ui.shared.controller.ListController
import de.ralmetra.app.android.ui.shared.controller.ListFragment
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.shared.view.Placeholder
import de.ralmetra.app.android.ui.view.navController
import de.ralmetra.app.android.ui.view.navigateBack
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * One listener class serves many views. The mode picks the branch and sets the type that target
 * must have. A wrong pairing only fails when clicked, as a ClassCastException. Any mode outside
 * 0–24 falls to the else branch.
 */
class ProfileClickHandler(val target: Any, val mode: Int) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (mode) {
      0 -> {
        (target as FragmentProfileEditBinding).navController
          .navigateUp()
      }
      // The clicked view is required here and in modes 4 and 24. A null view throws
      // NullPointerException.
      1 -> (target as ViewBinding).navigateBack(v!!)
      2 -> {
        val viewModel = (target as RegisteredProfileViewAdapter).viewModel
        // With no view model the click does nothing and no mail is requested.
        if (viewModel != null) {
          val disposables = viewModel.disposables
          val single = viewModel.accountManager.resendConfirmationMail()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
          // The first consumer handles success and the second handles errors. Both route into
          // ProfileResultHandler, modes 1 and 2, so every outcome ends in a SendConfirmMail view
          // state.
          val observer = ConsumerSingleObserver<Any>(
            ActionRouter(ProfileResultHandler(viewModel, 1), 12),
            ActionRouter(ProfileResultHandler(viewModel, 2), 13)
          )
          single.subscribe(observer)
          disposables.add(observer)
        }
      }
      3 -> {
        val holder = target as RegisteredProfileViewAdapter.ProfileFooterViewHolder
        val context = holder.getContext()
        context.startActivity(Intent(holder.getContext(), DeleteAccountActivity::class.java))
      }
      4 -> {
        val holder = target as RegisteredProfileViewAdapter.ProfileStoreViewHolder
        val action = ProfileFragmentDirections.ToStorePicker()
        // The current store goes into the picker's arguments so it can open with that store
        // selected.
        action.arguments["selected_store"] = holder.item.store
        v!!.findNavController().navigateSafely(action)
      }
      5 -> (target as PurchasesFragment).navigateToMore()
      6 -> (target as AccordionScrollAction).invoke()
      7 -> (target as ProductDetailsActionSupplier).invoke()
      8 -> (target as ListFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
      9 -> (target as ListController).observeRefreshState()
      10 -> (target as SearchAction).invoke()
      // onClose is optional, and when it is null the click is ignored.
      11 -> (target as Placeholder.Config).onClose?.invoke()
      12 -> (target as Placeholder.Config.ButtonConfig).onClick.invoke()
      13 -> (target as com.fentavio.peltedor.storylypresenter.sponsored.a_2).dismiss()
      14 -> {
        val m = target as d3
        m.onUserReaction(
          com.fentavio.peltedor.analytics.a_2.ProductCardClicked,
          m.peltedorLayerItem,
          null,
          null,
          null
        )
        // The reaction is reported before the item's action runs. Modes 15, 18 and 23 keep the
        // same order.
        m.a(m.peltedorLayerItem)
      }
      15 -> {
        val m = target as com.fentavio.peltedor.storylypresenter.storylylayer.i
        m.onUserReaction(
          com.fentavio.peltedor.analytics.a_2.ButtonActionClicked,
          m.peltedorLayerItem,
          null,
          null,
          null
        )
        m.a(m.peltedorLayerItem)
      }
      16 -> {
        val layer = target as l3
        com.fentavio.peltedor.util.h_2.b(
          layer.context,
          "promoCode",
          layer.j.a_4
        )
        layer.t()
        layer.onUserReaction(
          com.fentavio.peltedor.analytics.a_2.PromoCodeCopied,
          layer.peltedorLayerItem,
          layer.peltedorLayerItem.let { it.j.b(it, Int.MIN_VALUE) },
          null,
          null
        )
      }
      17 -> {
        com.fentavio.peltedor.storylypresenter.storylylayer.n.t(
          target as com.fentavio.peltedor.storylypresenter.storylylayer.n
        )
      }
      18 -> {
        val m = target as x
        m.onUserReaction(
          com.fentavio.peltedor.analytics.a_2.ImageButtonActionClicked,
          m.peltedorLayerItem,
          null,
          null,
          null
        )
        m.a(m.peltedorLayerItem, m.peltedorLayer.h)
      }
      19 -> (target as FullscreenGalleryFragment).flyAndExit(true)
      20 -> {
        val groupItemView = target as f1
        groupItemView.g.invoke()
      }
      21 -> {
        val reelsGroupView = target as com.fentavio.peltedor.zentabex.group.h_2
        com.fentavio.peltedor.zentabex.group.h_2.e(reelsGroupView)
      }
      22 -> {
        val groupItemViewHolder = target as i1
        groupItemViewHolder.f.invoke()
      }
      23 -> {
        val layer = target as com.fentavio.peltedor.zentabex.layer.b_2
        layer.onUserReaction(
          com.fentavio.peltedor.analytics.a_2.ButtonActionClicked,
          layer.peltedorLayerItem, null,
          null, null
        )
        layer.a(layer.peltedorLayerItem)
      }
      24 -> {
        val popup = target as LanguagePopup
        // The popup closes before the language callback runs. The callback only fires when the
        // clicked view's tag is a String. A null or non-String tag still closes the popup.
        popup.b.dismiss()
        val tag = v!!.tag
        val languageCode = if (tag is String) tag else null
        languageCode?.let { lang ->
          popup.c?.invoke(lang)
        }
      }
      else -> com.fentavio.peltedor.storylypresenter.m.f(target as com.fentavio.peltedor.storylypresenter.m)
    }
  }
}
