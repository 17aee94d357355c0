/*
 * A view binding with no views; getRoot always returns null.
 */
package com.fentavio.peltedor.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class s_2 implements ViewBinding {
	@Override
	public final View getRoot() {
		return null;
	}
}
