/*
 * Binds HelpOverlayActivity's views from a source view and wires both close controls to
 * onCloseClicked; unbind undoes all of it. Required-view lookups fail when an id is missing or has
 * the wrong type, so the layout must keep these three views and two buttons. The clicked views are
 * kept in fields so that unbind can remove their listeners.
 */
package de.ralmetra.app.android.helpoverlay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;

public class HelpOverlayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HelpOverlayActivity target;

  /**
   * Kept so unbind can detach the close button's listener.
   */
  private View view2131361922;

  /**
   * Kept so unbind can detach the help overlay button's listener.
   */
  private View view2131361931;

  @UiThread
  public HelpOverlayActivity_ViewBinding(HelpOverlayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.help_overlay_image, "field 'imageView'"), R.id.help_overlay_image, "field 'imageView'", ImageView.class);
    target.text = Utils.castView(Utils.findRequiredView(source, R.id.help_overlay_text, "field 'text'"), R.id.help_overlay_text, "field 'text'", TextView.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.help_overlay_title, "field 'title'"), R.id.help_overlay_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClicked'");
    view2131361922 = view;
    // The debouncing listener filters out rapid repeated taps, so a double tap does not start two
    // close writes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_overlay_button, "method 'onCloseClicked'");
    view2131361931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HelpOverlayActivity target = this.target;
    // A second unbind is rejected, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.text = null;
    target.title = null;

    view2131361922.setOnClickListener(null);
    view2131361922 = null;
    view2131361931.setOnClickListener(null);
    view2131361931 = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}
