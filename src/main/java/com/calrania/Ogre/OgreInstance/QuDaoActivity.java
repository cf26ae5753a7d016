/*
 * Connects the Ogre game activity to the UC game SDK: it sets the SDK up on creation, forwards
 * login, logout, payment, role data and exit requests from the game, and hands SDK events back to
 * the game. onCreate has to run first, because it stores the static gameActive that every SDK call
 * uses and registers both event receivers. Login and payment calls are posted through
 * mBackKeyHandler rather than made in place. Role data arrives through setStringValue, which calls
 * submit once server data comes in, and login results reach the game through sendDataToGame.
 */
package com.calrania.Ogre.OgreInstance;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.calrania.Ogre.OgreInstance.uc.R;

import java.util.Vector;

public class QuDaoActivity extends OgreInstanceActivity{
	/**
	 * Set in onCreate and passed as the activity to every UCGameSdk call; it is null until
	 * onCreate runs, and getInstanceMe returns it as is.
	 */
	public static QuDaoActivity gameActive;
	private static final String QUDAO_BASE = "UCUSER|sdkui|qudaochongzhi";
	public static String QUDAO_NAME = QUDAO_BASE;
	public static int cpId = 149;
	public static int gameId = 536434;
	public static int serverId = 2928;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Builds an android.resource URI from the package name and the numeric id of the raw logo
		// resource.
		R_raw_logo="android.resource://com.calrania.Ogre.OgreInstance.uc/"+R.raw.logo;
		initViewData(E.R.layout.main,E.R.id.button1,E.R.id.editText1,R.id.editText1,E.R.id.hidecontainer,R.id.button1);
		gameActive = this;
		readChannelTxT();
		// The channel read by readChannelTxT is placed in front of the base value, giving
		// "channel|UCUSER|sdkui|qudaochongzhi".
		QUDAO_NAME = channel +"|"+ QUDAO_BASE;
		
