/*
 * A view binding that holds a FrameLayout and a TextView, with the frame as the root returned by
 * getRoot.
 */
package com.fentavio.peltedor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class c implements ViewBinding {
	public final FrameLayout a;
	public final TextView b;

	public c(FrameLayout a, TextView b) {
		this.a = a;
		this.b = b;
	}

	@Override
	public final View getRoot() {
		return this.a;
	}
}
