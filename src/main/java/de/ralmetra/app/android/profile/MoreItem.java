/*
 * Compound row view that inflates the more_item layout into itself, binds its text and image with
 * ButterKnife and fills them from XML attributes, hiding whichever of the two is not given.
 */
package de.ralmetra.app.android.profile;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.ralmetra.app.android.R;

public class MoreItem extends RelativeLayout {

	@BindView(R.id.text) TextView textView;
	@BindView(R.id.image) ImageView imageView;

	public MoreItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Binding must come before reading the attributes, since the code below writes to the
		// bound views.
		ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.more_item, this));

		if (attrs != null) {
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MoreItem, 0, 0);
			if (a != null) {
				// Text comes from styleable index 1 and the drawable from index 0, so these
				// indices must follow the order of the MoreItem styleable.
				String text = a.getString(1);
				Drawable imageDrawable = a.getDrawable(0);
				if (text != null) {
					textView.setText(text);
				} else {
					textView.setVisibility(View.GONE);
				}

				if (imageDrawable != null) {
					imageView.setImageDrawable(imageDrawable);
				} else {
					imageView.setVisibility(View.GONE);
				}

				// The TypedArray is recycled only after both values have been read.
				a.recycle();
			}
		}
	}
}
