// Stand-in for the bridge to the game's native Ogre engine (renderer and game logic), which is not
// rebuilt here: it logs what the activity hands to the game.
package com.calrania.Ogre.OgreInstance;

import android.util.Log;

import java.util.Arrays;

public class OgreJNILib {
	private static final String TAG = "OgreJNILib";

	public static void setQuDao(String qudao) {
		Log.i(TAG, "setQuDao " + qudao);
	}

	public static void changeZhangHao() {
		Log.i(TAG, "changeZhangHao");
	}

	public static void sendDataToGame(String[] data, int type) {
		Log.i(TAG, "sendDataToGame " + type + " " + Arrays.toString(data));
	}
}
