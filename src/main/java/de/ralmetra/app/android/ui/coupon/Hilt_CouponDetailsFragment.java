/*
 * Base class for CouponDetailsFragment that uses the fragment_coupon_details layout, creates its
 * Hilt component manager on first use, and injects the fragment's fields once during onAttach.
 * getContext and onGetLayoutInflater hand out context wrappers tied to the fragment component, so
 * views inflated here can reach that component. componentInjected limits injection to a single
 * time even when both onAttach overloads run.
 */
package de.ralmetra.app.android.ui.coupon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import de.ralmetra.app.android.R;

public abstract class Hilt_CouponDetailsFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created once, on the first attach or getContext call after a base context exists, and then
   * reused.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean componentInjected;

  /**
   * Must be volatile for the double-checked locking in componentManager, so other threads never
   * see a partly built manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Dedicated lock, so the synchronized block never contends with other code that locks on the
   * fragment.
   */
  public final Object componentLock = new Object();

  // Whether the fragment getContext() fix is disabled
  public boolean contextWrapperComponentInjected;

  public Hilt_CouponDetailsFragment() {
    // The layout id passed to Fragment is inflated by the default onCreateView.
    super(R.layout.fragment_coupon_details);
  }
    @Override
    public final FragmentComponentManager componentManager() {
        // The first null check skips locking once the manager exists, and the second check inside
        // the lock stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }


  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Both fields are set together, so the flag is meaningful only after a wrapper exists.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperComponentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before the first attach the result is null. After the fragment is detached, the old wrapper
    // is returned only when the getContext fix is disabled; otherwise the result is null.
    if (super.getContext() == null && !contextWrapperComponentInjected) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory, so Hilt view models of this fragment resolve through the
    // component while others fall back to the default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The flag is set before injecting, so a later onAttach skips injection even if this one
    // threw.
    if (!componentInjected) {
      componentInjected = true;
      ((CouponDetailsFragment_GeneratedInjector) generatedComponent()).injectCouponDetailsFragment(
          (CouponDetailsFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the component-aware wrapper, so views inflated through it get
    // their dependencies from this fragment's component.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach to a different activity fails here, because the existing wrapper and
    // injected fields belong to the first activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!componentInjected) {
      componentInjected = true;
      ((CouponDetailsFragment_GeneratedInjector) generatedComponent()).injectCouponDetailsFragment(
          (CouponDetailsFragment) this);
    }
  }
}
