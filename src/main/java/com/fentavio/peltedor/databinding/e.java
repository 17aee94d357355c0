/*
 * A view binding that stores seven views passed to its constructor: three linear layouts, two text
 * views and two image views. getRoot returns field a, and this class performs no inflation or view
 * lookup.
 */
package com.fentavio.peltedor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class e implements ViewBinding {
	public final LinearLayout a;
	public final LinearLayout b;
	public final TextView c;
	public final ImageView d;
	public final LinearLayout e;
	public final TextView f;
	public final ImageView g;

	public e(LinearLayout a, LinearLayout b, TextView c, ImageView d, LinearLayout e, TextView f, ImageView g) {
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
		this.e = e;
		this.f = f;
		this.g = g;
	}

	@Override
	public final View getRoot() {
		return this.a;
	}
}
