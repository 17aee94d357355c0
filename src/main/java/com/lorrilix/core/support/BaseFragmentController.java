/*
 * Runs a stack of full-screen fragments for one flow: it inserts new fragments with an animation,
 * and on back press it animates and pops the current one. Two flags guard the animations.
 * mIsAnimationInProgress blocks new adds until the add animation reports its end, and while
 * mIsAnimatingFragmentTransition is set, a back press is only consumed. Focus moves by calling
 * onFocusLost on the outgoing top fragment and onFocusGain on the incoming one. After each pop a
 * back stack listener refreshes the status bar of the fragment left on top; the controller
 * registers itself as back stack handler on each add and unregisters after each pop.
 */
package com.lorrilix.core.support;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.lorrilix.core.home.HomeFragment;
import com.lorrilix.core.main.ScreenViewTracker;
import com.lorrilix.core.shopping_list.ShoppingListFragment;
import com.lorrilix.core.support.transitions.BaseFragmentTransitionManager;
import com.lorrilix.core.support.transitions.PushFromRightFragmentTransitionManager;

import java.util.ArrayList;

import javax.annotation.Nonnull;


public abstract class BaseFragmentController implements FragmentBackStackManager.BackStackHandler {

    @NonNull
    protected FragmentBackStackManager backStackManager;
    /**
     * Set when an add starts and cleared only by the add animation's end callback; while set,
     * addFragmentIfNoAnimationInProgress returns null.
     */
    private boolean mIsAnimationInProgress = false;
    /**
     * True from the start of a removal animation until its callback runs.
     */
    private boolean mIsAnimatingFragmentTransition = false;
    private final BaseFragmentInserter mFragmentInserter;
    private final ScreenViewTracker mScreenViewTracker;
    /**
     * Kept as one instance so onFragmentRemoved can remove it before adding it again, leaving at
     * most one registration.
     */
    private final FragmentManager.OnBackStackChangedListener mStatusBarRefreshListener = () -> refreshTopFragmentStatusBar(this);

    public BaseFragmentController(@NonNull FragmentBackStackManager fragmentBackStackManager, @NonNull BaseFragmentInserter baseFragmentInserter, @Nullable ScreenViewTracker screenViewTracker) {
        this.backStackManager = fragmentBackStackManager;
        this.mFragmentInserter = baseFragmentInserter;
        this.mScreenViewTracker = screenViewTracker;
    }

