/*
 * Fills the injected fields of BaseActivity from three providers and gathers static helpers used
 * across the app. These are setters for the injected fields of RalmetraApplication,
 * DeepLinkHandler, BirthdayUploader and SyncWorker, small context utilities, and dialog builders.
 * The three public dialog builders differ only in the arguments they hand to the private
 * createDialog. That method resolves the texts, attaches the buttons and shows the dialog before
 * returning it. Every helper sits in the companion object under JvmStatic, so Java and Kotlin
 * callers reach it without an instance.
 */
package de.ralmetra.app.android.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.MembersInjector
import dagger.internal.DaggerGenerated
import dagger.internal.InjectedFieldSignature
import de.ralmetra.app.android.R
import de.ralmetra.app.android.account.AccountManager
import de.ralmetra.app.android.account.ProfileManager
import de.ralmetra.app.android.babyworld.children.ChildRepository
import de.ralmetra.app.android.campaign.CampaignRepository
import de.ralmetra.app.android.coupon.CouponManager
import de.ralmetra.app.android.scanandgo.SGController
import de.ralmetra.app.android.shopping.ShoppingManager
import io.objectbox.BoxStore
import javax.inject.Provider

/**
 * Members injection of [BaseActivity], together with injection setters of other core classes
 * and some dialog and context helpers.
 */
