/*
 * Looks up four views by id in a source view, casts each to its widget type and stores it in a
 * field of the target, and unbind() later clears those fields. The constructor must run before the
 * target touches these fields. unbind() works only once, because it clears the stored target first
 * and a second call finds it null and throws.
 */
package com.lorrilix.core.home.content.shopping;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import at.quaratro.common.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShoppingListHomeContent_ViewBinding implements Unbinder {
    private ShoppingListHomeContent target;

    @UiThread
    public ShoppingListHomeContent_ViewBinding(ShoppingListHomeContent target, View source) {
        this.target = target;

        // findRequiredView throws if the id is not in the source view, and castView throws if the
        // found view is not of the given class. The quoted field name appears in those error
        // messages, so a layout change that drops an id fails here, not later with a null field.
        target.mCardView = Utils.castView(Utils.findRequiredView(source, R.id.lhsc_card_view, "field 'mCardView'"), R.id.lhsc_card_view, "field 'mCardView'", CardView.class);
        target.mIconImg = Utils.castView(Utils.findRequiredView(source, R.id.lhsc_icon_img, "field 'mIconImg'"), R.id.lhsc_icon_img, "field 'mIconImg'", AppCompatImageView.class);
        target.mTitleTxt = Utils.castView(Utils.findRequiredView(source, R.id.lhsc_title_txt, "field 'mTitleTxt'"), R.id.lhsc_title_txt, "field 'mTitleTxt'", AppCompatTextView.class);
        target.mSubtitleTxt = Utils.castView(Utils.findRequiredView(source, R.id.lhsc_subtitle_txt, "field 'mSubtitleTxt'"), R.id.lhsc_subtitle_txt, "field 'mSubtitleTxt'", AppCompatTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShoppingListHomeContent target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCardView = null;
        target.mIconImg = null;
        target.mTitleTxt = null;
        target.mSubtitleTxt = null;
    }
}
