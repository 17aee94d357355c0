/*
 * Answers, for a given subscriber class, which of its methods receive which event types and on
 * which ThreadMode, using a fixed table instead of inspecting the class. createSubscribersFor
 * compares the class by identity against a list of known classes. On a match it builds a fresh
 * SubscriberMethod array through the inherited createSubscriberMethod, and any other class yields
 * null. Each row gives a method name, the event class its parameter takes and a thread mode, with
 * 0 and false passed in every row. The index holds no state, so calls may come in any order and
 * from any caller.
 */
package de.greenrobot.event;

import de.ralmetra.app.android.business.RemoteConfigUpdated;
import de.ralmetra.app.android.business.coupon.event.CouponsChangedEvent;
import de.ralmetra.app.android.business.coupon.event.WalletChangedEvent;
import de.ralmetra.app.android.business.shopping.ShoppingAuditTrailWrittenEvent;
import de.ralmetra.app.android.business.shopping.ShoppingManager;
import de.ralmetra.app.android.business.sync.SyncComponentDoneEvent;
import de.ralmetra.app.android.business.sync.SyncDoneEvent;
import de.ralmetra.app.android.business.sync.UpdateEvent;
import de.ralmetra.app.android.business.sync.UpdatesCampaign;
import de.ralmetra.app.android.business.wear.WearableSync;
import de.ralmetra.app.android.ui.account.RegistrationActivity;
import de.ralmetra.app.android.ui.account.event.EditorActionNextEvent;
import de.ralmetra.app.android.ui.babywelt.registration.AddressPicker;
import de.ralmetra.app.android.ui.babywelt.registration.BabyworldRegistrationAddressPresenter;
import de.ralmetra.app.android.ui.campaign.CampaignDetailFragment;
import de.ralmetra.app.android.ui.campaign.CampaignSubscribeDialogFragment;
import de.ralmetra.app.android.ui.campaign.CampaignsAdapterControl;
import de.ralmetra.app.android.ui.coupon.CouponDetailsViewModel;
import de.ralmetra.app.android.ui.coupon.CouponsFragment;
import de.ralmetra.app.android.ui.coupon.event.KeyboardStateChangedEvent;
import de.ralmetra.app.android.ui.event.PostMessageEvent;
import de.ralmetra.app.android.ui.main.MainActivity;
import de.ralmetra.app.android.ui.main.MainNavigationController;
import de.ralmetra.app.android.ui.main.ShowProfileEvent;
import de.ralmetra.app.android.ui.main.UpdateTabBadgesEvent;
import de.ralmetra.app.android.ui.product.ProductDetailsViewModel;
import de.ralmetra.app.android.ui.profile.address.AddressEditFragment;
import de.ralmetra.app.android.ui.promotion.BlaetterkatalogFragment;
import de.ralmetra.app.android.ui.promotion.BlaetterkatalogHandlePromotionGroup;
import de.ralmetra.app.android.ui.promotion.BlaetterkatalogNavigateUp;
import de.ralmetra.app.android.ui.promotion.BlaetterkatalogSaveLastPage;
import de.ralmetra.app.android.ui.promotion.BlaetterkatalogViewModel;
import de.ralmetra.app.android.ui.promotion.TogglePromotionOnShoppingListEvent;
import de.ralmetra.app.android.ui.scanner.ScannerActivity;
import de.ralmetra.app.android.ui.search.SearchResultFragment;
import de.ralmetra.app.android.ui.shared.controller.RemoteConfigLifecycleObserver;
import de.ralmetra.app.android.ui.shared.controller.lifecycle.AttentiveViewModel;
import de.ralmetra.app.android.ui.shopping.ShoppingListFragment;
import de.ralmetra.app.android.ui.wallet.ActivationsViewModel;
import de.ralmetra.app.android.ui.wallet.QrCodeManager;
import de.ralmetra.app.android.ui.wallet.event.QrCodeDeletedEvent;
import de.ralmetra.app.android.ui.wallet.event.QrCodeLoadedEvent;

/**
 * Holds no fields, so every result is rebuilt from the literal table on each call.
 */
class GeneratedSubscriberIndex extends SubscriberIndex {
    public GeneratedSubscriberIndex() {
        super();
    }

