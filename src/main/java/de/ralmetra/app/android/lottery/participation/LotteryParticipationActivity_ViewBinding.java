/*
 * ButterKnife binding for LotteryParticipationActivity. The constructor finds the two ViewStubs
 * and the loading view in the source view and stores them in the activity's fields, after the base
 * binding runs. unbind clears those fields and then hands over to the base unbind.
 */
package de.ralmetra.app.android.lottery.participation;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;
import de.ralmetra.app.android.ui.view.LoadingView;

public final class LotteryParticipationActivity_ViewBinding extends BaseActivity_ViewBinding {

    private LotteryParticipationActivity target;

    @UiThread
    public LotteryParticipationActivity_ViewBinding(final LotteryParticipationActivity target,
                                                    final View source) {
        super(target, source);

        this.target = target;

        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view has the wrong type; the quoted text names the field in that error.
        target.contentStub = Utils.castView(Utils.findRequiredView(source, R.id.content_stub, "field 'contentStub'"),
                R.id.content_stub, "field 'contentStub'", ViewStub.class);
        target.fallbackViewStub = Utils.castView(Utils.findRequiredView(source, R.id.fallback_stub, "field 'fallbackViewStub'"),
                R.id.fallback_stub, "field 'fallbackViewStub'", ViewStub.class);

        target.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'"),
                R.id.loading_view, "field 'loadingView'", LoadingView.class);
    }

    @Override
    public void unbind() {
        final LotteryParticipationActivity target = this.target;
        // A second unbind throws, because target was nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.contentStub = null;
        target.fallbackViewStub = null;

        target.loadingView = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
