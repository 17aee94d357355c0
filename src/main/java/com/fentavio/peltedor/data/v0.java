/*
 * Static helpers that turn a product item's prices into display strings through an optional value
 * formatter, and each returns a non-null string. With no item, each falls back to the given
 * default or an empty string, and f also requires a non-empty currency before it uses the default.
 * For a present item, g prefers the sales price, e formats the lowest price for items with two
 * prices, and f formats the regular price only for items with three prices.
 */
package com.fentavio.peltedor.data;

import com.fentavio.peltedor.data.managers.product.STRProductItem;

public abstract class v0 extends q0_2 {
	public static String g(STRProductItem item, com.fentavio.peltedor.util.formatter.ValueFormatter priceFormatter, String defaultPrice) {
		String format;
		if (item == null) {
			format = defaultPrice != null ? defaultPrice : "";
		} else {
			// Sales price when set, otherwise the regular price.
			format = priceFormatter == null ?
				null :
				priceFormatter.format(
					item.getCurrency(),
					item.getSalesPrice() == null ? item.getPrice() : item.getSalesPrice()
				);

			// If formatting the chosen price gave null, this retries with the regular price.
			// Without a formatter the result stays null and becomes empty below.
			if (format == null && priceFormatter != null) {
				String formattedPrice = priceFormatter.format(item.getCurrency(), item.getPrice());
				if (formattedPrice != null) {
					format = formattedPrice;
				}
			}

			if (format == null) {
				format = "";
			}
		}

		return format;
	}


	public static String f(STRProductItem item, com.fentavio.peltedor.util.formatter.ValueFormatter priceFormatter, String currency, String defaultPrice) {
		String format;
		if (item == null) {
			format = currency != null && currency.length() != 0 && defaultPrice != null ? defaultPrice : "";
		} else {
			// Items without three prices, or calls without a formatter, end up as an empty string.
			format = !item.hasThreePrice() || priceFormatter == null ?
				null :
				priceFormatter.format(item.getCurrency(), item.getPrice());

			if (format == null) {
				format = "";
			}
		}

		return format;
	}

	public static String e(STRProductItem item, com.fentavio.peltedor.util.formatter.ValueFormatter priceFormatter, String defaultPrice) {
		String priceText;
		if (item == null) {
			priceText = defaultPrice != null ? defaultPrice : "";
		} else {
			// Items without two prices get an empty string at once. The regular-price fallback
			// below therefore runs only when formatting the lowest price returned null.
			priceText = item.hasTwoPrice() ?
				priceFormatter == null ? null : priceFormatter.format(item.getCurrency(), item.getLowestPrice()) :
				"";

			if (priceText == null && priceFormatter != null) {
				Float price = item.getPrice();
				String formattedPrice = priceFormatter.format(item.getCurrency(), price);
				if (formattedPrice != null) {
					priceText = formattedPrice;
				}
			}

			if (priceText == null) {
				priceText = "";
			}
		}

		return priceText;
	}

}