@DaggerGenerated
class BaseActivity_MembersInjector(
    private val couponManagerProvider: Provider<CouponManager>,
    private val shoppingManagerProvider: Provider<ShoppingManager>,
    private val deepLinkHandlerProvider: Provider<DeepLinkHandler>
) : MembersInjector<BaseActivity> {

    /**
     * Sets the coupon manager, the shopping manager and the deep link handler in that order. Each
     * provider is asked for its value at the moment of injection; this injector keeps none of
     * them.
     */
    override fun injectMembers(instance: BaseActivity) {
        injectCouponManager(instance, couponManagerProvider.get())
        injectShoppingManager(instance, shoppingManagerProvider.get())
        injectDeepLinkHandler(instance, deepLinkHandlerProvider.get())
    }

    companion object {

        /**
         * Returns the context itself if it is an activity, otherwise the base context of a wrapper.
         */
        @JvmStatic
        fun unwrapContext(context: Context): Context {
            // An Activity is returned as is even though it is itself a ContextWrapper; without
            // this check the activity's base context would come back instead.
            if (context is Activity) {
                return context
            }
            // Only one level is unwrapped: a wrapper around a wrapper around an activity yields
            // the inner wrapper, not the activity. A plain Context comes back unchanged.
            return if (context is ContextWrapper) context.baseContext else context
        }

        @JvmStatic
        fun createAdIdInfoSupplier(context: Context): AdIdInfoSupplier {
            // Returns a new ContextAdIdInfoSupplier over the given context on every call.
            return ContextAdIdInfoSupplier(context)
        }

        /**
         * Creates a simple dialog having an OK button and a message to display.
         * @param context Context.
         * @param messageRes Message resource to display.
         * @param positiveListener Listener for clicking on the "OK" button.
         * @return A new AlertDialog.
         */
        @JvmStatic
        fun createSimpleDialog(
            context: Context,
            @StringRes messageRes: Int? = null,
            positiveListener: ((DialogInterface, Int) -> Unit)? = null,
            message: String? = null,
            @StringRes titleRes: Int? = null,
            title: String? = null,
            @StringRes positiveRes: Int = R.string.ok,
            cancelable: Boolean = false
        ): AlertDialog {
            // Passes hasNegative as false, so the stop text given here is never shown and the
            // dialog has only its positive button. With no listener, that button just closes the
            // dialog.
            return createDialog(
                context, titleRes, title, messageRes, message, null, positiveRes,
                positiveListener, false, R.string.stop, null, cancelable
            )
        }

        @JvmStatic
        fun getThemeColor(context: Context, @AttrRes resId: Int): Int {
            // Resolves the theme attribute with references followed, so an attribute pointing at a
            // color resource leaves the final color value in data rather than the resource id.
            val value = TypedValue()
            context.theme.resolveAttribute(resId, value, true)
            return value.data
        }

        @JvmStatic
        fun hasPermission(context: Context, permission: String): Boolean {
            // Zero is PackageManager.PERMISSION_GRANTED, so any other result, including a denied
            // permission, gives false.
            return ContextCompat.checkSelfPermission(context, permission) == 0
        }

        /**
         * Creates a confirm dialog having an OK button, a cancel button and a message to display.
         * @param context Context.
         * @param positiveListener Listener for clicking on the "OK" button.
         * @param negativeListener Listener for clicking on the "Cancel" button.
         * @return A new AlertDialog.
         */
        @JvmStatic
        fun createConfirmDialog(
            context: Context,
            @StringRes messageRes: Int? = null,
            positiveListener: ((DialogInterface, Int) -> Unit)? = null,
            message: String? = null,
            @StringRes titleRes: Int? = null,
            title: String? = null,
            @StringRes positiveRes: Int = R.string.ok,
            @StringRes negativeRes: Int = R.string.stop,
            negativeListener: ((DialogInterface, Int) -> Unit)? = null,
            cancelable: Boolean = false
        ): AlertDialog {
            // Always asks for a negative button labelled by negativeRes. The message and title may
            // each come from either a resource or a string.
            return createDialog(
                context, titleRes, title, messageRes, message, null, positiveRes,
                positiveListener, true, negativeRes, negativeListener, cancelable
            )
        }

        @JvmStatic
        fun createViewDialog(
            context: Context,
            view: View,
            positiveListener: ((DialogInterface, Int) -> Unit)? = null,
            @StringRes titleRes: Int? = null,
            title: String? = null,
            @StringRes positiveRes: Int = R.string.ok,
            hasNegative: Boolean = true,
            @StringRes negativeRes: Int = R.string.stop,
            negativeListener: ((DialogInterface, Int) -> Unit)? = null,
            cancelable: Boolean = false
        ): AlertDialog {
            // Passes no message at all, so the custom view fills the dialog body. The negative
            // button appears unless hasNegative is false.
            return createDialog(
                context, titleRes, title, null, null, view, positiveRes,
                positiveListener, hasNegative, negativeRes, negativeListener, cancelable
            )
        }

        // Builds and shows the dialog; explicit texts take precedence over their resources.
        private fun createDialog(
            context: Context,
            @StringRes titleRes: Int?,
            title: String?,
            @StringRes messageRes: Int?,
            message: String?,
            view: View?,
            @StringRes positiveRes: Int,
            positiveListener: ((DialogInterface, Int) -> Unit)?,
            hasNegative: Boolean,
            @StringRes negativeRes: Int,
            negativeListener: ((DialogInterface, Int) -> Unit)?,
            cancelable: Boolean
        ): AlertDialog {
            // When both the string and its resource are null, the result is null and the dialog
            // has no message; the title on the next line follows the same rule.
            val mMessage = message ?: messageRes?.let { context.getString(it) }
            val mTitle = title ?: titleRes?.let { context.getString(it) }
            // A null listener becomes a null OnClickListener, so the button still appears and
            // simply closes the dialog when pressed.
            val materialAlertBuilder = MaterialAlertDialogBuilder(context)
                .setTitle(mTitle)
                .setMessage(mMessage)
                .setView(view)
                .setPositiveButton(positiveRes, positiveListener?.let { listener ->
                    DialogInterface.OnClickListener { dialog, which -> listener(dialog, which) }
                })
            // With cancelable false, back presses and outside touches do not close the dialog, so
            // it goes away only through a button.
            materialAlertBuilder.setCancelable(cancelable)
            // The negative button is added only on request. Its label is always a resource, with
            // no string override as there is for title and message.
            if (hasNegative) {
                materialAlertBuilder.setNegativeButton(negativeRes, negativeListener?.let { listener ->
                    DialogInterface.OnClickListener { dialog, which -> listener(dialog, which) }
                })
            }
            // show creates and displays the dialog in one step, so callers receive a dialog
            // already on screen and need not call show again.
            return materialAlertBuilder.show()
        }

        /**
         * This setter and the two after it fill RalmetraApplication's injected fields. The
         * annotation names the field each one writes.
         */
        @JvmStatic
        @InjectedFieldSignature("de.ralmetra.app.android.core.RalmetraApplication.boxStore")
        fun setBoxStore(instance: RalmetraApplication, boxStore: BoxStore) {
            instance.boxStore = boxStore
        }

        @JvmStatic
        @InjectedFieldSignature("de.ralmetra.app.android.core.RalmetraApplication.scanAndGoController")
        fun setScanAndGoController(instance: RalmetraApplication, scanAndGoController: SGController) {
            instance.scanAndGoController = scanAndGoController
        }

        @JvmStatic
        @InjectedFieldSignature("de.ralmetra.app.android.core.RalmetraApplication.pushManager")
        fun setPushManager(instance: RalmetraApplication, pushManager: PushManager) {
            instance.pushManager = pushManager
        }

        /**
         * These three are the setters injectMembers uses for BaseActivity. They can also be called
         * directly to set a single field.
         */
        @JvmStatic
        @InjectedFieldSignature("de.ralmetra.app.android.core.BaseActivity.couponManager")
        fun injectCouponManager(instance: BaseActivity, couponManager: CouponManager) {
            instance.couponManager = couponManager
        }

        @JvmStatic
        @InjectedFieldSignature("de.ralmetra.app.android.core.BaseActivity.shoppingManager")
        fun injectShoppingManager(instance: BaseActivity, shoppingManager: ShoppingManager) {
            instance.shoppingManager = shoppingManager
        }

        @JvmStatic
        @InjectedFieldSignature("de.ralmetra.app.android.core.BaseActivity.deepLinkHandler")
        fun injectDeepLinkHandler(instance: BaseActivity, deepLinkHandler: DeepLinkHandler) {
            instance.deepLinkHandler = deepLinkHandler
        }

        /**
         * The next five setters fill DeepLinkHandler's fields, one dependency each.
         */
        @JvmStatic
        @InjectedFieldSignature("de.ralmetra.app.android.core.DeepLinkHandler.campaignRepository")
        fun setCampaignRepository(instance: DeepLinkHandler, campaignRepository: CampaignRepository) {
            instance.campaignRepository = campaignRepository
        }

        @JvmStatic
        @InjectedFieldSignature("de.ralmetra.app.android.core.DeepLinkHandler.childRepository")
        fun setChildRepository(instance: DeepLinkHandler, childRepository: ChildRepository) {
            instance.childRepository = childRepository
        }

        @JvmStatic
        @InjectedFieldSignature("de.ralmetra.app.android.core.DeepLinkHandler.couponManager")
        fun setCouponManager(instance: DeepLinkHandler, couponManager: CouponManager) {
            instance.couponManager = couponManager
        }

        @JvmStatic
        @InjectedFieldSignature("de.ralmetra.app.android.core.DeepLinkHandler.profileManager")
        fun setProfileManager(instance: DeepLinkHandler, profileManager: ProfileManager) {
            instance.profileManager = profileManager
        }

        @JvmStatic
        @InjectedFieldSignature("de.ralmetra.app.android.core.DeepLinkHandler.accountManager")
        fun setAccountManager(instance: DeepLinkHandler, accountManager: AccountManager) {
            instance.accountManager = accountManager
        }

        /**
         * This setter and the next fill BirthdayUploader's fields. setUploaderProfileManager
         * writes the same-named field there that setProfileManager writes for DeepLinkHandler.
         */
        @JvmStatic
        @InjectedFieldSignature("de.ralmetra.app.android.core.BirthdayUploader.networkMonitor")
        fun setNetworkMonitor(instance: BirthdayUploader, networkMonitor: NetworkMonitor) {
            instance.networkMonitor = networkMonitor
        }

        @JvmStatic
        @InjectedFieldSignature("de.ralmetra.app.android.core.BirthdayUploader.profileManager")
        fun setUploaderProfileManager(instance: BirthdayUploader, profileManager: ProfileManager) {
            instance.profileManager = profileManager
        }

        /**
         * Fills SyncWorker's sync manager, the only field this object sets for that class.
         */
        @JvmStatic
        @InjectedFieldSignature("de.ralmetra.app.android.core.SyncWorker.syncManager")
        fun setSyncManager(instance: SyncWorker, syncManager: SyncManager) {
            instance.syncManager = syncManager
        }
    }
}
