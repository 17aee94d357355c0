/*
 * Shows the user's recurring payment methods in a horizontal card carousel, and lists the methods
 * that can still be added. The view model's paymentMethods live data drives the screen.
 * handleResourceUpdate sends each Resource to a loading state, to updateContent or to an error
 * dialog. updateContent splits the list between the two adapters, moves to the primary card once,
 * then calls showContent to animate sections in or out. Adding a method runs in
 * AddPaymentMethodDialogFragment, which reports back through the listener callbacks, and a success
 * reloads the list; deletion errors arrive through a separate live data.
 */
package com.lorrilix.core.payment.methods

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import at.quaratro.common.R
import at.quaratro.common.databinding.ScActivityPaymentMethodsBinding

import com.lorrilix.core.LorrilixBaseActivity
import com.lorrilix.core.alert.Action
import com.lorrilix.core.alert.CustomDialog
import com.lorrilix.core.networking.payment.PaymentType
import com.lorrilix.core.payment.CardDiscreteScrollItemTransformer
import com.lorrilix.core.payment.methods.add.AddPaymentMethodDialogFragment
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.core.views.discrete_scrollview.DSVOrientation
import com.lorrilix.core.views.page_indicator.animation.type.PageIndicatorAnimationType
import com.lorrilix.util.animation.CommonAnimator
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.resource.ResourceStatus
import com.lorrilix.util.util.TextStyleUtil
import com.lorrilix.util.util.VibrationUtils

open class PaymentMethodsActivity : LorrilixBaseActivity(), AddPaymentMethodDialogFragment.AddPaymentMethodListener {

    /**
     * Created on first access through an activity-scoped ViewModelProvider; the first access here
     * is in onCreate, once the activity is attached.
     */
    val viewModel: PaymentMethodsViewModel by lazy { ViewModelProvider(this).get(PaymentMethodsViewModel::class.java) }

    /**
     * Assigned in onCreate; every view access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ScActivityPaymentMethodsBinding

    /**
     * Stays true until the first updateContent that reaches the slide step, so only that update
     * jumps the carousel to the primary card and later updates keep the user's position.
     */
    private var shouldSlideToPrimary = true

    /**
     * The last error dialog opened by showErrorDialog, kept so a newer error can dismiss it first.
     */
    private var customDialog: CustomDialog? = null

    /**
     * Read only when addableAdapter first builds its adapter, so replacing this listener after
     * that has no effect on the shown list.
     */
    var addablePaymentMethodListener: AddablePaymentMethodsAdapter.AddablePaymentMethodListener = object : AddablePaymentMethodsAdapter.AddablePaymentMethodListener {
        // The dialog reports its outcome through onSuccess, onCancel or onError, once
        // onAttachFragment has set this activity as its listener.
        override fun onMethodClick(paymentMethod: PaymentMethod) {
            // open dialog for adding the selected payment method

            AddPaymentMethodDialogFragment.newInstance(paymentMethod.id, paymentMethod.type)
                .show(supportFragmentManager, AddPaymentMethodDialogFragment.TAG)
        }
    }

    private var recurringPaymentMethodListener: RecurringPaymentMethodAdapter.RecurringPaymentMethodListener = object : RecurringPaymentMethodAdapter.RecurringPaymentMethodListener {

        override fun onDeleteClick(paymentMethod: PaymentMethod) {
            // ask user to confirm deletion of payment method and delete it if confirmed

            CustomDialog.Builder(this@PaymentMethodsActivity, supportFragmentManager)
                .setMessage(R.string.sc_delete_payment_method_confirmation_message)
                .addAction(Action.Cancel(getString(R.string.sc_button_cancel)))
                .addAction(Action.Default(getString(R.string.sc_delete)) {
                    // This vibration and the deletion run only when the delete action is picked;
                    // cancel does nothing, and setCancelable(false) leaves those two actions as
                    // the only way to close the dialog.
                    VibrationUtils.longPressVibrate(this@PaymentMethodsActivity)

                    // A failed deletion comes back through deletePaymentMethodAction, which
                    // onCreate observes.
                    viewModel.deletePaymentMethod(paymentMethod)
                })
                .setCancelable(false)
                .show()
        }

        override fun onMarkPrimaryClick(paymentMethod: PaymentMethod) {
            // The label below the carousel is updated and animated before the save is requested,
            // so it does not wait for the view model's result.
            showPrimaryPaymentMethod(paymentMethod, true)

            viewModel.savePrimaryPaymentMethod(paymentMethod)

            trackChangingPreferredPaymentMethod(paymentMethod)
        }

    }