    /**
     * Scans the list returned by getFragments() from its end and returns the last entry that is not Glide's
     * request-manager fragment. That helper is never taken as the visible screen. Returns null
     * when the list is empty or holds only such fragments.
     */
    @Nullable
    private Fragment getTopFragment() {
        if (backStackManager.fragmentManager().getFragments().isEmpty()) {
            return null;
        }
        // Walks from the last entry down to index 0, fetching the list anew on each step.
        for (int i = backStackManager.fragmentManager().getFragments().size() - 1; i >= 0; i--) {
            Fragment fragment = backStackManager.fragmentManager().getFragments().get(i);
            if (!(fragment instanceof SupportRequestManagerFragment)) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * The fragment this controller shows; null means back presses are not handled and nothing is
     * popped.
     */
    @Nullable
    public abstract BaseFragment getFragment();

    private void markAddAnimationFinished(BaseFragment addedFragment) {
        mIsAnimationInProgress = false;
        addedFragment.onFocusGain();
    }

    /**
     * The listener removal at the end runs even when there is no fragment to pop.
     */
    private void popTopFragmentInternal() {
        if (getFragment() != null) {
            if (getFragment().getParentFragmentManager() != null) {
                Fragment topFragment = getTopFragment();
                if (topFragment instanceof BaseFragment) {
                    ((BaseFragment) topFragment).onFocusLost();
                }
                getFragment().getParentFragmentManager().popBackStack(); //pop
                onFragmentRemoved();
            }
        }
        onFragmentDisappearanceAnimationEnd();
    }

    /**
     * Only HomeFragment and ShoppingListFragment get their status bar color set, the latter from
     * its content view; any other top fragment is left as is.
     */
    private void refreshTopStatusBarColor() {
        if (backStackManager.fragmentManager() != null) {
            Fragment topFragment = getTopFragment();
            if (topFragment != null) {
                if (topFragment instanceof HomeFragment) {
                    HomeFragment topHomeFragment = (HomeFragment) topFragment;
                    topHomeFragment.setStatusBarColor(topHomeFragment.getRootView());
                } else if (topFragment instanceof ShoppingListFragment) {
                    ShoppingListFragment topShoppingListFragment = (ShoppingListFragment) topFragment;
                    topShoppingListFragment.setStatusBarColor(topShoppingListFragment.getContentView());
                }
            }
        }

    }

    @Nullable
    public final <T extends BaseFragment> T addFragmentIfNoAnimationInProgress(@NonNull BaseFragmentFactory<T> fragmentFactory) {
        // Callers get null while an add animation runs and must handle it.
        if (mIsAnimationInProgress) {
            return null;
        }

        T newFragment = fragmentFactory.create();
        newFragment.setScreenViewTracker(mScreenViewTracker);

        // Read before the insert, so it is the outgoing fragment; it loses focus and is handed to
        // the transition manager.
        Fragment topFragment = getTopFragment();
        if (topFragment instanceof BaseFragment) {
            ((BaseFragment) topFragment).onFocusLost();
        }

        BaseFragmentTransitionManager baseFragmentTransitionManager = createTransitionManager(topFragment, newFragment);
        // Raised before the insert and the animation start; only the animateAdd callback lowers it
        // and gives the new fragment focus.
        mIsAnimationInProgress = true;
        mFragmentInserter.insertFragment(newFragment);
        // Kept on the new fragment so onBackPressed can animate its removal.
        newFragment.setBaseFragmentTransitionManager(baseFragmentTransitionManager);
        baseFragmentTransitionManager.animateAdd(() -> finishAddAnimation(this, newFragment));
        backStackManager.getBackStackHelper().addBackStackListener(this);
        return newFragment;
    }

    public BaseFragmentTransitionManager createTransitionManager(@Nullable Fragment topFragment, @NonNull BaseFragment newFragment) {
        return new PushFromRightFragmentTransitionManager(topFragment, newFragment);
    }

    @Override
    public boolean onBackPressed() {
        if (getFragment() == null) {
            return false;
        }
        if (mIsAnimatingFragmentTransition) {
            return true; // consume
        }
        Runnable doAfterAnimationRunnable = () -> popTopFragment(this);
        if (getFragment().getBaseFragmentTransitionManager() != null) {
            mIsAnimatingFragmentTransition = true;
            // The cancelled flag is not checked: the pop runs whether the animation finished or
            // was cancelled.
            getFragment().getBaseFragmentTransitionManager().animateRemove(wasCancelled -> endTransitionAndRun(BaseFragmentController.this, doAfterAnimationRunnable, true));
            // Cleared at once, so this manager is not used for a second removal.
            getFragment().setBaseFragmentTransitionManager(null);
        } else {
            doAfterAnimationRunnable.run();
        }

        return true; // consumed
    }

    public void onFragmentDisappearanceAnimationEnd() {
        backStackManager.getBackStackHelper().removeBackStackListener(this);
    }

    @CallSuper
    public void onFragmentRemoved() {
        FragmentManager fragmentManager = backStackManager.fragmentManager();
        // registers a back stack listener that refreshes the status bar of the new top fragment
        fragmentManager.removeOnBackStackChangedListener(mStatusBarRefreshListener);
        fragmentManager.addOnBackStackChangedListener(mStatusBarRefreshListener);
        // Applies the pending pop now, so getTopFragment below sees the fragment that is on top
        // after it.
        fragmentManager.executePendingTransactions();

        if (backStackManager.fragmentManager() != null && getTopFragment() != null) {
            Fragment topFragment = getTopFragment();
            // Called directly on the new top fragment; for a BaseFragment this also runs
            // trackScreenIfNeeded.
            topFragment.onResume();
            if (topFragment instanceof BaseFragment) {
                ((BaseFragment) topFragment).onFocusGain();
            }
        }
    }

    private void endTransitionAndRunInternal(Runnable runnableWhenTransitionFinished, boolean fromBack) {
        // Lowered before the runnable runs, so the pop it triggers starts with no transition
        // marked as running.
        mIsAnimatingFragmentTransition = false;
        runnableWhenTransitionFinished.run();
    }

    /**
     * These static helpers forward to private methods and are what the lambdas in this class call.
     */
    public static void finishAddAnimation(BaseFragmentController controller, BaseFragment fragment) {
        controller.markAddAnimationFinished(fragment);
    }

    public static void endTransitionAndRun(BaseFragmentController controller, Runnable runnable, boolean fromBack) {
        controller.endTransitionAndRunInternal(runnable, fromBack);
    }

    public static void popTopFragment(BaseFragmentController baseFragmentController) {
        baseFragmentController.popTopFragmentInternal();
    }

    public static void refreshTopFragmentStatusBar(BaseFragmentController baseFragmentController) {
        baseFragmentController.refreshTopStatusBarColor();
    }

    public interface BaseFragmentFactory<T extends BaseFragment> {

        T create();
    }

    /**
     * Performs the actual fragment transaction; the controller only calls it and then starts the
     * add animation.
     */
    public interface BaseFragmentInserter {

        void insertFragment(@Nonnull BaseFragment fragment);
    }
}
