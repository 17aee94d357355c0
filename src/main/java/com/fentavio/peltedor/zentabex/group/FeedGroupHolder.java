package com.fentavio.peltedor.zentabex.group;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.fentavio.peltedor.R;
import com.fentavio.peltedor.zentabex.core.ZentaBexVisibility;

public final class FeedGroupHolder {

    public final ViewGroup container;

    public ZentaBexVisibility state;

    public FeedGroupHolder(ViewGroup viewGroup) {
        this.container = viewGroup;
        this.state = ZentaBexVisibility.HIDE;
        // Inflated without a parent and added explicitly below, so its layout params come from
        // addView. Its own layout: the numeric id given here (2131558888) is the app's promotion
        // fragment layout (PromotionFragmentBinding inflates it), which holds no play icon.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.st_group_play_icon, null, false);
        // The inflated layout must contain the required image view
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.st_group_play_icon) == null) {
            String resourceName = view.getResources().getResourceName(R.id.st_group_play_icon);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast requires the layout root to be a FrameLayout.
        viewGroup.addView((FrameLayout) view);
    }

    public final void fadeOut(View view) {
        // Cancels any running animation first, so a repeated call restarts the fade rather than
        // stacking.
        view.animate().cancel();
        view.animate().alpha(0.0f).setDuration(200L).withStartAction(() -> this.state = ZentaBexVisibility.HIDE).withEndAction(() -> view.setVisibility(View.GONE));
    }

    public final void fadeIn(View view) {
        view.animate().cancel();
        view.animate().alpha(1.0f).setDuration(200L).withStartAction(() -> {
            this.state = ZentaBexVisibility.SHOW;
            view.setVisibility(View.VISIBLE);
        });
    }

    public final void hide() {
        fadeOut(this.container);
    }
}
