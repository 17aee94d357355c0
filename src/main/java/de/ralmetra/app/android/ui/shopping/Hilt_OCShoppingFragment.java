/*
 * Hilt base for the shopping fragment: it inflates fragment_oc_shopping, wraps the host context
 * for Hilt, and injects OCShoppingFragment during attach. The fragment component manager is built
 * on first use under a lock and is shared by injection and the Hilt default view-model factory.
 * Within onAttach the wrapper is always created before inject runs, and the injected flag limits
 * injection to one run per instance even when both attach overloads fire.
 */
package de.ralmetra.app.android.ui.shopping;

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

public abstract class Hilt_OCShoppingFragment extends Fragment implements GeneratedComponentManagerHolder {
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * Volatile because generatedComponent reads it outside the lock before the double check.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Result of isFragmentGetContextFixDisabled; when true, getContext keeps handing out the
    * wrapper after detach.
    */
   public boolean contextFixApplied = false;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_OCShoppingFragment() {
      // Passing the layout id makes the Fragment base inflate fragment_oc_shopping itself.
      super(R.layout.fragment_oc_shopping);
   }

   @Override
   public final Context getContext() {
      // Returns null before attach, and after detach when the flag is false.
      if (super.getContext() == null && !this.contextFixApplied) {
         return null;
      }

      this.ensureContextWrapper();
      return this.contextWrapper;
   }

   public final FragmentComponentManager componentManager() {
       // generatedComponent() creates the manager on first use.
       generatedComponent();
       return componentManager;
   }


   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   private void inject() {
      // Marked before the injector call, so a repeated attach for the same host does nothing.
      if (!this.injected) {
         this.injected = true;
         OCShoppingFragment_GeneratedInjector hiltInternalInjector = (OCShoppingFragment_GeneratedInjector)this.generatedComponent();
         hiltInternalInjector.injectOCShoppingFragment((OCShoppingFragment)this);
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      // Throws if a wrapper already exists for a different activity, since its bindings would come
      // from the old host.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.inject();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.inject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The cloned inflater carries the Hilt wrapper, so views built from it see the fragment's
      // component.
      return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
