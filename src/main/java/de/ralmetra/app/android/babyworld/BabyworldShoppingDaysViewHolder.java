/*
 * Shows a banner row in the list. Clicking the banner posts a BannerClickedEvent on the default
 * EventBus. Binding a list item does nothing.
 */
package de.ralmetra.app.android.babyworld;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

class BabyworldShoppingDaysViewHolder extends BaseViewHolder {
    BabyworldShoppingDaysViewHolder(View view) {
        super(view);
        // ButterKnife.bind attaches the banner click handler to this view.
        ButterKnife.bind(this, view);
    }

    @OnClick
    void onBannerClicked() {
        EventBus.getDefault().post(new BannerClickedEvent());
    }

    @Override
    final void bind(ListItem item) {
        /* no op */
    }
}
