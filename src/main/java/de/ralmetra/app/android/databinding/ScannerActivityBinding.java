/*
 * Gives typed access to the scanner screen: a floating action button, a recycler view, and nested
 * bindings for an included loading view and a toolbar. inflate is the only factory and does
 * inflation and lookup in one step, resolving fab, loading_view, recycler_view and toolbar in that
 * order. The first one missing ends it with a NullPointerException naming that ID. getRoot and
 * getRootLayout both return the RelativeLayout root.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.view.LoadingView;

public final class ScannerActivityBinding implements ViewBinding {

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LoadingViewDefaultBinding loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  public ScannerActivityBinding(@NonNull final RelativeLayout rootLayout,
      @NonNull final FloatingActionButton fab,
      @NonNull final LoadingViewDefaultBinding loadingView,
      @NonNull final RecyclerView recyclerView, @NonNull final ToolbarBinding toolbar) {
    this.rootLayout = rootLayout;
    this.fab = fab;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ScannerActivityBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller places the returned root in a window
    // or container.
    final View rootView = inflater.inflate(R.layout.scanner_activity, null, false);
    int id;
    missingId:
    {
      id = R.id.fab;
      final FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.loading_view;
      final View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The included loading layout is its own root
      final LoadingView loadingViewRoot = (LoadingView) loadingView;
      // The cast just above throws ClassCastException if the found view is not a LoadingView. The
      // loading binding is then built directly from that one view, passed as both arguments,
      // rather than through a bind call.
      final LoadingViewDefaultBinding viewBindingloadingView =
          new LoadingViewDefaultBinding(loadingViewRoot, loadingViewRoot);

      id = R.id.recycler_view;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // ToolbarBinding.bind resolves the toolbar's own children. An exception it throws leaves
      // inflate directly instead of through the missing-ID path below.
      final ToolbarBinding viewBindingtoolbar = ToolbarBinding.bind(toolbar);

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ScannerActivityBinding((RelativeLayout) rootView, fab, viewBindingloadingView,
          recyclerView, viewBindingtoolbar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