    /**
     * Matching uses ==, so a subclass of a listed class gets null rather than its parent's rows,
     * and each class in a hierarchy needs its own branch. The branches test distinct classes, so
     * reordering them changes no result. A new array is returned per call, so a caller may alter
     * it without affecting later answers.
     */
    @Override
public SubscriberMethod[] createSubscribersFor(Class<?> clazz) {
        // Handler names are free-form strings. This one is onNavigateUpEvent, and later rows use
        // onSaveLastPageId and onAddressSelected. Renaming a handler method means renaming its
        // string here too, since the string is the only link between row and method.
        if (clazz == BlaetterkatalogFragment.class) {
return new SubscriberMethod[]{
createSubscriberMethod(clazz, "onNavigateUpEvent", BlaetterkatalogNavigateUp.class, ThreadMode.MainThread, 0, false),
};
        } else if (clazz == ShoppingListFragment.class) {
// Three handlers share the name onEvent and differ only by parameter type.
// ShoppingAuditTrailWrittenEvent is delivered with BackgroundThread while the other two use
// PostThread, so each onEvent overload needs its own row with its exact event class and mode.
return new SubscriberMethod[]{
createSubscriberMethod(clazz, "onEvent", WalletChangedEvent.class, ThreadMode.PostThread, 0, false),
createSubscriberMethod(clazz, "onEvent", TogglePromotionOnShoppingListEvent.class, ThreadMode.PostThread, 0, false),
createSubscriberMethod(clazz, "onEvent", ShoppingAuditTrailWrittenEvent.class, ThreadMode.BackgroundThread, 0, false),
};
        } else if (clazz == AddressEditFragment.class) {
return new SubscriberMethod[]{
createSubscriberMethod(clazz, "onEvent", AddressPicker.AddressSelectedEvent.class, ThreadMode.PostThread, 0, false),
};
        } else if (clazz == CouponsFragment.class) {
// All four CouponsFragment rows use MainThread, and the array comes back in the order the rows are
// written.
return new SubscriberMethod[]{
createSubscriberMethod(clazz, "onEvent", SyncComponentDoneEvent.class, ThreadMode.MainThread, 0, false),
createSubscriberMethod(clazz, "onEvent", CouponsChangedEvent.class, ThreadMode.MainThread, 0, false),
createSubscriberMethod(clazz, "onEvent", KeyboardStateChangedEvent.class, ThreadMode.MainThread, 0, false),
createSubscriberMethod(clazz, "onEvent", SyncDoneEvent.class, ThreadMode.MainThread, 0, false),
};
        } else if (clazz == ScannerActivity.class) {
return new SubscriberMethod[]{
createSubscriberMethod(clazz, "onEvent", MainNavigationController.GlobalActionEvent.class, ThreadMode.PostThread, 0, false),
};
        } else if (clazz == ProductDetailsViewModel.class) {
return new SubscriberMethod[]{
createSubscriberMethod(clazz, "onEvent", WalletChangedEvent.class, ThreadMode.MainThread, 0, false),
};
        } else if (clazz == ActivationsViewModel.class) {
return new SubscriberMethod[]{
createSubscriberMethod(clazz, "onEvent", UpdatesCampaign.class, ThreadMode.BackgroundThread, 0, false),
};
        } else if (clazz == CampaignDetailFragment.class) {
// LegalsAcceptedEvent is also listed for CampaignsAdapterControl, so both classes are described as
// receivers of it, each with PostThread.
return new SubscriberMethod[]{
createSubscriberMethod(clazz, "onEvent", CampaignSubscribeDialogFragment.LegalsAcceptedEvent.class, ThreadMode.PostThread, 0, false),
};
        } else if (clazz == SearchResultFragment.class) {
return new SubscriberMethod[]{
createSubscriberMethod(clazz, "onEvent", SearchResultFragment.OpenTabEvent.class, ThreadMode.MainThread, 0, false),
};
        } else if (clazz == CampaignsAdapterControl.class) {
return new SubscriberMethod[]{
createSubscriberMethod(clazz, "onEvent", CampaignSubscribeDialogFragment.LegalsAcceptedEvent.class, ThreadMode.PostThread, 0, false),
};
        } else if (clazz == AttentiveViewModel.SyncHandler.class) {
// The nested SyncHandler is matched by its own Class object, so AttentiveViewModel itself has no
// branch here and gets null.
return new SubscriberMethod[]{
createSubscriberMethod(clazz, "onEvent", UpdateEvent.class, ThreadMode.BackgroundThread, 0, false),
createSubscriberMethod(clazz, "onEvent", SyncDoneEvent.class, ThreadMode.BackgroundThread, 0, false),
};
        } else if (clazz == CouponDetailsViewModel.class) {
return new SubscriberMethod[]{
createSubscriberMethod(clazz, "onEvent", TogglePromotionOnShoppingListEvent.class, ThreadMode.MainThread, 0, false),
};
        } else if (clazz == RemoteConfigLifecycleObserver.class) {
return new SubscriberMethod[]{
createSubscriberMethod(clazz, "onEvent", RemoteConfigUpdated.class, ThreadMode.MainThread, 0, false),
};
        } else if (clazz == MainActivity.class) {
// Modes are chosen per row: PostMessageEvent uses PostThread while the other three MainActivity
// rows use MainThread.
return new SubscriberMethod[]{
createSubscriberMethod(clazz, "onEvent", PostMessageEvent.class, ThreadMode.PostThread, 0, false),
createSubscriberMethod(clazz, "onEvent", ShowProfileEvent.class, ThreadMode.MainThread, 0, false),
createSubscriberMethod(clazz, "onEvent", SyncDoneEvent.class, ThreadMode.MainThread, 0, false),
createSubscriberMethod(clazz, "onEvent", UpdateTabBadgesEvent.class, ThreadMode.MainThread, 0, false),
};
        } else if (clazz == BlaetterkatalogViewModel.class) {
// Each event type maps to a differently named method of BlaetterkatalogViewModel, both on
// MainThread.
return new SubscriberMethod[]{
createSubscriberMethod(clazz, "onHandlePromotionGroupEvent", BlaetterkatalogHandlePromotionGroup.class, ThreadMode.MainThread, 0, false),
createSubscriberMethod(clazz, "onSaveLastPageId", BlaetterkatalogSaveLastPage.class, ThreadMode.MainThread, 0, false),
};
        } else if (clazz == RegistrationActivity.class) {
// The method name is only a string here. The delivery thread comes solely from the ThreadMode
// argument, whatever the name suggests.
return new SubscriberMethod[]{
createSubscriberMethod(clazz, "onEventMainThread", EditorActionNextEvent.class, ThreadMode.MainThread, 0, false),
};
        } else if (clazz == BabyworldRegistrationAddressPresenter.class) {
return new SubscriberMethod[]{
createSubscriberMethod(clazz, "onAddressSelected", AddressPicker.AddressSelectedEvent.class, ThreadMode.PostThread, 0, false),
};
        } else if (clazz == MainNavigationController.class) {
return new SubscriberMethod[]{
createSubscriberMethod(clazz, "onEvent", MainNavigationController.GlobalActionEvent.class, ThreadMode.PostThread, 0, false),
createSubscriberMethod(clazz, "onEvent", MainNavigationController.ToggleBottomNavigationEvent.class, ThreadMode.PostThread, 0, false),
};
        } else if (clazz == ShoppingManager.class) {
// Registers for the nested Trigger type, which is a different Class object from
// TogglePromotionOnShoppingListEvent as listed for ShoppingListFragment and
// CouponDetailsViewModel.
return new SubscriberMethod[]{
createSubscriberMethod(clazz, "onEvent", TogglePromotionOnShoppingListEvent.Trigger.class, ThreadMode.PostThread, 0, false),
};
        } else if (clazz == WearableSync.class) {
// Both WearableSync rows use Async.
return new SubscriberMethod[]{
createSubscriberMethod(clazz, "onEvent", QrCodeDeletedEvent.class, ThreadMode.Async, 0, false),
createSubscriberMethod(clazz, "onEvent", QrCodeLoadedEvent.class, ThreadMode.Async, 0, false),
};
        } else if (clazz == QrCodeManager.class) {
// Both rows use Async, including the one named onEventMainThread, because the mode is taken from
// the argument, not the name.
return new SubscriberMethod[]{
createSubscriberMethod(clazz, "onEvent", WalletChangedEvent.class, ThreadMode.Async, 0, false),
createSubscriberMethod(clazz, "onEventMainThread", SyncComponentDoneEvent.class, ThreadMode.Async, 0, false),
};
        } else {
            // Null, not an empty array, marks a class this index has no entry for. Every listed
            // class yields at least one row.
            return null;
        }
    }
}
