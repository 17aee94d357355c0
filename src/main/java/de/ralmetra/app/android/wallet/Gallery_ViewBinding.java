/*
 * ButterKnife binding that finds the gallery RecyclerView and the indicator container in a source
 * view and assigns them to a Gallery's fields; unbind clears them again. A missing view or a view
 * of the wrong type fails during construction with a message naming the field.
 */
package de.ralmetra.app.android.wallet;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public final class Gallery_ViewBinding implements Unbinder {
  private Gallery target;

  @UiThread
  public Gallery_ViewBinding(Gallery target, View source) {
    this.target = target;

    target.gallery = Utils.castView(Utils.findRequiredView(source, R.id.gallery, "field 'gallery'"), R.id.gallery, "field 'gallery'", RecyclerView.class);
    target.indicatorContainer = Utils.castView(Utils.findRequiredView(source, R.id.indicatorContainer, "field 'indicatorContainer'"), R.id.indicatorContainer, "field 'indicatorContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    Gallery target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gallery = null;
    target.indicatorContainer = null;
  }
}