		// The joined channel name is handed to the native side before the SDK is started.
		OgreJNILib.setQuDao(QUDAO_NAME);
		// Both receivers are registered before ucSdkInit, so the init events (1 and 2) already
		// have a receiver in place.
		UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);
		UCGameSdk.defaultSdk().registerSDKEventReceiver(payReceiver); 
		ucSdkInit();
	}
	
	public static Object getInstanceMe(){
		return gameActive;
	}
	
	private void ucSdkInit(){
		ParamInfo gameParamInfo = new ParamInfo();
		gameParamInfo.setGameId(gameId);
		gameParamInfo.setOrientation(UCOrientation.LANDSCAPE);//横屏
		gameParamInfo.setEnablePayHistory(true);//显示充值历史纪录
		gameParamInfo.setEnableUserChange(true);//允许切换账号
		SDKParams sdkParams = new SDKParams();
		sdkParams.put("gameParams", gameParamInfo);
		sdkParams.put("debugMode", false);
		try {
			UCGameSdk.defaultSdk().initSdk(gameActive, sdkParams);
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		}
	}
	public void openSDKLogin(){
		Log.i("ogre","openSDKLogin success 11111");
		// The login call runs later, inside a Runnable posted to mBackKeyHandler, not inside
		// openSDKLogin itself; its exceptions are only printed.
		mBackKeyHandler.post(new Runnable() {			
			@Override
			public void run() {
				try {
					UCGameSdk.defaultSdk().login(gameActive, null);
				} catch (AliLackActivityException e) {
					e.printStackTrace();
				} catch (AliNotInitException e) {
					e.printStackTrace();
				}
			}
		});
    }
	public void logOut(){
		 try {
			UCGameSdk.defaultSdk().logout(gameActive, null);
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		} catch (AliNotInitException e) {
			e.printStackTrace();
		}
    }
	
	String m_sOrderName = "";
	String m_money = "";
	String m_signUC="";
	String accountid = "";
	public void pay(float money , String orderName){
		// The value is divided by 100 and given two decimals, so 600 becomes "6.00" and 1999
		// becomes "19.99".
		m_money  = String.format("%.2f", money*0.01f);
		// The expected format is "order@sign@account". With fewer than three fields, nothing is paid.
		String [] temp = orderName.split("@");
		// For example, "A1@xyz@77" gives order A1, sign xyz and account 77; any fields after the
		// third are ignored.
		if(temp.length>=3){
			m_sOrderName=temp[0];
			m_signUC=temp[1];
			accountid = temp[2];
		}else{
			System.out.println("uc orderName.split(@) size <3   orderName:" + orderName);
			return;
		}
		Log.i("Ogre","uc pay param from game server : " + orderName +" money: " +m_money);
		
		
		// The runnable takes this call's values, even if another call changes the fields before it runs.
		final String amount = m_money, orderId = m_sOrderName, sign = m_signUC, account = accountid;
		mBackKeyHandler.post(new Runnable() {
			@Override
			public void run() {
				SDKParams sdkParams = new SDKParams();
				sdkParams.put("amount", amount);
				sdkParams.put("accountId", account);
				sdkParams.put("callbackInfo", orderId);
				// The sign is passed on exactly as received from the game server, since this code
				// does not compute it; only its type is declared here.
				sdkParams.put("signType", "MD5");
				sdkParams.put("sign", sign);
				Log.i("Ogre","uc pay param sign : " + sign+" ,AMOUNT:"+amount+" ,CP_ORDER_ID:"+orderId+" ,ACCOUNT_ID:"+account);
				Log.i("Ogre","sdkParams.toString() : "+sdkParams.toString());
				
				
				
				// Any exception from pay is caught and printed, so the game gets no failure result
				// from this call.
				try {
					UCGameSdk.defaultSdk().pay(gameActive,sdkParams);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	public void getUserName(String un){
		
	}
	String serverCode = "1";
	String roleId = "0";
	long roleLevel = 1;
	String roleName = "";
	/**
	 * Type 1 only stores roleName, type 2 parses server data and then submits, and all other types
	 * are ignored. Because submit reads roleName, a type 1 call must come first for the name to be
	 * sent; until then it is "".
	 */
	public void setStringValue(String str, int type){
		System.out.println("uc setStringValue type:" + type+ "   str:" + str);
		switch (type) {
		case 1:
			roleName = str;
			break;
		case 2:
			// "12@345@20" gives serverCode 12, roleId 345 and level 20, while "12" alone falls
			// back to roleId "1" and level 1.
			String[] temp = str.split("@");
			if(temp.length>=1){
				serverCode=temp[0];
				if(temp.length>=2){
					roleId=temp[1];
				}else{
					roleId = "1";
				}
				if(temp.length>=3){
					// Integer.valueOf throws NumberFormatException on a non-numeric third field,
					// and nothing here catches it.
					roleLevel=Integer.valueOf(temp[2]);
				}else{
					roleLevel = 1;
				}
				System.out.println("uc before openFlowWindow serverCode:" + serverCode + "  roleId:"+roleId + "   roleLevel:" + roleLevel +" channel:"+ channel);
				submit();
			}else{
				System.out.println("uc openFlowWindow str.split(@) size <1   str:" + str);
			}
			break;
		default:
			break;
		}
	}
	
	private void submit(){
		SDKParams sdkParams = new SDKParams();
        sdkParams.put("roleId", roleId); //角色ID
        sdkParams.put("roleName", roleName);    //角色名称
        sdkParams.put("roleLevel", roleLevel);      //角色等级
        sdkParams.put("zoneId", serverCode);        //所在分区(Zone)ID
        // The zone name is always "1", whatever serverCode holds.
        sdkParams.put("zoneName", "1");   //所在分区名称(Zone)
        try {
			UCGameSdk.defaultSdk().submitRoleData(gameActive, sdkParams);
		} catch (AliNotInitException e) {
			e.printStackTrace();
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		}
	}
	SDKEventReceiver receiver = new SDKEventReceiver() {
		
        // The event number in each @Subscribe picks which SDK event calls that private method.
        @Subscribe(event = 1)
        private void onInitSucc() {
        	//SDK初始化成功
        	mBackKeyHandler.post(new Runnable() {
				@Override
				public void run() {
					Log.i("ogre", "init success 11111");
					}
			});
        }

        @Subscribe(event = 2)
        private void onInitFailed(String msg) {
        	//初始化失败
        }
        
        @Subscribe(event = 4)
        private void onLoginSucc(String sid) {
        	//登录成功，sid为用户登录session id，转交给游戏
        	Log.i("ogre", "login success 11111"+"   sid: "+sid);
        	Vector<String> data = new Vector<String>();
        	// Four entries read as key/value pairs, an empty username and the session id as
        	// password, which are sent to the game with 0 as the second argument.
        	data.add("username");data.add("");data.add("password");data.add(sid);
        	sendDataToGame(data,0);
        }

        @Subscribe(event = 5)
        private void onLoginFailed(String msg) {
        	//登录失败
        }
        
        @Subscribe(event = 13)
        private void onLogoutSucc() {
        	Log.i("ogre", "changeZhangHao success 11111");
        	// After a logout succeeds, the native side is told to switch account.
        	OgreJNILib.changeZhangHao();
        }

        @Subscribe(event = 14)
        private void onLogoutFailed() {
        	//退出失败
        }
        
        // Reached once the player confirms the exit dialog that the back key opens, and it ends
        // the activity through oldFinish.
        @Subscribe(event = 15)
        private void onExit(String msg) {
        	//确认退出，关闭游戏
        	oldFinish();
        }

        @Subscribe(event = 16)
        private void onExitCanceled(String msg) {
        	//用户取消退出
        }

    };
    SDKEventReceiver payReceiver = new SDKEventReceiver(){
    	@Subscribe(event = 7)
        private void onCreateOrderSucc(OrderInfo orderInfo) {        
            StringBuilder builder = new StringBuilder();
            builder.append(String.format("'orderId':'%s'", orderInfo.getOrderId()));
            builder.append(String.format("'orderAmount':'%s'", orderInfo.getOrderAmount()));
            builder.append(String.format("'payWay':'%s'", orderInfo.getPayWay()));
            builder.append(String.format("'payWayName':'%s'", orderInfo.getPayWayName()));
            Log.i("uc", "pay succ orderInfo:"+ orderInfo.getOrderId());
        }
    
        @Subscribe(event = 8)
        private void onPayUserExit(OrderInfo orderInfo) {
            Log.i("uc", "pay fail");
        }
    };
    
    @Override    
	protected void onResume() {    
	    super.onResume();
	    Log.i("ogre", "uc onResume");
	}   
    @Override
	protected void onPause() {
		super.onPause();
		Log.i("ogre", "uc onPause");
	}
    
	@Override    
	protected void onDestroy() {
		UCGameSdk.defaultSdk().unregisterSDKEventReceiver(receiver);
		receiver=null;
		super.onDestroy();
		UCGameSdk.defaultSdk().unregisterSDKEventReceiver(payReceiver);
		Log.i("ogre","----------onDestroy--11111111---");
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key starts the SDK exit flow instead of closing the activity, and the method
		// returns false for every key, back included.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			try {
				UCGameSdk.defaultSdk().exit(gameActive,null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}
	
}
