/*
 * Base fragment that inflates the cart layout and injects a CartFragment when it attaches. On
 * attach it wraps the host context once, then casts the component from a lazily created
 * FragmentComponentManager to the CartFragment entry point and injects through it. getContext and
 * onGetLayoutInflater return wrapped contexts instead of the raw host context, and the default
 * view model factory is wrapped as well.
 */
package de.ralmetra.app.android.ui.cart;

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

public abstract class Hilt_CartFragment extends Fragment implements GeneratedComponentManagerHolder {

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixApplied = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_CartFragment() {
    // Passes the layout resource to Fragment, which inflates it in onCreateView.
    super(R.layout.fragment_cart);
  }

  @Override
  public final Context getContext() {
    // Before the first attach the base context is null and the flag is false, so null is returned.
    // If initContextWrapper set contextFixApplied, the cached wrapper is returned even after the
    // base context is gone.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    // The wrapper is built once and cached, and later calls, including those from getContext,
    // reuse it.
    if (contextWrapper == null) {
      Context _context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(_context, this);
      // Read from the base context at the moment the wrapper is built, and not updated afterwards.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on the volatile field, shared with generatedComponent, so
        // concurrent first calls still create only one manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }


  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a context wrapper built from it, so views inflated for this
    // fragment get the wrapped context.
    return localInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    // super.onAttach runs first so that super.getContext is set before the wrapper is built around
    // it.
    super.onAttach(context);
    initContextWrapper();
    // Both onAttach overloads inject under this flag, so injection happens at most once per
    // fragment instance.
    if (!injected) {
      injected = true;
      ((CartFragment_GeneratedInjector) generatedComponent()).injectCartFragment((CartFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapperContext = contextWrapper;
    boolean isWrapContextsSame = wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity;
    // If a wrapper already exists from an earlier attach, it must resolve to the same activity;
    // otherwise checkState fails with the message shown.
    Preconditions.checkState(isWrapContextsSame, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((CartFragment_GeneratedInjector) generatedComponent()).injectCartFragment((CartFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to DefaultViewModelFactories.getFragmentFactory and returns
    // the factory it produces for this fragment's view models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
