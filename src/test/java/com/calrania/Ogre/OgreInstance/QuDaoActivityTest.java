/*
 * Robolectric tests that set up a fresh QuDaoActivity before each test and check what it logs
 * under the OgreJNILib, UCGameSdk, ogre and uc tags, along with its views and back-key handling.
 * After each test, stop resets the static paid flag and destroys the activity if the test has not
 * already done so. The logs helper runs pending main-looper tasks before reading, so callbacks
 * posted by the activity have logged by the time assertions run.
 */
package com.calrania.Ogre.OgreInstance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;

import cn.uc.gamesdk.UCGameSdk;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class QuDaoActivityTest {
	private ActivityController<QuDaoActivity> controller;
	private QuDaoActivity activity;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(QuDaoActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void stop() {
		// paid is static, so resetting it keeps one test's payment outcome from leaking into the
		// next.
		UCGameSdk.paid = false;
		if (!activity.isDestroyed()) controller.destroy();
	}

	private String logs(String tag) {
		// Idling runs tasks queued on the main looper, whose log lines would otherwise be missing.
		shadowOf(Looper.getMainLooper()).idle();
		StringBuilder all = new StringBuilder();
		// Joins messages one per line, so a check can match a whole message by ending its text
		// with a newline.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) all.append(item.msg).append('\n');
		return all.toString();
	}

	@Test
	public void startHandsChannelToEngineAndInitsSdk() {
		assertTrue(logs("OgreJNILib").contains("setQuDao uc|UCUSER|sdkui|qudaochongzhi\n"));
		assertTrue(logs("ogre").contains("init success 11111"));
		assertEquals(activity, QuDaoActivity.getInstanceMe());
		assertEquals(View.GONE, activity.findViewById(E.R.id.hidecontainer).getVisibility());
		VideoView logo = activity.findViewById(E.R.id.videoView1);
		assertEquals(View.VISIBLE, logo.getVisibility());
		shadowOf(logo).getOnCompletionListener().onCompletion(null);
		assertEquals(View.GONE, logo.getVisibility());
		controller.destroy();
		// Setting up and destroying a second activity must not log the channel twice, as in
		// uc|uc|.
		Robolectric.buildActivity(QuDaoActivity.class).setup().destroy();
		assertFalse(logs("OgreJNILib").contains("uc|uc|"));
	}

	@Test
	public void loginHandsSessionIdToEngine() {
		activity.openSDKLogin();
		// The session id logged under ogre must arrive as the fourth element of type-0 data.
		Matcher sid = Pattern.compile("sid: (\\S+)").matcher(logs("ogre"));
		assertTrue(sid.find());
		assertTrue(logs("OgreJNILib").contains("sendDataToGame 0 [username, , password, " + sid.group(1) + "]"));
	}

	@Test
	public void logOutChangesAccount() {
		activity.logOut();
		assertTrue(logs("OgreJNILib").contains("changeZhangHao"));
	}

	@Test
	public void payHandsEachOrderToSdkAndSkipsIncompleteOnes() {
		activity.pay(600, "o1@s1@a1");
		activity.pay(150, "o2@s2@a2");
		// Amounts are divided by 100 (600 gives 6.00), and each order string is split on @ into
		// callbackInfo, sign and accountId.
		assertTrue(logs("UCGameSdk").contains("pay {accountId=a1, amount=6.00, callbackInfo=o1, sign=s1, signType=MD5}\n"
				+ "pay {accountId=a2, amount=1.50, callbackInfo=o2, sign=s2, signType=MD5}\n"));
		assertTrue(logs("uc").contains("pay fail"));
		UCGameSdk.paid = true;
		// "o3" has no sign or account part, so even with paid set no success is logged.
		activity.pay(150, "o3");
		assertFalse(logs("uc").contains("pay succ"));
		activity.pay(150, "o3@s3@a3");
		assertTrue(logs("uc").contains("pay succ orderInfo:"));
	}

	@Test
	public void roleDataReachesSdkWithDefaultsForMissingFields() {
		activity.setStringValue("Hero", 1);
		// "9@r7@12" gives zone 9, role r7 and level 12, while "8" leaves role and level at 1.
		activity.setStringValue("9@r7@12", 2);
		assertTrue(logs("UCGameSdk").contains("submitRoleData {roleId=r7, roleLevel=12, roleName=Hero, zoneId=9, zoneName=1}"));
		activity.setStringValue("8", 2);
		assertTrue(logs("UCGameSdk").contains("submitRoleData {roleId=1, roleLevel=1, roleName=Hero, zoneId=8, zoneName=1}"));
	}

	@Test
	public void backKeyClosesAfterSdkExitAndOtherKeysDoNothing() {
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null));
		assertFalse(activity.isFinishing());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void destroyStopsSdkEvents() {
		// After a full teardown, logOut and pay must log nothing.
		controller.pause().stop().destroy();
		activity.logOut();
		activity.pay(600, "o1@s1@a1");
		assertFalse(logs("OgreJNILib").contains("changeZhangHao"));
		assertFalse(logs("uc").contains("pay"));
	}

	@Test
	public void textRowButtonHandsTextToGame() {
		((EditText) activity.findViewById(E.R.id.editText1)).setText("hello");
		// The click hands the edit text's content to the game as type 1.
		activity.findViewById(E.R.id.button1).performClick();
		assertTrue(logs("OgreJNILib").contains("sendDataToGame 1 [hello]"));
	}
}