    private var adapterAddable: AddablePaymentMethodsAdapter? = null

    /**
     * Builds the adapter on first access and then returns the cached one; onCreate and
     * updateContent both read it here, so they share one instance unless a subclass overrides this
     * getter.
     */
    open val addableAdapter: AddablePaymentMethodsAdapter
        get() {
            if (adapterAddable == null) {
                adapterAddable = AddablePaymentMethodsAdapter(addablePaymentMethodListener)
            }
            return adapterAddable!!
        }

    private var adapterRecurring: RecurringPaymentMethodAdapter? = null

    open val recurringAdapter: RecurringPaymentMethodAdapter
        get() {
            if (adapterRecurring == null) {
                adapterRecurring = RecurringPaymentMethodAdapter(recurringPaymentMethodListener, true, true)
            }
            return adapterRecurring!!
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent, bound, then set as content view, so the binding and the
        // window hold the same view tree.
        val view = layoutInflater.inflate(R.layout.sc_activity_payment_methods,
            null, false)
        binding = ScActivityPaymentMethodsBinding.bind(view).apply {
            setContentView(view)
        }

        setupToolbar()

        with(binding.cardRv) {
            setOrientation(DSVOrientation.HORIZONTAL)
            setOffscreenItems(3)
            setOverScrollEnabled(false)
            setItemTransitionTimeMillis(resources.getInteger(R.integer.sc_cards_transition))
            setItemTransformer(CardDiscreteScrollItemTransformer())


            // Keeps the page indicator's dot in step with the card currently centered in the
            // carousel.
            addOnItemChangedListener { _, adapterPosition ->
                binding.apmCardPageIndicator.setSelection(adapterPosition)
            }
            adapter = recurringAdapter
        }

        binding.apmAddablePaymentMethodsRv.adapter = addableAdapter


        // Observed with this activity as lifecycle owner, so updates arrive only while it is
        // started and the observer is removed on destroy.
        viewModel.paymentMethods.observe(this, { resource ->
            handleResourceUpdate(resource)
        })

        // Only ERROR results of a deletion are acted on; other statuses are ignored by
        // handleResourceError.
        viewModel.deletePaymentMethodAction.observe(this,
            { resource ->
                handleResourceError(resource)
            })
    }

    override fun onAttachFragment(fragment: Fragment) {
        // Also runs for a dialog restored after recreation, so a reattached dialog gets this
        // activity as its listener again.
        if (fragment is AddPaymentMethodDialogFragment) {
            fragment.addPaymentMethodListener = this
        }
    }


    override fun onResume() {
        super.onResume()

        Track.screenView(TrackingEvent.ScreenView.PaymentMethods)
    }

