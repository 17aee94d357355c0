/*
 * Hilt base for the search results RecyclerView: its constructor injects SearchResultsView's
 * fields through a lazily built ViewComponentManager.
 */
package de.ralmetra.app.android.ui.shopping;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

abstract class Hilt_SearchResultsView extends RecyclerView implements GeneratedComponentManagerHolder {
   public ViewComponentManager componentManager;
   public boolean injected;

   public Hilt_SearchResultsView(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Skipped in edit mode, where layout previews run without a Hilt component; the flag keeps
      // injection to a single run.
      if (!this.isInEditMode() && !this.injected) {
         this.injected = true;
         ((SearchResultsView_GeneratedInjector)this.generatedComponent()).injectMembers((SearchResultsView)this);
      }
   }

   public final ViewComponentManager componentManager() {
       // generatedComponent() creates the manager on first use.
       generatedComponent();
       return componentManager;
   }


   @Override
   public final Object generatedComponent() {
      // Created without locking; the first caller, normally the constructor, builds it.
      if (this.componentManager == null) {
         this.componentManager = new ViewComponentManager(this, false);
      }

      return this.componentManager.generatedComponent();
   }
}
