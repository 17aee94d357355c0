package com.fentavio.peltedor.util.ui.blur;

/**
 * What a blur source offers its target: sizing the blur bitmap, following the parent's frames and
 * drawing the blurred parent.
 */
public interface BlurProvider {
	void resize(int width, int height);

	void setPreDrawEnabled(boolean enabled);

	void draw();
}
