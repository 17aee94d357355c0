/*
 * A view binding that stores eight views given to its constructor: a root FrameLayout, two linear
 * layouts, two text views and three image views. getRoot returns the root in field a, and this
 * class performs no view lookup.
 */
package com.fentavio.peltedor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class g_2 implements ViewBinding {
	public final FrameLayout a;
	public final LinearLayout b;
	public final TextView c;
	public final ImageView d;
	public final ImageView e;
	public final LinearLayout f;
	public final TextView g;
	public final ImageView h;

	public g_2(FrameLayout a, LinearLayout b, TextView c, ImageView d, ImageView e, LinearLayout f, TextView g, ImageView h) {
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
		this.e = e;
		this.f = f;
		this.g = g;
		this.h = h;
	}

	@Override
	public final View getRoot() {
		return this.a;
	}
}
