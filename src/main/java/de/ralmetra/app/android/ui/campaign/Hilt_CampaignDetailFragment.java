/*
 * Base class that gives CampaignDetailFragment, which it casts itself to, Hilt field injection and
 * a Hilt-aware context. On attach it builds the context wrapper once, then injects through the
 * generated component, guarded by the injected flag so this happens only once. The component
 * manager is created lazily under a lock. getContext and the layout inflater both use wrappers
 * from FragmentComponentManager, so lookups and inflated views see the fragment's component. The
 * constructor passes R.layout.fragment_campaign_detail to Fragment as the view's layout.
 */
package de.ralmetra.app.android.ui.campaign;

import android.content.ContextWrapper;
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

public abstract class Hilt_CampaignDetailFragment extends Fragment implements GeneratedComponentManagerHolder {
   /**
    * volatile so that the unlocked first null check in componentManager and generatedComponent
    * sees a manager fully built by another thread.
    */
   public volatile FragmentComponentManager componentManager;
   public ContextWrapper contextWrapper;
   /**
    * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled when the wrapper is made.
    * getContext reads it to decide what to return once the host context is gone.
    */
   public boolean contextFixApplied = false;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_CampaignDetailFragment() {
      super(R.layout.fragment_campaign_detail);
   }

   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         // Runs only while contextWrapper is null, so the first call fixes both the wrapper and
         // the flag for the fragment's lifetime.
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

    @Override
    public final FragmentComponentManager componentManager() {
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
   public final Context getContext() {
      boolean hasContext;
      if (super.getContext() != null) {
         hasContext = true;
      } else {
         hasContext = false;
      }

      Context context;
      // With no host context and the flag false this returns null, as Fragment.getContext does
      // when not attached. Otherwise every call returns the same wrapper.
      if (!hasContext && !this.contextFixApplied) {
         context = null;
      } else {
         this.ensureContextWrapper();
         context = this.contextWrapper;
      }

      return context;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      // The injected flag keeps injection to a single run even when both onAttach overloads
      // execute or the fragment is attached again.
      if (!this.injected) {
         this.injected = true;
         ((CampaignDetailFragment_GeneratedInjector)this.generatedComponent()).injectCampaignDetailFragment((CampaignDetailFragment)this);
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // An existing wrapper must resolve to the activity now being attached. Reattaching to
      // another activity fails here, because the injected fields came from the first activity's
      // graph.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((CampaignDetailFragment_GeneratedInjector)this.generatedComponent()).injectCampaignDetailFragment((CampaignDetailFragment)this);
      }

   }
}
