package de.ralmetra.app.android.more;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public final class FooterDelegate_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private FooterDelegate target;

  /**
   * Clickable views are held only so their listeners can be removed in unbind.
   */
  private View conditionsView;

  private View imprintView;

  private View privacyView;

  @UiThread
  public FooterDelegate_ViewBinding(final FooterDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and castView throws if the view is
    // not a TextView, so layout mismatches fail at bind time.
    target.versionView = Utils.castView(Utils.findRequiredView(source, R.id.version, "field 'versionView'"), R.id.version, "field 'versionView'", TextView.class);
    target.copyrightView = Utils.castView(Utils.findRequiredView(source, R.id.copyright, "field 'copyrightView'"), R.id.copyright, "field 'copyrightView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.conditions, "method 'onConditionsClick'");
    conditionsView = view;
    // Butter Knife's debouncing listener ignores clicks arriving before the previous one has been
    // dispatched, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConditionsClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imprint, "method 'onImprintClick'");
    imprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImprintClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onPrivacyClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPrivacyClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FooterDelegate target = this.target;
    // A cleared target means unbind already ran; the second call throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionView = null;
    target.copyrightView = null;

    // Detaching the listeners drops the anonymous classes' hold on the delegate in case the views
    // outlive it.
    conditionsView.setOnClickListener(null);
    conditionsView = null;
    imprintView.setOnClickListener(null);
    imprintView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
