/*
 * Wires StoreSearchActivity's views. The constructor looks up the loading view and the local store
 * button in the source view and fails if either is missing. unbind reverses this, so the activity
 * keeps no view references.
 */
package de.ralmetra.app.android.profile.store;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;
import de.ralmetra.app.android.ui.view.LoadingView;

public class StoreSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StoreSearchActivity target;

  private View localStoreButton;

  @UiThread
  public StoreSearchActivity_ViewBinding(final StoreSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView checks that the view is a
    // LoadingView.
    target.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.local_store_button, "method 'onClickLocalStore'");
    localStoreButton = view;
    // The debouncing listener ignores a second tap that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLocalStore();
      }
    });
  }

  @Override
  public void unbind() {
    StoreSearchActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;

    localStoreButton.setOnClickListener(null);
    localStoreButton = null;

    super.unbind();
  }
}
