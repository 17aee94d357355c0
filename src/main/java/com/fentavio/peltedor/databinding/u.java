/*
 * Binds the stripe frame layout, holding the root frame and two child frames. inflate creates the
 * layout without a parent and finds the top and bottom frames, throwing a NullPointerException
 * when either is absent.
 */
package com.fentavio.peltedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentavio.peltedor.R;

public final class u implements ViewBinding {
	public final FrameLayout a;
	public final FrameLayout b;
	public final FrameLayout c;

	public u(FrameLayout a, FrameLayout b, FrameLayout c) {
		this.a = a;
		this.b = b;
		this.c = c;
	}

	public static u inflate(LayoutInflater layoutInflater) {
		View rootView = layoutInflater.inflate(R.layout.stripe_frame, null, false);
		// missingId follows the current lookup, so a missing bottom frame yields a message naming
		// bottom_frame rather than top_frame.
		int missingId = R.id.top_frame;
		FrameLayout topFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.top_frame);
		if (topFrame != null) {
			missingId = R.id.bottom_frame;
			FrameLayout bottomFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_frame);
			if (bottomFrame != null) {
				// The root is cast to FrameLayout and stored as a, which getRoot returns.
				return new u((FrameLayout) rootView, topFrame, bottomFrame);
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
