/*
 * Connects the game to the channel SDK. onCreate stores the activity and clipboard manager, then
 * initSDK registers every callback and starts the SDK. login, setUserInfo and pay move onto the UI
 * thread, turn the game's JSON into SDK objects and call the SDK. Static state links these calls:
 * _loginToken is filled by the first login, and _roleCreateTime is saved by setUserInfo and reused
 * by pay. A second login or an account switch does not reload anything; it shows a prompt that
 * ends in closing the game.
 */
package com.velterel.guaji.util;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import com.datasdk.DataSdk;
import com.datasdk.Extend;
import com.datasdk.Payment;
import com.datasdk.Sdk;
import com.datasdk.User;
import com.datasdk.entity.GameRoleInfo;
import com.datasdk.entity.OrderInfo;
import com.datasdk.entity.UserInfo;
import com.datasdk.notifier.ExitNotifier;
import com.datasdk.notifier.InitNotifier;
import com.datasdk.notifier.LoginNotifier;
import com.datasdk.notifier.LogoutNotifier;
import com.datasdk.notifier.PayNotifier;
import com.datasdk.notifier.SwitchAccountNotifier;
import com.velterel.guaji.AppActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class SDK {
    /**
     * Set by onCreate and used without null checks everywhere else, so onCreate must run before
     * any other method here.
     */
    public static AppActivity _mainActivity = null;
    public static ClipboardManager _clipboardManager = null;
    /**
     * An empty value means no login has succeeded yet. Otherwise it holds the JSON with channelId,
     * userId and token.
     */
    public static String _loginToken = "";
    /**
     * Written only by setUserInfo and read by pay, so a payment before any setUserInfo sends an
     * empty create time.
     */
    private static String _roleCreateTime = "";

    /**
     * The no-argument Handler binds to the Looper of the thread that first loads this class.
     */
    private static Handler mHandler = new Handler();
    // 重复登录或切换账号时提示关闭游戏
    private static Runnable mCloseGamePromptRunnable = new Runnable() {
        @Override
        public void run() {
            _mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(SDK._mainActivity)
                    .setTitle("")
                    .setMessage("退出账号将关闭游戏，切换账号请在游戏关闭后重新启动")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            Sdk.getInstance().exit(SDK._mainActivity);
                        }
                    })
                    .setCancelable(false)
                    .show();
                }
            });
        }
    };

    /**
     * The activity finishes first, then the process kills itself by its own pid. System.exit(0)
     * runs only if killProcess returns.
     */
    static void exitGame() {
        _mainActivity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Current time in the default time zone as yyyy-MM-dd HH:mm:ss, using a new formatter on each
     * call.
     */
    public static String getTime() {
        Date date = new Date();
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /**
     * 初始化SDK
     */
    public static void initSDK() {
        //设置渠道初始化回调
        DataSdk.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(String code, String desciption) {

            }
        });

        //设置渠道登录回调
        DataSdk.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo info) {
                // A non-empty token means a login already succeeded. The token is then kept as it
                // is and the close-game prompt is scheduled instead.
                if (SDK._loginToken.length() != 0){
                    mHandler.postDelayed(mCloseGamePromptRunnable, 50);
                } else {
                    try {
                        JSONObject js = new JSONObject();
                        // channelId is stored as a string, so a channel type of 3 becomes "3".
                        js.put("channelId", String.valueOf(Extend.getInstance().getChannelType()));
                        js.put("userId", info.getUID());
                        js.put("token",info.getToken());
                        SDK._loginToken = js.toString();
                    } catch (JSONException e) {
                        // On failure the token stays empty, so the next successful login takes
                        // this branch again.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(String code, String desciption) {

            }

            @Override
            public void onCancel() {

            }
        });

        //设置渠道注销回调
        DataSdk.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                //渠道注销回调，必须关闭游戏
                new AlertDialog.Builder(SDK._mainActivity)
                .setTitle("")
                .setMessage("退出账号将关闭游戏，切换账号请在游戏关闭后重新启动")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        exitGame();
                    }
                })
                .setCancelable(false)
                .show();
            }

            @Override
            public void onFailed(String code, String desciption) {

            }
        });

        //设置渠道切换账号回调
        DataSdk.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo info) {
                // Any successful switch leads to the close prompt; the new user info is not used.
                mHandler.postDelayed(mCloseGamePromptRunnable, 50);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFailed(String code, String desciption) {

            }
        });

        //设置渠道支付回调
        DataSdk.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String orderID, String extras, String toShowMsg) {
            }

            @Override
            public void onFailed(String orderID, String code, String desciption) {
            }

            @Override
            public void onCancel(String orderID) {

            }
        });

        //设置渠道退出回调
        DataSdk.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onNoExiterProvide() {
                // 渠道不提供退出对话框的，游戏需要自己弹出退出确认框
                Log.d("DataSdk", "onNoExiterProvide");
                // The game's own confirm dialog. Cancel has no listener and only dismisses it.
                _mainActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        new AlertDialog.Builder(_mainActivity)
                        .setTitle("")
                        .setMessage("是否退出游戏?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                exitGame();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                    }
                });
            }

            @Override
            public void onSDKExit() {
                // 渠道提供退出对话框的，游戏无需自己弹出退出确认框，直接关闭游戏即可
                Log.d("DataSdk", "");
                // The channel has already confirmed, so the game closes at once.
                exitGame();
            }
        });

        // Reads _mainActivity, which onCreate sets before calling initSDK.
        Sdk.getInstance().init(_mainActivity, "", "");
    }

    public static void onCreate (AppActivity mainActivity) {
        // Both fields must be set before initSDK, because init and the callbacks use them.
        _mainActivity = mainActivity;
        _clipboardManager = (ClipboardManager) _mainActivity.getSystemService(Context.CLIPBOARD_SERVICE);

        initSDK();
    }

    public static String getDeviceId() {
        String myAndroidDeviceId=null;
        // Reads the value stored under the Settings.Secure.ANDROID_ID key and logs it; the result
        // can be null if no value is found.
        myAndroidDeviceId= Settings.System.getString(_mainActivity.getContentResolver(),Settings.Secure.ANDROID_ID);
        Log.i("", "androidId"+myAndroidDeviceId);
        return myAndroidDeviceId;

    }

    public static void login() {
        // The SDK login runs on the UI thread, and its result arrives through the LoginNotifier
        // set in initSDK.
        _mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            User.getInstance().login(_mainActivity);
            }
        });
    }

    public static void setUserInfo(final String jsonString) {
        _mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Every key below is required. A missing key or a wrong type throws
                    // JSONException, which is printed, and nothing is reported.
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String roleId = jsonObject.getString("roleId");
                    String roleName = jsonObject.getString("roleName");
                    int level = jsonObject.getInt("level");
                    String zoneId = jsonObject.getString("zoneId");
                    String zoneName = jsonObject.getString("zoneName");
                    String vip = jsonObject.getString("vipLevel");
                    String diamond = jsonObject.getString("diamond");
                    // Saved before reason is read, so an unknown reason still updates the create
                    // time that pay uses.
                    SDK._roleCreateTime = jsonObject.getString("roleCTime");
                    String reason = jsonObject.getString("reason");
                    GameRoleInfo gameRoleInfo = new GameRoleInfo();
                    gameRoleInfo.setServerID(zoneId);
                    gameRoleInfo.setServerName(zoneName);
                    gameRoleInfo.setGameRoleName(roleName);
                    gameRoleInfo.setGameRoleID(roleId);
                    gameRoleInfo.setGameBalance(diamond);
                    gameRoleInfo.setVipLevel(vip);
                    gameRoleInfo.setGameRoleLevel(String.valueOf(level));
                    gameRoleInfo.setPartyName("");
                    gameRoleInfo.setRoleCreateTime(_roleCreateTime);
                    gameRoleInfo.setPartyId("");
                    gameRoleInfo.setGameRoleGender("");
                    gameRoleInfo.setGameRolePower("0");
                    gameRoleInfo.setPartyRoleId("");
                    gameRoleInfo.setPartyRoleName("");
                    gameRoleInfo.setProfessionId("0");
                    gameRoleInfo.setProfession("");
                    gameRoleInfo.setFriendlist("");
                    // reason picks the two flags: createrole gives (true, false), levelup (false,
                    // true) and enterServer (false, false). Any other value sends nothing.
                    if (reason.equals("createrole")) {
                        User.getInstance().setGameRoleInfo(_mainActivity,gameRoleInfo,true,false);
                    } else if (reason.equals("levelup")) {
                        User.getInstance().setGameRoleInfo(_mainActivity,gameRoleInfo,false,true);
                    } else if (reason.equals("enterServer")) {
                        User.getInstance().setGameRoleInfo(_mainActivity,gameRoleInfo,false,false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void pay(final String jsonData) {
        // Parsing and the SDK call run on the UI thread. The result comes back through the
        // PayNotifier, whose handlers do nothing.
        _mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            try {
                // A missing key here throws before Payment.pay, so no order is started and no
                // callback follows.
                JSONObject jsonObject = new JSONObject(jsonData);
                int price = jsonObject.getInt("price");
                String roleId = jsonObject.getString("roleId");
                String roleName = jsonObject.getString("roleName");
                int level = jsonObject.getInt("level");
                String zoneId = jsonObject.getString("zoneId");
                String zoneName = jsonObject.getString("zoneName");
                String vip = jsonObject.getString("vipLevel");
                String diamond = jsonObject.getString("diamond");
                GameRoleInfo gameRoleInfo = new GameRoleInfo();
                gameRoleInfo.setServerID(zoneId);
                gameRoleInfo.setServerName(zoneName);
                gameRoleInfo.setGameRoleName(roleName);
                gameRoleInfo.setGameRoleID(roleId);
                gameRoleInfo.setGameRoleLevel(String.valueOf(level));
                gameRoleInfo.setVipLevel(vip);
                gameRoleInfo.setGameBalance(diamond);
                // Uses the create time from the most recent setUserInfo, or "" if none has run.
                gameRoleInfo.setRoleCreateTime(_roleCreateTime);
                gameRoleInfo.setPartyName("");
                OrderInfo orderInfo = new OrderInfo();
                orderInfo.setCpOrderID(jsonObject.getString("orderId"));
                orderInfo.setGoodsName(jsonObject.getString("productName"));
                // Each order is one unit at the given price, so price 600 gives count 1 and amount
                // 600.
                orderInfo.setCount(1);
                orderInfo.setAmount(price);
                orderInfo.setGoodsID(jsonObject.getString("productId"));
                // orderId is sent twice, as the order ID and as the extras.
                orderInfo.setExtrasParams(jsonObject.getString("orderId"));
                Payment.getInstance().pay(_mainActivity, orderInfo, gameRoleInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            }
        });
    }
}
