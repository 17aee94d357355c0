/*
 * Hosts tab fragments in the R.id.fragment container, driven by a BottomNavigationView whose menu
 * ids map to BottomNavigationDisplayModel entries from createDisplayModels. Selecting a tab
 * replaces the container's fragment. An OpenFragmentEvent for a class that is not a tab detaches
 * everything and adds a stand-alone fragment on top, and back presses pop that fragment.
 * lastSelectedItemsStack records earlier tab ids so that back walks through them, and
 * suppressNextSelection lets a programmatic setSelectedItemId skip the listener once. Each shown
 * fragment becomes the back-handler target and is reported to analytics, and the selected item,
 * history and screen name survive recreation through Icepick.
 */
package de.ralmetra.app.android.bottomnavigation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.firebase.ScreenName;
import de.ralmetra.app.android.rating.AppRatingController;
import de.ralmetra.app.android.util.EventBusHelper;

import icepick.Icepick;
import icepick.State;

import java.util.List;
import java.util.Objects;
import java.util.Stack;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Subclasses supply the id-to-model map through createDisplayModels and the starting tab through
 * getDefaultItemId.
 */
public abstract class BottomNavigationActivity extends BaseActivity {

    public static final int DEFAULT_ITEM_INDEX = 0;

    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigationView;

    @BindView(R.id.menu_coupons)
    View couponsMenuView;

    @Inject
    AppRatingController appRatingController;

    @State
    String screenName;

    /**
     * Menu item id of the selected tab; it is pushed onto lastSelectedItemsStack before it
     * changes.
     */
    @IdRes
    @State
    protected int currentSelectedItem;

    protected Fragment currentFragment;

    /**
     * Ids of earlier tabs, with the most recent on top; onCreate creates it empty on a fresh
     * start, otherwise Icepick restores it from the comma-joined string IntStackBundler writes.
     */
    @State(IntStackBundler.class)
    Stack<Integer> lastSelectedItemsStack;

    /**
     * True only while onBackPressed selects a popped id, so switchToTab does not push the tab
     * being left back onto the stack.
     */
    private boolean navigatingBack;

    /**
     * Set just before a programmatic setSelectedItemId when the right fragment is already in
     * place; the next switchToTab or handleItemReselected clears it and does nothing else.
     */
    private boolean suppressNextSelection;

    /**
     * Set in onCreate when a saved bundle exists, so initToolbar skips the selection that would
     * build a fresh tab fragment.
     */
    private boolean restoredFromState;

    /**
     * Keyed by menu item id and built in initToolbar, so any code that reads it must run after
     * that.
     */
    private SparseArray<BottomNavigationDisplayModel> displayModels;
    /**
     * Rebuilt by setBackHandler whenever a fragment is shown; onBackPressed goes on only when it
     * returns true.
     */
    private Callable<Boolean> backHandler;

    public BottomNavigationActivity() {
        Injector.getAppComponent().injectBottomNavigationActivity(this);
    }

    /**
     * Removes the last fragment in the manager's list with an exit animation and reattaches the
     * one before it. If that fragment is a tab, its display model is found by exact class match
     * and its menu item is selected with suppression, so no new fragment is created.
     */
    private void popFragment() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final List<Fragment> fragments = fragmentManager.getFragments();

