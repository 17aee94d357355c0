package com.quasavex.profiles;

/**
 * Container for camera setting enums only; it has no fields or methods of its own.
 */
public class CameraProfile {

	/**
	 * Three entries and no 4K, so ordinals are offset by one from com.quasavex.camera.Resolution.
	 */
	public enum CameraResolutionEnum
	{
		/** Sets the requested preview resolution to 1920 * 1080**/
		Resolution_1920x1080,

		/** Sets the requested preview resolution to 1280 * 720**/
		Resolution_1280x720,

		/** Sets the requested preview resolution to 640 * 480**/
		Resolution_640x480
	}

	/**
	 * Focus method used when taking a picture
	 */
	public enum CameraFocusEnum {
		/** Uses auto focus continuous video before taking a picture */
		Focus_Normal,
		/** Uses a fixed continuous auto focus before taking a picture */
		Focus_Fix_Normal,
		/** Uses auto focus continuous video to a far setting before taking a picture */
		Focus_Far,
		/** Uses a fixed continuous auto focus at a far setting before taking a picture */
		Focus_Fix_Far,
		/** Uses auto focus to the far setting before taking a picture */
		Focus_Manual_AutoFocus
	}

	/**
	 * Camera facing direction
	 */ 
	public enum CameraTypeEnum
	{
		/** Using back facing camera **/
		BackFacing,
		/** Using front facing camera **/
		FrontFacing
	}

	/**
	 * Camera API used to capture picture
	 */ 
	public enum CameraAPIEnum
	{
		Camera1Api,
		Camera2Api,
		AutoDetect
	}

	/**
	 * Focus Trigger used between picture
	 */ 
	public enum CameraFocusTriggerEnum
	{
		TriggerTimeInterval,
		TriggerVideoFrameCnt,
		TriggerMotionDetection
	}
}
