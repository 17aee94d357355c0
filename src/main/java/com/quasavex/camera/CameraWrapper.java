/*
 * Declares camera control for scanning: preview lifecycle, decoding start and stop, torch, focus
 * mode, id and preview size.
 */
package com.quasavex.camera;

import android.view.View;

import com.quasavex.util.Size;

public interface CameraWrapper {

	void startCameraPreview();

	void stopCameraPreview();

	void releaseCamera();

	void startDecoding();

	void stopDecoding();

	boolean isRunning();

	void setTorch(boolean enable);

	boolean setFocus(Focus focusMode);

	int getCameraId();

	View getPreviewView();

	Size getPreviewSize2();
}
