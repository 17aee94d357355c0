package com.quasavex.camera;

/**
 * Same constants as CameraProfile.CameraTypeEnum, but the two types are not interchangeable.
 */
public enum CameraType
{
	/** Using back facing camera **/
	BackFacing,
	/** Using front facing camera **/
	FrontFacing
}
