package com.quasavex.camera;

/**
 * Ordered largest first. CameraProfile.CameraResolutionEnum lacks the 4K entry, so 1920x1080 has
 * ordinal 1 here but 0 there.
 */
public  enum Resolution 
{
	/** Sets the requested preview resolution to 4K( 3840 * 2160) **/
	Resolution_3840x2160,

	/** Sets the requested preview resolution to 1920 * 1080 **/
	Resolution_1920x1080,

	/** Sets the requested preview resolution to 1280 * 720**/
	Resolution_1280x720,

	/** Sets the requested preview resolution to 640 * 480**/
	Resolution_640x480
	
}