    /**
     * The loading bar is always hidden here. When showRecurring is false, apmPrimaryTxt goes into
     * neither list and keeps whatever visibility showPrimaryPaymentMethod gave it.
     */
    private fun showContent(showAddable: Boolean, showRecurring: Boolean, showIndicator: Boolean, primary: PaymentMethod?) {
        val showViews = ArrayList<View>()
        val hideViews = ArrayList<View>().apply {
            add(binding.apmLoadingPb)
        }

        if (showAddable) {
            showViews.add(binding.apmAddPaymentMethodsTxt)
            showViews.add(binding.apmAddablePaymentMethodsRv)
        } else {
            hideViews.add(binding.apmAddPaymentMethodsTxt)
            hideViews.add(binding.apmAddablePaymentMethodsRv)
        }

        if (showRecurring) {
            showViews.add(binding.apmCardLyt)
            if (primary != null) {
                showViews.add(binding.apmPrimaryTxt)
            }
        } else {
            hideViews.add(binding.apmCardLyt)
        }

        if (showIndicator) {
            showViews.add(binding.apmCardPageIndicator)
        } else {
            hideViews.add(binding.apmCardPageIndicator)
        }

        // Views are made visible first, and the animation is posted so it runs after layout; it
        // posts on the first shown view, or on the loading bar when nothing is shown, and finally
        // scrolls back to the top.
        showViews.forEach { it.visibility = View.VISIBLE }
        (showViews.firstOrNull() ?: binding.apmLoadingPb).post {
            CommonAnimator()
                .hideViews(true, hideViews)
                .showViews(showViews)
                .addEndAction { binding.scrollView.scrollTo(0, 0) }
                .start()
        }
    }

    private fun showErrorDialog(message: String) {
        // Dismissing the previous dialog first means at most one error dialog from this method is
        // showing at a time.
        if (customDialog?.dialog?.isShowing == true) {
            customDialog?.dismiss()
        }

        customDialog = CustomDialog.Builder(this, supportFragmentManager)
            .setTitle(R.string.sc_error_something_went_wrong_title)
            .setMessage(message)
            .addAction(Action.Default(getString(R.string.sc_button_ok)) { })
            .show()
    }

    private fun showLoading() {
        // The page indicator is not in these lists, so it keeps its earlier visibility while
        // loading.
        CommonAnimator()
            .hideViews(true, *arrayOf<View>(binding.apmCardLyt, binding.apmPrimaryTxt, binding.apmAddPaymentMethodsTxt, binding.apmAddablePaymentMethodsRv))
            .showViews(*arrayOf<View>(binding.apmLoadingPb))
            .start()
    }

    private fun showPrimaryPaymentMethod(primary: PaymentMethod?, animateVisibility: Boolean) {
        // Null both when there is no primary method and when the primary has no title; either way
        // the label is hidden.
        val cred = primary?.titleWhenSelectedAsPrimary

        if (cred == null) {
            binding.apmPrimaryTxt.visibility = View.GONE
            return
        }

        val primaryString = getString(R.string.sc_payment_methods_primary_message, cred)
        binding.apmPrimaryTxt.text = TextStyleUtil.makeSectionsBold(primaryString, cred)

        // animate it into view
        if (animateVisibility) {
            // With animateVisibility false, the label's visibility is left to showContent.
            CommonAnimator().showViews(*arrayOf<View>(binding.apmPrimaryTxt))
                .start()
        }

    }

    private fun updateContent(paymentMethods: Resource<MutableList<PaymentMethod>>) {
        // A resource without a value returns here and leaves the screen as it was.
        val value = paymentMethods.value ?: return

        // The two lists are filtered independently, so a method flagged both addable and recurring
        // appears in both.
        val addable = value.filter { it.addable }

        addableAdapter.addablePaymentMethods = addable

        val recurring = value.filter { it.recurring }

        recurringAdapter.recurringPaymentMethods = recurring

        // Animation is turned off while the count and the first selection are set, so the jump is
        // not animated; WORM is restored afterwards for swipes.
        binding.apmCardPageIndicator.setAnimationType(PageIndicatorAnimationType.NONE)
        binding.apmCardPageIndicator.setCount(recurringAdapter.itemCount)

        if (shouldSlideToPrimary) {
            // if there is a recurring payment method marked as primary - show it
            shouldSlideToPrimary = false

            // indexOfFirst gives -1 when no card is primary; e.g. [A, B(primary), C] gives 1 and
            // scrolls to B, while no primary gives -1 and the scroll falls back to 0.
            val primary = recurring.indexOfFirst { it.primary }

            binding.apmCardPageIndicator.setSelected(primary)
            binding.cardRv?.scrollToPosition(if (primary > 0) primary else 0)
        }

        binding.apmCardPageIndicator.setAnimationType(PageIndicatorAnimationType.WORM)

        val primary = recurring.firstOrNull { it.primary }

        // show primary payment method below carousel
        showPrimaryPaymentMethod(primary, false)

        // The indicator shows only with two or more cards; with one recurring card it is hidden
        // while the carousel stays visible.
        showContent(addable.isNotEmpty(), recurring.isNotEmpty(), recurring.size > 1, primary)
    }

