/*
 * Binds the activity's two view stubs and its loading view from the activity layout, on top of the
 * bindings that BaseActivity_ViewBinding handles, and clears them again on unbind. Each lookup
 * names its field, so a missing or wrongly typed view fails with that name.
 */
package de.ralmetra.app.android.dorrilia.participation;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;
import de.ralmetra.app.android.ui.view.LoadingView;

/**
 * Boncance participation activity view binding.
 */
public final class DorriLiaParticipationActivity_ViewBinding extends BaseActivity_ViewBinding {
   private DorriLiaParticipationActivity target;

   @UiThread
   public DorriLiaParticipationActivity_ViewBinding(DorriLiaParticipationActivity target,
         View source) {
      super(target, source);

      this.target = target;

      target.contentStub = Utils.castView(Utils.findRequiredView(source, R.id.content_stub, "field 'contentStub'"),
            R.id.content_stub, "field 'contentStub'", ViewStub.class);
      target.fallbackViewStub = Utils.castView(Utils.findRequiredView(source, R.id.fallback_stub, "field 'fallbackViewStub'"),
            R.id.fallback_stub, "field 'fallbackViewStub'", ViewStub.class);
      target.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'"),
            R.id.loading_view, "field 'loadingView'", LoadingView.class);
   }

   @Override
   public void unbind() {
      // Unbinding works only once: the first call nulls target, so a second call throws. The
      // activity fields are cleared before super.unbind, which then clears the base class
      // bindings.
      DorriLiaParticipationActivity target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }
      this.target = null;

      target.contentStub = null;
      target.fallbackViewStub = null;
      target.loadingView = null;

      super.unbind();
   }
}
