/*
 * Compound view with a newsletter switch and a legal-notes text. The constructor inflates its
 * layout into itself, checks that five child views exist and keeps two of them. On attach, it sets
 * the notes text and turns part of it into a link that calls the legal-notes runnable through
 * LegalNotesClickListener. Switch changes go through CheckedChangeDispatcher to the switch
 * listener. Both callbacks read their fields on each event, so the setters can be called before or
 * after attach.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.domain.coupons.CouponResultMapper;
import de.ralmetra.app.android.ui.shared.TextLinkAction;
import de.ralmetra.app.android.ui.shared.TextLinkExtKt;

public class NewsletterAcceptView extends ConstraintLayout {

    public static final int NONE = 0;

    public final TextView legalNotesView;

    public final SwitchMaterial newsletterSwitch;

    /**
     * Null until setSwitchListener is called; while it is null, switch changes are dropped.
     */
    public CompoundButton.OnCheckedChangeListener switchCheckedListener;

    /**
     * Null until setLegalNotesClickedListener is called; while it is null, link clicks do nothing.
     */
    public Runnable legalNotesListener;

    public NewsletterAcceptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.babyworld_registration_newsletter_accept_msd, this);
        // Each required child view is looked up in turn; i keeps the id of the one that is missing
        int i = R.id.legal_notes_anchor;
        Barrier barrier = ViewBindings.findChildViewById(this, R.id.legal_notes_anchor);
        if (barrier != null) {
            i = R.id.legal_notes_icon;
            ImageView imageView = ViewBindings.findChildViewById(this, R.id.legal_notes_icon);
            if (imageView != null) {
                i = R.id.legal_notes_text;
                TextView textView = ViewBindings.findChildViewById(this, R.id.legal_notes_text);
                if (textView != null) {
                    i = R.id.newsletter_switch;
                    SwitchMaterial switchMaterial = ViewBindings.findChildViewById(this, R.id.newsletter_switch);
                    if (switchMaterial != null) {
                        i = R.id.switch_legend_text;
                        TextView textView2 = ViewBindings.findChildViewById(this, R.id.switch_legend_text);
                        if (textView2 != null) {
                            // The barrier, icon and legend text are only checked for presence and
                            // are not stored.
                            this.legalNotesView = textView;
                            this.newsletterSwitch = switchMaterial;
                            return;
                        }
                    }
                }
            }
        }
        // If, for example, the icon is missing, i already holds legal_notes_icon, so the exception
        // message names that id.
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onAttachedToWindow() {
        // All of this runs on every attach, so re-attaching applies the text and links again and
        // installs a new switch dispatcher.
        super.onAttachedToWindow();

        legalNotesView.setText(R.string.couponcode_notes_browser);
        final TextLinkAction[] legalNoteLinkActions = {
                new TextLinkAction(
                        new CouponResultMapper(4),
                        null,
                        new LegalNotesClickListener(this)
                )
        };
        // Applies the single link action to the notes text; its click callback reaches
        // legalNotesListener through LegalNotesClickListener.
        TextLinkExtKt.applyLinkActions(legalNotesView, legalNoteLinkActions);

        // Mode 1 makes the dispatcher forward each change to switchCheckedListener.
        newsletterSwitch.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 1));
    }

    public void setLegalNotesClickedListener(@Nullable final Runnable onClickListener) {
        legalNotesListener = onClickListener;
    }

    public void setSwitchChecked(final boolean checked) {
        // CompoundButton calls its listener only when the state actually changes. The dispatcher
        // exists only after onAttachedToWindow, so calls before then reach no listener.
        newsletterSwitch.setChecked(checked);
    }

    public void setSwitchListener(
            @Nullable final CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        // Takes effect at once, even after attach, because the dispatcher reads this field on
        // every change.
        switchCheckedListener = onCheckedChangeListener;
    }

}
