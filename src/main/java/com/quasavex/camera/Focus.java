package com.quasavex.camera;

/**
 * Modes for CameraWrapper.setFocus; a separate type from CameraProfile.CameraFocusEnum.
 */
public enum Focus
{
	/** Autofocus the camera **/
	Focus_Auto,
	/** Lock focus at hyper focal distance**/
	Focus_Fix,
	/** Lock focused at infinity setting**/
	Focus_Far,
}
