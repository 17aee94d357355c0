/*
 * A base fragment that shows a list in a RecyclerView inside a swipe-refresh layout and receives
 * its data as an RxJava Observer. onViewCreated wires the list, restores any saved scroll position
 * and posts the first load through prepareContent; onNext hands data to the subclass, onComplete
 * stops refreshing and toggles contentContainer by item count, and onError logs and shows the
 * error state. Scroll state lives in listState across view destruction and saved instance state.
 */
package de.ralmetra.app.android.ui.coupon;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.ralmetra.app.android.databinding.BaseListFragmentBinding;
import de.ralmetra.app.android.ui.main.MainNavigationController;
import de.ralmetra.app.android.ui.shared.controller.LegacyFragment;
import de.ralmetra.toolbox.android.view.InputUtils;

import io.reactivex.Observer;

import timber.log.Timber;

public abstract class BaseListFragment<T> extends LegacyFragment implements Observer<T>, MainNavigationController.MainFragment {
   public static final int DEFAULT_VALUE = 0;
   /**
    * Pending scroll state for the layout manager; filled from the bundle or by captureListState,
    * and cleared once the adapter observer applies it.
    */
   @Nullable
   Parcelable listState;
   /**
    * Null before onCreateView and after onDestroyView. scrollToTop, hideKeyboardOnDrag and
    * onViewCreated use it without a check.
    */
   protected BaseListFragmentBinding binding;

   @Override
   public void scrollToTop() {
      binding.recyclerView.smoothScrollToPosition(0);
   }

   @Override
   public void onTabSelected() {
   }

   protected abstract RecyclerView.Adapter<?> createAdapter();

   @Nullable
   protected RecyclerView getRecyclerView() {
      // Returns null when no view exists, so callers outside the view lifecycle must check the
      // result.
      if(binding == null) {
         return null;
      } else {
         return binding.recyclerView;
      }
   }

   protected void hideKeyboardOnDrag(int newState) {
      // 1 == RecyclerView.SCROLL_STATE_DRAGGING
      if(newState == 1) {
         InputUtils.hideSoftInput(binding.recyclerView);
      }

   }

   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      this.binding = BaseListFragmentBinding.inflate(inflater, container, false);
      return this.binding.getRootLayout();
   }

   public void onDestroyView() {
      // The scroll state is kept so that a later save still has it once the view is gone.
      this.captureListState();
      super.onDestroyView();
      // Cleared after super so the view hierarchy is not held past its destruction; setRefreshing
      // and onComplete check for this null.
      this.binding = null;
   }

   /**
    * Stores the layout manager's scroll state; without a view or layout manager listState stays as
    * it is.
    */
   private void captureListState() {
      if(this.binding != null && this.binding.recyclerView.getLayoutManager() != null) {
         this.listState = this.binding.recyclerView.getLayoutManager().onSaveInstanceState();
      }
   }

   public void onError(@NonNull Throwable e) {
      Timber.e(e, "load data failed: %s", new Object[]{e.getMessage()});
      // Stops the refresh indicator before the subclass shows its error state; setRefreshing does
      // nothing when the view is gone.
      this.setRefreshing(false);
      this.showErrorState();
   }

   public void onNext(@NonNull T data) {
      // Data arriving after the fragment is detached is dropped, so onDataReceived runs only while
      // the fragment is added.
      if(this.isAdded()) {
         this.onDataReceived(data);
      }
   }

   public void onResume() {
      super.onResume();
      this.reloadOnResume();
   }

   public void onSaveInstanceState(@NonNull Bundle outState) {
      super.onSaveInstanceState(outState);
      // Captures the live state first; with no view, listState keeps the value taken in
      // onDestroyView. The key "listState" must match the read in onViewCreated.
      this.captureListState();

      outState.putParcelable("listState", this.listState);
   }

   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      ViewCompat.Y(this.binding.toolbarBinding.toolbar);
      this.binding.swipeRefreshLayout.k(() -> BaseListFragment.this.prepareContent());
      this.binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
         public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            BaseListFragment.this.hideKeyboardOnDrag(newState);
         }
      });
      Parcelable state = null;
      // Null when there is no saved state, which also drops any value left over from a previous
      // view.
      if(savedInstanceState != null) {
         state = savedInstanceState.getParcelable("listState");
      }

      this.listState = state;
      RecyclerView recyclerView = this.binding.recyclerView;
      recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
      recyclerView.setHasFixedSize(true);
      RecyclerView.Adapter<?> adapter = this.createAdapter();
      recyclerView.setItemAnimator(new DefaultItemAnimator());
      // RecyclerView's own restoration waits until the adapter has items, so an empty first pass
      // does not consume the saved state.
      adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
      adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
         public void onChanged() {
            super.onChanged();
            // Applies the pending state on the first full data change and then clears it, so later
            // refreshes keep the user's current position.
            if(BaseListFragment.this.listState != null && recyclerView.getLayoutManager() != null) {
               recyclerView.getLayoutManager().onRestoreInstanceState(BaseListFragment.this.listState);
               BaseListFragment.this.listState = null;
            }

         }
      });
      recyclerView.setAdapter(adapter);
      // Posted so the first load starts on a later main-thread pass, after onViewCreated has
      // returned.
      this.binding.swipeRefreshLayout.post(() -> {
         this.binding.swipeRefreshLayout.l(true);
         this.prepareContent();
      });
      this.binding.toolbarBinding.toolbar.Z(null);
   }

   /**
    * Starts a load; called for the first load and from the callback given to the swipe layout.
    */
   protected abstract void prepareContent();

   protected abstract void reloadOnResume();

   protected abstract void onDataReceived(T data);

   @Override
   public void onComplete() {
      if(this.binding == null) {
         return;
      }
      this.setRefreshing(false);
      // getRecyclerView is non-null here because binding was checked; with no adapter yet the
      // method ends.
      if(getRecyclerView().getAdapter() == null) {
         return;
      }

      boolean empty;
      RecyclerView.Adapter<?> adapter = getRecyclerView().getAdapter();
      View contentContainer = binding.contentContainer;
      if(adapter != null && adapter.getItemCount() != 0) {
            empty = false;
      } else {
            empty = true;
      }

      // Example: an adapter with 0 items shows contentContainer, while one with 3 items hides it.
      if(empty) {
         contentContainer.setVisibility(View.VISIBLE);
         setRefreshing(false);
      } else {
         contentContainer.setVisibility(View.GONE);
      }
   }

   public void setRefreshing(boolean refreshing) {
      if(this.binding != null) {
         this.binding.swipeRefreshLayout.l(refreshing);
      }

   }

   protected abstract void showErrorState();
}
