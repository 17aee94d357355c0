/*
 * Row holder for the profile banner: binding only checks the model's type, and a tap on the banner
 * button opens the children screen.
 */
package de.ralmetra.app.android.babyworld;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.GenericViewHolder;

class BabyworldProfileBannerViewHolder extends GenericViewHolder {

    BabyworldProfileBannerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBind(Object data) {
        // The cast throws ClassCastException if any other model is bound to this holder.
        BabyworldProfileBannerItemDisplayModel babyworldProfileBannerItemDisplayModel = (BabyworldProfileBannerItemDisplayModel) data;
        onBindContent();
    }

    /**
     * Empty hook that subclasses can override; onBind calls it after the cast.
     */
    protected void onBindContent() {
    }

    @OnClick
    void onButtonClicked() {
        final Context context = itemView.getContext();
        // CLEAR_TOP together with SINGLE_TOP reuses a children activity already in the task and
        // removes the ones above it, instead of stacking a new copy.
        context.startActivity(
                BaseActivity.createIntent(context, "de.ralmetra.app.android.babyworld.children")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

}
