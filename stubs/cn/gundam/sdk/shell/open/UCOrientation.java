// Stand-in for the UC game SDK (not served here): the screen orientation that the game asks for.
package cn.gundam.sdk.shell.open;

public enum UCOrientation {
	LANDSCAPE
}
