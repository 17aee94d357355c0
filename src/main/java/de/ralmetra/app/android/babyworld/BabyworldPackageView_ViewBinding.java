/*
 * Binds the package row's image and title fields and sends debounced clicks on the row itself to
 * onViewClicked. Unbind clears both fields and the listener; calling it twice throws.
 */
package de.ralmetra.app.android.babyworld;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class BabyworldPackageView_ViewBinding implements Unbinder {
  private BabyworldPackageView target;

  /**
   * Held so unbind can remove the row's listener.
   */
  private View packageView;

  public BabyworldPackageView_ViewBinding(final BabyworldPackageView target, View source) {
    this.target = target;

    View view;
    target.packageImage = Utils.findRequiredViewAsType(source, R.id.package_image, "field 'packageImage'", ImageView.class);
    target.packageTitle = Utils.findRequiredViewAsType(source, R.id.package_title, "field 'packageTitle'", TextView.class);
    // Source is the row itself, so this lookup finds the row only because its constructor assigned
    // it this id before binding.
    view = Utils.findRequiredView(source, R.id.babyworld_package_view, "method 'onViewClicked'");
    packageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public final void unbind() {
    BabyworldPackageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packageImage = null;
    target.packageTitle = null;

    packageView.setOnClickListener(null);
    packageView = null;
  }
}
