/*
 * RelativeLayout subclass whose only constructor passes a null Context.
 */
package de.ralmetra.app.android.promotion;

import android.widget.RelativeLayout;

public class PriceView extends RelativeLayout {

	protected PriceView() {
		super(null);
	}
}
