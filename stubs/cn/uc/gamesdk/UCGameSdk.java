// Stand-in for the UC game SDK, a sign-in and billing service not served here: each call is answered
// with the SDK's event, delivered to the registered receivers' @Subscribe methods. Pay answers unpaid
// unless a test's own call sets paid.
package cn.uc.gamesdk;

import android.app.Activity;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class UCGameSdk {
	private static final String TAG = "UCGameSdk";
	private static final UCGameSdk SDK = new UCGameSdk();
	/** Set by a test's own call only. */
	public static boolean paid;
	private final List<SDKEventReceiver> receivers = new CopyOnWriteArrayList<SDKEventReceiver>();
	private boolean inited;

	public static UCGameSdk defaultSdk() {
		return SDK;
	}

	public void registerSDKEventReceiver(SDKEventReceiver receiver) {
		receivers.add(receiver);
	}

	public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
		receivers.remove(receiver);
	}

	public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
		if (activity == null) throw new AliLackActivityException();
		Log.i(TAG, "initSdk " + params);
		inited = true;
		send(1, null);
	}

	public void login(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		check(activity);
		send(4, UUID.randomUUID().toString());
	}

	public void logout(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		check(activity);
		send(13, null);
	}

	public void pay(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		check(activity);
		Log.i(TAG, "pay " + params);
		String amount = (String) params.get("amount");
		if (paid) {
			send(7, new OrderInfo(UUID.randomUUID().toString(), amount));
		} else {
			send(8, new OrderInfo(null, amount));
		}
	}

	public void submitRoleData(Activity activity, SDKParams params) throws AliNotInitException, AliLackActivityException {
		check(activity);
		Log.i(TAG, "submitRoleData " + params);
	}

	public void exit(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		check(activity);
		send(15, "exit");
	}

	private void check(Activity activity) throws AliLackActivityException, AliNotInitException {
		if (activity == null) throw new AliLackActivityException();
		if (!inited) throw new AliNotInitException();
	}

	private void send(int event, Object data) {
		for (SDKEventReceiver receiver : receivers) {
			for (Method method : receiver.getClass().getDeclaredMethods()) {
				Subscribe subscribe = method.getAnnotation(Subscribe.class);
				if (subscribe == null || subscribe.event() != event) continue;
				try {
					method.setAccessible(true);
					if (method.getParameterTypes().length == 0) method.invoke(receiver);
					else method.invoke(receiver, data);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
}