        if (!fragments.isEmpty()) {
            @SuppressLint("CommitTransaction") final FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.setCustomAnimations(0, R.anim.activity_right_to_left_out);
            ft.remove(fragments.get(fragments.size() - 1));

            Fragment backFragment = null;
            // With a single fragment, nothing is reattached and backHandler keeps its old target.
            if (fragments.size() >= 2) {
                backFragment = fragments.get(fragments.size() - 2);
                ft.attach(backFragment);
                setBackHandler(backFragment);
            }

            ft.commit();

            if (backFragment != null) {
                if (backFragment instanceof BottomNavigationFragment) {
                    for (int i = 0; i < displayModels.size(); i++) {
                        BottomNavigationDisplayModel model = displayModels.get(displayModels.keyAt(i));
                        if (model.getFragmentClass() == backFragment.getClass()) {
                            int menuItemId = model.getItemId();
                            // setSelectedItemId invokes the selection listener, which would
                            // otherwise build a second instance of the tab being returned to.
                            suppressNextSelection = true;
                            bottomNavigationView.setSelectedItemId(menuItemId);
                            break;
                        }
                    }
                }

                if (backFragment instanceof WaitsForComeback) {
                    ((WaitsForComeback) backFragment).onComeback();
                }
                trackFragmentScreen(backFragment);
            }
        }
    }

    /**
     * Builds the fragment for the menu item's display model, passing the model wrapped by Parcels
     * under the model class's simple name as arguments. It then records history, updates
     * currentSelectedItem and posts a TabChangedEvent.
     */
    private void switchToTab(final MenuItem menuItem) {
        // A programmatic selection sets this flag so that the following selection callback is ignored once.
        boolean shouldSuppressSelection = suppressNextSelection;
        if (shouldSuppressSelection) {
            suppressNextSelection = false;
        }

        if (shouldSuppressSelection) {
            return;
        }

        final Fragment currentFragment = getCurrentFragment();
        // An empty container means the first tab is being shown, so nothing is pushed and no event
        // is posted.
        final boolean isInitialLaunch = currentFragment == null;

        BottomNavigationDisplayModel itemDisplayModel = displayModels.get(menuItem.getItemId());
        Bundle arguments = new Bundle();
        arguments.putParcelable(BottomNavigationDisplayModel.class.getSimpleName(), Parcels.wrap(itemDisplayModel));
        // createAndAddFragment also rebinds backHandler and tracks the new screen.
        Fragment newFragment = createAndAddFragment(itemDisplayModel.getFragmentClass(), arguments);

        // Example: on tab A, selecting B pushes A; back then pops A with navigatingBack true, so B
        // is not pushed and the stack shrinks by one.
        if (!navigatingBack && !isInitialLaunch) {
            lastSelectedItemsStack.push(currentSelectedItem);
        }

        currentSelectedItem = menuItem.getItemId();

        if (!isInitialLaunch) {
            // Both casts require the old and new fragments to implement WithScreenName.
            ScreenName currentScreenName = ((WithScreenName) currentFragment).getScreenName();
            ScreenName newScreenName = ((WithScreenName) newFragment).getScreenName();
            EventBus.getDefault().post(new TabChangedEvent(currentScreenName, newScreenName));
        }

        // Each real tab switch counts as one event for the rating controller.
        appRatingController.incrementEventCount();
    }

    /**
     * Looks up the tab's fragment by its class-name tag. If the fragment exists and others sit
     * beside it, one transaction removes every other fragment and attaches this one, and then the
     * back handler and screen tracking move to it. A tab fragment then gets onReselected. When no
     * fragment carries the tag, the call falls back to a normal switch.
     */
    public static void handleItemReselected(
            BottomNavigationActivity activity, MenuItem menuItem) {
        boolean shouldSuppressSelection = activity.suppressNextSelection;
        if (shouldSuppressSelection) {
            activity.suppressNextSelection = false;
        }
        if (!shouldSuppressSelection) {
            String name = activity.displayModels.get(menuItem.getItemId()).getFragmentClass().getName();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // This is the same tag createAndAddFragment assigns, so only one fragment per class
            // can be found this way.
            Fragment fragmentToShow = fragmentManager.findFragmentByTag(name);

            if (fragmentToShow != null) {
                List<Fragment> fragments = fragmentManager.getFragments();
                // When only the tab fragment is present, nothing is removed and only onReselected
                // runs.
                if (fragments.size() > 1) {
                    @SuppressLint("CommitTransaction") final FragmentTransaction ft = fragmentManager.beginTransaction();
                    for (Fragment fragment : fragments) {
                        if (Objects.equals(fragmentToShow, fragment)) {
                            ft.attach(fragment);
                        } else {
                            ft.remove(fragment);
                        }
                    }
                    // onComeback runs before commit, while the transaction is still pending.
                    if (fragmentToShow instanceof WaitsForComeback) {
                        ((WaitsForComeback) fragmentToShow).onComeback();
                    }
                    ft.commit();
                    activity.setBackHandler(fragmentToShow);
                    activity.trackFragmentScreen(fragmentToShow);
                }
                if (fragmentToShow instanceof BottomNavigationFragment) {
                    ((BottomNavigationFragment)fragmentToShow).onReselected();
                }
            } else {
                activity.switchToTab(menuItem);
            }
        }
    }

    /**
     * Creates and adds a fragment to the activity.
     *
     * @param fragmentClass The fragment class
     * @param arguments The initial fragment arguments, optional
     */
    @NonNull
    private Fragment createAndAddFragment(
            @NonNull Class<? extends Fragment> fragmentClass, Bundle arguments) {
        FragmentManager fm = getSupportFragmentManager();
        @SuppressLint("CommitTransaction") final FragmentTransaction ft = fm.beginTransaction();

        String tag = fragmentClass.getName();
        // The tag is the class name, which findFragmentByTag in handleItemReselected relies on.
        Fragment fragment = Fragment.instantiate(this, tag, arguments);

        // Tab fragments replace the container's contents. Any other fragment detaches the rest and
        // is added on top, leaving them in the manager so popFragment can reattach the previous
        // one.
        if (fragment instanceof BottomNavigationFragment) {
            // Replace fragment without backstack
            ft.replace(R.id.fragment, fragment, tag);
        } else {
            // Detach all fragments in it
            List<Fragment> fragments = fm.getFragments();
            for (Fragment fr : fragments) {
                ft.detach(fr);
            }
            // Set after the detaches, so only the added fragment gets the enter animation.
            ft.setCustomAnimations(R.anim.activity_left_to_right_in, 0);
            ft.add(R.id.fragment, fragment, tag);

            // Inner navigation to bottom navigation
            if (arguments != null) {
                // A stand-alone fragment may name a tab to highlight, where 0 means none;
                // suppression keeps the selection from building a tab fragment over it.
                int itemToSelect = arguments.getInt("select item id", 0);
                if (itemToSelect != 0) {
                    suppressNextSelection = true;
                    bottomNavigationView.setSelectedItemId(itemToSelect);
                }
            }
        }
        // The back handler and screen tracking follow the fragment just shown.
        setBackHandler(fragment);
        ft.commit();
        trackFragmentScreen(fragment);
        return fragment;
    }

    private void setBackHandler(Fragment fragment) {
        // The lambda captures the fragment. It yields true for a fragment without
        // SupportsBackNavigation, otherwise that fragment's onBackPressed result, and false means
        // the fragment consumed the press.
        backHandler = () -> !(fragment instanceof SupportsBackNavigation) || ((SupportsBackNavigation) fragment).onBackPressed();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();

        // The models must exist before any selection, since switchToTab reads them.
        displayModels = createDisplayModels();
        // The listener is not attached yet, so this call only highlights the item without building
        // a fragment.
        bottomNavigationView.setSelectedItemId(currentSelectedItem);
        bottomNavigationView.setOnItemSelectedListener(this::onNavigationItemSelected);
        if (!restoredFromState) {
            // Only on a fresh start is the item selected again with the listener attached, so the
            // first tab's fragment gets built; after recreation the fragment manager already holds
            // the fragments.
            bottomNavigationView.setSelectedItemId(currentSelectedItem);
        }
        bottomNavigationView.setOnItemReselectedListener(item -> handleItemReselected(this, item));
    }

    public Fragment getCurrentFragment() {
        // Returns the topmost fragment in the container, or null before the first tab is shown.
        return getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    protected abstract SparseArray<BottomNavigationDisplayModel> createDisplayModels();

    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        switchToTab(menuItem);
        // Returning true tells the view to show the item as selected.
        return true;
    }

    protected void trackFragmentScreen(@NonNull Fragment fragment) {
        currentFragment = fragment;
        ScreenName screenName = ((WithScreenName) fragment).getScreenName();
        this.screenName = screenName.name();
        analyticsController.setCurrentScreen(this, screenName);
    }

    protected void setBadgeVisible(@IdRes int itemId, boolean visible) {
        // The badge is created on first use for that item id.
        bottomNavigationView.getOrCreateBadge(itemId).setVisible(visible);
    }

    public void selectItem(@IdRes int itemId) {
        // Goes through the same listeners as a tap.
        bottomNavigationView.setSelectedItemId(itemId);
    }

    @Override
    public void onBackPressed() {
        // A stand-alone fragment is popped. Otherwise, if there is something in the stack,
        // back button will take you back to the last selected item.
        // If stack is empty, then a normal back button press is executed.
        try {
            // A false result means the fragment handled the press itself, so nothing else happens.
            if (backHandler.call()) {
                if (getCurrentFragment() instanceof BottomNavigationFragment) {
                    if (!lastSelectedItemsStack.isEmpty()) {
                        navigatingBack = true;
                        // The listener runs inside this call, so the flag can be cleared right
                        // after it.
                        bottomNavigationView.setSelectedItemId(lastSelectedItemsStack.pop());
                        navigatingBack = false;
                    } else {
                        super.onBackPressed();
                    }
                } else {
                    // The top fragment is stand-alone, so it is popped instead of changing tabs.
                    popFragment();
                }
            }
        } catch (Exception e) {
            // Any failure, including one from the fragment's handler, is logged and the press is
            // dropped.
            Timber.e(e, "Back navigation support failed: %s", e.getMessage());
        }
    }

    /**
     * The menu id selected on first launch.
     */
    protected abstract int getDefaultItemId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getAppComponent().injectBottomNavigationActivity(this);
        // A fresh start uses the default item and an empty history; otherwise Icepick restores
        // currentSelectedItem, the stack and screenName.
        if (savedInstanceState == null) {
            currentSelectedItem = getDefaultItemId();
            lastSelectedItemsStack = new Stack<>();
        } else {
            restoredFromState = true;
            Icepick.restoreInstanceState(this, savedInstanceState);
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(@NonNull OpenFragmentEvent event) {
        Class<BottomNavigationFragment> fragmentBaseClass = BottomNavigationFragment.class;
        Class fragmentClass = event.getFragmentClass();
        if (fragmentBaseClass.isAssignableFrom(fragmentClass)) {
            // Open the given one in bottom navigation
            for (int i = 0; i < displayModels.size(); i++) {
                BottomNavigationDisplayModel model = displayModels.get(displayModels.keyAt(i));
                if (model.getFragmentClass() == fragmentClass) {
                    int itemId = model.getItemId();
                    MenuItem menuItem = ((MenuBuilder) bottomNavigationView.getMenu()).findItem(itemId);
                    // A model whose item is missing from the menu lets the search go on, which can
                    // end in the warning.
                    if (menuItem != null) {
                        // The selection listener (or, for the selected tab, the reselection
                        // listener) does the switch.
                        bottomNavigationView.setSelectedItemId(itemId);
                        return;
                    }
                }
            }
            Timber.w("Could not find any menu item for fragment class %s", fragmentClass.getName());
        } else {
            // Open the given one as a stand-alone fragment
            createAndAddFragment(fragmentClass, event.getArguments());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Unregistering here means events posted while paused never reach this activity.
        EventBusHelper.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBusHelper.register(this);

        // On the first resume no name is stored yet, so it is taken from the current fragment.
        if (screenName == null) {
            screenName = ((WithScreenName) getCurrentFragment()).getScreenName().name();
        }
        // The stored string is turned back into the enum for analytics and written back as its
        // name.
        ScreenName screenNameEnum = ScreenName.valueOf(screenName);
        screenName = screenNameEnum.name();
        analyticsController.setCurrentScreen(this, screenNameEnum);

        // backHandler is not saved with state, so a recreated activity gets it bound here to the
        // current fragment.
        setBackHandler(getCurrentFragment());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Icepick writes the @State fields after the framework's own state.
        Icepick.saveInstanceState(this, outState);
    }
}
