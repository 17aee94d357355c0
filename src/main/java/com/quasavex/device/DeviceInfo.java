package com.quasavex.device;

import android.os.Build;

/**
 * Static checks on android.os.Build.MODEL; holds no instance state.
 */
public class DeviceInfo
{

	/**
	 * Matches by substring, so any model name containing a listed code returns true, e.g.
	 * "SAMSUNG-SM-G920A" contains "SM-G920"; every other model returns false.
	 */
	public static boolean isSupportedSamsung() {
		if (Build.MODEL.contains("SM-G960")) { //Samsung S9
			return true;
		}

		if (Build.MODEL.contains("SM-G965")) { //Samsung S9 Plus
			return true;
		}

		if (Build.MODEL.contains("SM-N950")) { //Samsung Note 8
			return true;
		}

		if (Build.MODEL.contains("SM-G950")) { //Samsung S8
			return true;
		}

		if (Build.MODEL.contains("SM-G955")) { //Samsung S8 Plus
			return true;
		}

		if (Build.MODEL.contains("SM-N930")) { //Samsung Note 7
			return true;
		}

		if (Build.MODEL.contains("SM-G930")) { //Samsung S7
			return true;
		}

		if (Build.MODEL.contains("SM-G935")) { //Samsung S7 Edge
			return true;
		}

		if (Build.MODEL.contains("SM-G891A")) { //Samsung S6 ATT Active
			return true;
		}

		if (Build.MODEL.contains("SM-G920")) { //Samsung S6
			return true;
		}
		
		if (Build.MODEL.contains("SM-G925")) { //Samsung S6 Edge
			return true;
		}

		return false;
	}

	public static void applyModelWorkarounds()
	{
		//Intentionally empty
		if (Build.MODEL.equals("SAMSUNG-SM-G920A")) {
			// nothing to do
		} else if (Build.MODEL.equals("SAMSUNG-SM-G900A")) {
			// nothing to do
		}
		else if (Build.MODEL.equals("Nexus 5")) {
		    // nothing to do
        }
        else if (Build.MODEL.equals("Nexus 5")) {
			// nothing to do
		}
	}
}
