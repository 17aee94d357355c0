/*
 * Binds the stripe item layout. inflate creates the layout with no parent, finds ten required
 * child views one after another, and stores them together with the root RelativeLayout. Each
 * lookup first records its ID in missingId, so the first absent view ends the chain and is named
 * in a NullPointerException. The nesting order decides which view is reported when several are
 * missing.
 */
package com.fentavio.peltedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentavio.peltedor.R;

public final class l implements ViewBinding {
	public final RelativeLayout a;
	public final ImageView b;
	public final LinearLayout c;
	public final FrameLayout d;
	public final RelativeLayout e;
	public final ImageView f;
	public final ImageView g;
	public final AppCompatImageView h;
	public final LinearLayout i;
	public final TextView j;
	public final TextView k;

	public l(RelativeLayout a, ImageView b, LinearLayout c, FrameLayout d, RelativeLayout e, ImageView f, ImageView g,
			AppCompatImageView h, LinearLayout i, TextView j, TextView k) {
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
		this.e = e;
		this.f = f;
		this.g = g;
		this.h = h;
		this.i = i;
		this.j = j;
		this.k = k;
	}

	public static l inflate(LayoutInflater layoutInflater) {
		// With a null parent and attachToRoot false, the inflated root is not attached to any
		// container, and the caller places getRoot() itself.
		View rootView = layoutInflater.inflate(R.layout.stripe_item, null, false);
		// Starts at the first required ID, so a missing icon yields a message naming R.id.icon.
		int missingId = R.id.icon;
		ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
		if (icon != null) {
			missingId = R.id.content_layout;
			LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.content_layout);
			if (contentLayout != null) {
				missingId = R.id.item_overlay_frame;
				FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.item_overlay_frame);
				if (overlayFrame != null) {
					missingId = R.id.banner_layout;
					RelativeLayout bannerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.banner_layout);
					if (bannerLayout != null) {
						missingId = R.id.image_top;
						ImageView imageTop = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_top);
						if (imageTop != null) {
							missingId = R.id.image_bottom;
							ImageView imageBottom = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_bottom);
							if (imageBottom != null) {
								missingId = R.id.badge_icon;
								AppCompatImageView badgeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.badge_icon);
								if (badgeIcon != null) {
									missingId = R.id.footer_layout;
									LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.footer_layout);
									if (footerLayout != null) {
										missingId = R.id.title_text;
										TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text);
										if (titleText != null) {
											missingId = R.id.subtitle_text;
											TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
											if (subtitleText != null) {
												// The root is cast to RelativeLayout, so the
												// layout's top element must be one, or this throws a
												// ClassCastException.
												return new l((RelativeLayout) rootView, icon, contentLayout, overlayFrame, bannerLayout,
													imageTop, imageBottom, badgeIcon, footerLayout, titleText, subtitleText
												);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// Reached only when some lookup returned null. getResourceName turns the recorded ID into
		// its full resource name for the message.
		String resourceName = rootView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final View getRoot() {
		return this.a;
	}
}