    private fun handleResourceUpdate(paymentMethods: Resource<MutableList<PaymentMethod>>?) {
        if (paymentMethods == null) {
            return
        }

        when (paymentMethods.status) {
            ResourceStatus.SUCCESS -> {
                updateContent(paymentMethods)
            }
            // An empty list while loading shows the spinner. A null value goes to updateContent,
            // which returns at once and leaves the current screen unchanged.
            ResourceStatus.LOADING -> {
                if (paymentMethods.value?.isEmpty() == true) {
                    showLoading()
                } else {
                    updateContent(paymentMethods)
                }
            }
            ResourceStatus.ERROR -> {
                // Falls back to the generic UNKNOWN error message when the resource carries no
                // error.
                val message = paymentMethods.error?.getMessage() ?: ResourceError.getError(ResourceError.Type.UNKNOWN).getMessage()

                showErrorDialog(message)
            }
            else -> Unit
        }
    }

    /**
     * Accepts any Resource type because only its status and error are read; SUCCESS and LOADING
     * are ignored.
     */
    private fun handleResourceError(resource: Resource<*>?) {
        if (resource == null) {
            return
        }

        if (resource.status == ResourceStatus.ERROR) {
            val message = resource.error?.getMessage() ?: ResourceError.getError(ResourceError.Type.UNKNOWN).getMessage()

            showErrorDialog(message)
        }
    }

    fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow behaves exactly like the back button and always reports the event
        // handled.
        onBackPressed()

        return true
    }

    /**
     * Only a successful add triggers a reload; onCancel only tracks, and onError tracks and shows
     * the message.
     */
    override fun onSuccess(paymentType: PaymentType) {
        trackAddingPaymentMethod(paymentType, TrackingEvent.Action.PaymentAddMethod.Result.SUCCESS)

        // Reload payment methods list
        viewModel.pullPaymentMethods()
    }

    override fun onCancel(paymentType: PaymentType) {
        trackAddingPaymentMethod(paymentType, TrackingEvent.Action.PaymentAddMethod.Result.CANCEL)
    }

    override fun onError(paymentType: PaymentType, message: String) {
        trackAddingPaymentMethod(paymentType, TrackingEvent.Action.PaymentAddMethod.Result.FAIL)

        showErrorDialog(message)
    }

    /**
     * Every add event here is tagged with the PROFILE source, and the payment type is sent as its
     * enum name.
     */
    private fun trackAddingPaymentMethod(paymentType: PaymentType, paymentMethodAddingResult: TrackingEvent.Action.PaymentAddMethod.Result) {
        Track.action(TrackingEvent.Action.PaymentAddMethod(
            TrackingEvent.Action.PaymentAddMethod.Source.PROFILE,
            paymentMethodAddingResult,
            paymentType.name
        ))
    }

    private fun trackChangingPreferredPaymentMethod(paymentMethod: PaymentMethod) {
        // The whole payment method is passed to the tracking data wrapper.
        Track.action(TrackingEvent.Action.PreferredPaymentMethodChanged(TrackingEvent.Action.PreferredPaymentMethodChangedData(paymentMethod)))
    }

}
