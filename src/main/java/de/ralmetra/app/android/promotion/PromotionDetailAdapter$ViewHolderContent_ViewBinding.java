/*
 * Extends the base binding to also fill ViewHolderContent's webView from the content id, after
 * super has bound the title and arrow. unbind clears webView and this level's own target reference
 * before handing on to the base unbind. The base unbind clears the shared fields and holds a
 * separate reference to the same holder.
 */
package de.ralmetra.app.android.promotion;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class PromotionDetailAdapter$ViewHolderContent_ViewBinding extends PromotionDetailAdapter$ViewHolderBase_ViewBinding {
  private PromotionDetailAdapter.ViewHolderContent target;

  @UiThread
  public PromotionDetailAdapter$ViewHolderContent_ViewBinding(
      PromotionDetailAdapter.ViewHolderContent target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.castView(Utils.findRequiredView(source, R.id.content, "field 'webView'"), R.id.content, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PromotionDetailAdapter.ViewHolderContent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
