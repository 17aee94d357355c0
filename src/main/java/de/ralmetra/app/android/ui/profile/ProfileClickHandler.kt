package de.ralmetra.app.android.ui.profile

import android.content.Intent
import android.view.View
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding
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
import de.ralmetra.app.android.ui.view.finishActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * One listener class serves many views. The mode picks the branch and sets the type that target
 * must have. A wrong pairing only fails when clicked, as a ClassCastException. Any mode outside
 * 0–24 falls to the else branch, which does nothing.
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
      1 -> (target as ViewBinding).finishActivity(v!!)
      2 -> {
        val viewModel = (target as RegisteredProfileViewAdapter).viewModel
        // With no view model the click does nothing and no mail is requested.
        if (viewModel != null) {
          val disposables = viewModel.disposables
          val single = viewModel.accountManager.resendVerificationMail()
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
        val context = holder.context
        context.startActivity(Intent(holder.context, DeleteAccountActivity::class.java))
      }
      4 -> {
        val holder = target as RegisteredProfileViewAdapter.ProfileStoreViewHolder
        val action = ProfileFragmentDirections.ToStorePicker()
        // The current store goes into the picker's arguments so it can open with that store
        // selected.
        action.arguments["selected_store"] = holder.item?.store
        v!!.findNavController().navigateSafely(action)
      }
      5 -> (target as PurchasesFragment).navigateToMore()
      6 -> (target as AccordionScrollAction).invoke()
      7 -> (target as ProductDetailsActionSupplier).invoke()
      8 -> (target as ListFragment<*, *>).requireActivity().onBackPressedDispatcher.onBackPressed()
      9 -> (target as ListController<*, *>).refresh()
      10 -> (target as SearchAction).invoke()
      // onClose is optional, and when it is null the click is ignored.
      11 -> (target as Placeholder.Config).onClose?.invoke()
      12 -> (target as Placeholder.Config.ButtonConfig).onClick.invoke()
      19 -> (target as FullscreenGalleryFragment).flyAndExit(true)
      // Modes 13–18 and 20–24 and the fallback served views of the stories SDK and the consent
      // language popup under their compiled names; this tree holds none of those classes (their
      // views set their own listeners) and nothing creates these modes, so they do nothing here.
      else -> Unit
    }
  }
}
