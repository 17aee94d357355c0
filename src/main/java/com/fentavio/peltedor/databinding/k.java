/*
 * Binds the stripe container layout. inflate creates the layout without a parent, then looks up
 * the content frame, the story group container and the overlay frame in that order, and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.fentavio.peltedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentavio.peltedor.R;

public final class k implements ViewBinding {
	public final RelativeLayout a;
	public final FrameLayout b;
	public final RelativeLayout c;
	public final FrameLayout d;

	public k(RelativeLayout a, FrameLayout b, RelativeLayout c, FrameLayout d) {
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
	}

	public static k inflate(LayoutInflater layoutInflater) {
		View rootView = layoutInflater.inflate(R.layout.stripe_container, null, false);
		// missingId is set before each lookup, so the message names the view that failed. For
		// example, a missing overlay frame leaves it at R.id.overlay_frame.
		int missingId = R.id.content_frame;
		FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.content_frame);
		if (contentFrame != null) {
			RelativeLayout container = (RelativeLayout) rootView;
			missingId = R.id.story_group_container;
			// The story group container is only checked for presence and is not stored.
			if ((CoordinatorLayout) ViewBindings.findChildViewById(rootView, R.id.story_group_container) != null) {
				missingId = R.id.overlay_frame;
				FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.overlay_frame);
				if (overlayFrame != null) {
					// The root RelativeLayout fills both field a and field c.
					return new k(container, contentFrame, container, overlayFrame);
				}
			}
		}

		String resourceName = rootView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final View getRoot() {
		return this.a;
	}
}
