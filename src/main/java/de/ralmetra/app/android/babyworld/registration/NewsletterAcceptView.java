/*
 * Shows a newsletter consent row: a description with a clickable link span and a switch, whose
 * events go to listeners set from outside. The constructor inflates and binds the views. Detaching
 * unbinds them, the next attach binds them again, and each attach wires both listeners anew. The
 * wrappers read the listener fields when an event happens, so a listener can be set before or
 * after attaching. A null listener makes the event do nothing.
 */
package de.ralmetra.app.android.babyworld.registration;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.util.LinkUtils;
import de.ralmetra.app.android.util.ViewUtils;

public class NewsletterAcceptView extends ConstraintLayout {

    /**
     * Null between a detach and the next attach.
     */
    private Unbinder unbinder;

    @BindView(R.id.newsletter_accept_description)
    TextView descriptionText;

    @BindView(R.id.newsletter_accept_switch)
    SwitchMaterial acceptSwitch;

    @Nullable
    private OnClickListener clickListener;

    @Nullable
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public NewsletterAcceptView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.babyworld_registration_newsletter_accept_view, this);
        unbinder = ButterKnife.bind(this, this);
    }

    public void setClickListener(@Nullable OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setCheckedChangeListener(
            @Nullable CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Null only after a detach, so the first attach keeps the binding made in the constructor.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, this);
        }

        // The wrapper looks up clickListener on each click, so a listener set after attaching
        // still receives clicks.
        final ViewUtils.BlockingClickListener clickListenerWrapper =
                new ViewUtils.BlockingClickListener(ViewUtils.BlockingClickAction.DEFAULT_DELAY_MILLIS, view -> {
                    if (clickListener != null) {
                        clickListener.onClick(view);
                    }
                });

        // Setting the text again on each attach replaces whatever text the previous attach left
        // before the link span is added.
        descriptionText.setText(R.string.babyworld_newsletter_accept_description);
        LinkUtils.addDefaultClickableSpan(
                descriptionText,
                R.string.babyworld_newsletter_accept_description_notice_link,
                clickListenerWrapper
        );

        // Set on every attach, replacing the switch listener from the previous attach.
        acceptSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (checkedChangeListener != null) {
                checkedChangeListener.onCheckedChanged(buttonView, isChecked);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears descriptionText and acceptSwitch; they are bound again on the next attach.
        unbinder.unbind();
        unbinder = null;
    }
}
