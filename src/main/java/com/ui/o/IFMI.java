/*
 * Static relay holding one listener: each s-method forwards its argument to it when one is set and
 * drops the call otherwise, while sWp also stores its flag for ismIsSettingWp.
 */
package com.ui.o;

public class IFMI {

	public static boolean mIsSettingWp = false;
	public static IFML sIFML;

	public static boolean ismIsSettingWp() {
		return mIsSettingWp;
	}

	public static void sWp(boolean isSettingWp) {
		mIsSettingWp = isSettingWp;
		if (sIFML != null) {
			sIFML.sWp(isSettingWp);
		}
	}

	/**
	 * Replaces any earlier listener; passing null detaches it.
	 */
	public static void setIFML(IFML listener) {
		sIFML = listener;
	}

	public static void sCIF(boolean installed) {
		if (sIFML != null) {
			sIFML.sCIF(installed);
		}
	}

	public static void sEA(boolean enable) {
		if (sIFML != null) {
			sIFML.sEA(enable);
		}
	}

	public static void sAC(int count) {
		if (sIFML != null) {
			sIFML.sAC(count);
		}
	}

	public interface IFML {
		void sWp(boolean setting);

		void sCIF(boolean installed);

		void sEA(boolean enable);

		void sAC(int count);
	}


}
