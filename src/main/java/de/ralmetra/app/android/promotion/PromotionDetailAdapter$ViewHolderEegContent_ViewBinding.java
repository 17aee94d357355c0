/*
 * Extends the base binding for ViewHolderEegContent. After super binds the title and arrow, it
 * fills eegDetailsImageView as an ImageView and linkContainer as a plain View, which needs no
 * cast. unbind clears those two fields and then defers to the base unbind for the shared ones.
 */
package de.ralmetra.app.android.promotion;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class PromotionDetailAdapter$ViewHolderEegContent_ViewBinding extends PromotionDetailAdapter$ViewHolderBase_ViewBinding {
  private PromotionDetailAdapter.ViewHolderEegContent target;

  @UiThread
  public PromotionDetailAdapter$ViewHolderEegContent_ViewBinding(
      PromotionDetailAdapter.ViewHolderEegContent target, View source) {
    super(target, source);

    this.target = target;

    target.eegDetailsImageView = Utils.castView(Utils.findRequiredView(source, R.id.eeg_details_image, "field 'eegDetailsImageView'"), R.id.eeg_details_image, "field 'eegDetailsImageView'", ImageView.class);
    target.linkContainer = Utils.findRequiredView(source, R.id.link_container, "field 'linkContainer'");
  }

  @Override
  public void unbind() {
    PromotionDetailAdapter.ViewHolderEegContent target = this.target;
    // Guards against a repeated unbind at this level before the base level checks its own
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.eegDetailsImageView = null;
    target.linkContainer = null;

    super.unbind();
  }
}
