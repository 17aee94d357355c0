package de.ralmetra.app.android.promotion;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.ralmetra.app.android.R;

/* package */ class PricePresenter {

	@BindView(R.id.sale_price)
	TextView salePrice;

	@BindView(R.id.sale_price_cent)
	TextView salePriceCent;

	@BindView(R.id.sale_price_currency)
	TextView salePriceCurrency;

	private View view;

	/**
	 * Constructs a new price presenter.
	 *
	 * @param view The view that contains the presented price
	 */
	/* package */ PricePresenter(final View view) {
		ButterKnife.bind(this, view);
		this.view = view;
	}

	/* package */ void setPrice(String price) {
		// A null or empty price clears the amount and hides the whole price view.
		if (TextUtils.isEmpty(price)) {
			salePrice.setText(null);
			salePriceCent.setText(null);
			view.setVisibility(View.GONE);
			return;
		}
		view.setVisibility(View.VISIBLE);
		// The class splits on comma, dot, space and a literal '|', e.g. "1,99 €" gives ["1", "99",
		// "€"].
		String[] split = price.trim().split("[,|.| ]");
		// An input made only of separators, such as ",", splits to nothing and hides the view.
		if (!(split.length > 0)) {
			salePrice.setText(null);
			salePriceCent.setText(null);
			view.setVisibility(View.GONE);
			return;
		}
		final Context context = salePrice.getContext();

		salePrice.setText(context.getString(R.string.promotion_price_format, split[0].trim()));
		if (split.length > 1) {
			String cent = split[1].trim();
			// A single cent digit is padded, e.g. "1,5" shows 50.
			if (cent.length() == 1) {
				cent += '0';
			}

			// A second part that is not a numeric cent value shows 00 and, without a third part,
			// is taken as the currency.
			final boolean centIsDigits = TextUtils.isDigitsOnly(cent);
			salePriceCent.setText(centIsDigits ? cent : "00");

			if (split.length > 2) {
				salePriceCurrency.setText(split[2].trim());
			} else {
				salePriceCurrency.setText(centIsDigits ? "\u20AC" : cent);
			}
		} else {
			salePriceCent.setText(null);
			salePriceCurrency.setText("\u20AC");
		}
	}

}
