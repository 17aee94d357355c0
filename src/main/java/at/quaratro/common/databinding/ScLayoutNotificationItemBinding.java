package at.quaratro.common.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Notification row exposing messageTextView and separatorView; getRoot returns rootView.
 * separatorView is a plain View, so only View methods apply without a cast.
 */
public final class ScLayoutNotificationItemBinding implements ViewBinding {

    public final View rootView;

    public final AppCompatTextView messageTextView;

    public final View separatorView;

    public ScLayoutNotificationItemBinding(
        View rootView,
        AppCompatImageView iconImageView,
        AppCompatTextView messageTextView,
        View separatorView
    ) {
        this.rootView = rootView;
        this.messageTextView = messageTextView;
        this.separatorView = separatorView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
