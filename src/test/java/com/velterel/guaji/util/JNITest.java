package com.velterel.guaji.util;

import static com.velterel.guaji.StartTest.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import com.datasdk.DataSdk;
import com.datasdk.Extend;
import com.datasdk.entity.UserInfo;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JNITest {
    /**
     * Role fields shared by the role-report and payment JSON; the single quotes and unquoted keys
     * are accepted by org.json's lenient parser, and level is a number while the rest are strings.
     */
    static final String ROLE = "roleId:'r1',roleName:'Ann',level:3,zoneId:'z1',zoneName:'Zone',vipLevel:'2',diamond:'100'";

    @Before
    public void start() throws Exception {
        startApp();
    }

    static void idle(long millis) {
        // Runs every main-looper task that is due within millis; idle(0) runs only tasks that are
        // already due, such as plain posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static List<ShadowLog.LogItem> logs(String tag) {
        return ShadowLog.getLogsForTag(tag);
    }

    static String lastLog(String tag) {
        // Throws IndexOutOfBoundsException if nothing has been logged under the tag yet.
        return logs(tag).get(logs(tag).size() - 1).msg;
    }

    /** The latest dialog: shown, with this message and buttons that show these labels. */
    static AlertDialog dialog(String message, String... labels) {
        // Fails with NullPointerException if no AlertDialog has been shown since the test started.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, shadowOf(dialog).getMessage());
        for (int i = 0; i < labels.length; i++) {
            // The first label is checked against the positive button and every later label against
            // the negative one, so a third label would check the negative button again.
            Button button = dialog.getButton(i == 0 ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
            assertEquals(View.VISIBLE, button.getVisibility());
            assertEquals(labels[i], button.getText().toString());
        }
        return dialog;
    }

    static AlertDialog closeGameDialog() {
        AlertDialog dialog = dialog("退出账号将关闭游戏，切换账号请在游戏关闭后重新启动", "确定");
        // Not cancelable, so the back key cannot dismiss it; only its single button closes it.
        assertFalse(shadowOf(dialog).isCancelable());
        return dialog;
    }

    @Test
    public void loginGivesTokenAndSecondSignInAsksToCloseTheGame() throws Exception {
        // An empty token makes JNI.login go through the channel's sign-in.
        SDK._loginToken = "";
        JNI.login();
        // The sign-in result reaches JNI only after the main looper runs, so the token is read
        // after idling.
        idle(0);
        JSONObject token = new JSONObject(JNI.getLoginToken());
        // channelId is the channel type as a string, for example "0" for type 0, and userId and
        // token match what the sign-in logged.
        assertEquals(String.valueOf(Extend.getInstance().getChannelType()), token.getString("channelId"));
        assertEquals("login uid=" + token.getString("userId") + " token=" + token.getString("token"), lastLog("DataSdk"));

        // With a token already held, a second login does not sign in again: after 49 ms no dialog
        // is shown, and at 50 ms the close-game dialog appears.
        JNI.login();
        idle(49);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        idle(1);
        // Confirming the close-game dialog leads to the same exit question the back key shows.
        closeGameDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        dialog("是否退出游戏?", "确定", "取消");
        assertEquals(token.toString(), JNI.getLoginToken());
    }

    @Test
    public void channelSwitchAndLogoutShowCloseGameDialogs() {
        // The test fires the notifiers that startup registered, as the channel would; a switch to
        // another account shows the close-game dialog 50 ms later.
        DataSdk.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "t2"));
        idle(50);
        closeGameDialog();
        DataSdk.getInstance().getLogoutNotifier().onSuccess();
        closeGameDialog();
    }

    @Test
    public void roleReportIsFlaggedByReasonAndSkipsIncompleteJson() {
        // Each row holds a reason, the expected isCreateRole and the expected isLevelUp:
        // createrole sets only the first flag, levelup only the second, and enterServer neither.
        String[][] cases = {{"createrole", "true", "false"}, {"levelup", "false", "true"}, {"enterServer", "false", "false"}};
        for (String[] c : cases) {
            JNI.setUserInfo("{" + ROLE + ",roleCTime:'1700000',reason:'" + c[0] + "'}");
            idle(0);
            // The expected text shows the mapping: diamond goes to gameBalance, roleId to
            // gameRoleID, level to gameRoleLevel, zoneId and zoneName to serverID and serverName,
            // and roleCTime to roleCreateTime. Fields the JSON lacks are empty, except
            // gameRolePower and professionId, which are 0.
            assertEquals("setGameRoleInfo {friendlist=, gameBalance=100, gameRoleGender=, gameRoleID=r1, gameRoleLevel=3, gameRoleName=Ann, "
                    + "gameRolePower=0, partyId=, partyName=, partyRoleId=, partyRoleName=, profession=, professionId=0, roleCreateTime=1700000, "
                    + "serverID=z1, serverName=Zone, vipLevel=2} isCreateRole=" + c[1] + " isLevelUp=" + c[2], lastLog("DataSdk"));
        }
        // Counts the reports so far so that the next two calls can be shown to add none.
        int reported = logs("DataSdk").size();
        JNI.setUserInfo("{" + ROLE + ",reason:'levelup'}");
        JNI.setUserInfo("{" + ROLE + ",roleCTime:'1',reason:'other'}");
        idle(0);
        // Neither a report without roleCTime nor one whose reason is other reaches the channel, so
        // the log count is unchanged.
        assertEquals(reported, logs("DataSdk").size());
    }

    @Test
    public void payHandsOrderAndReportedRoleToTheChannel() {
        // The role has to be reported first, because the payment takes its role details from that
        // report.
        JNI.setUserInfo("{" + ROLE + ",roleCTime:'1700000',reason:'enterServer'}");
        JNI.pay("{" + ROLE + ",price:6,orderId:'o1',productName:'Gems',productId:'p1'}");
        idle(0);
        // price 6 becomes amount=6 with count=1, and orderId fills both cpOrderID and
        // extrasParams. roleCreateTime=1700000 appears only in the earlier report, which shows the
        // role came from setUserInfo and not from the payment JSON.
        assertEquals("pay {cpOrderID=o1, goodsName=Gems, count=1, amount=6, goodsID=p1, extrasParams=o1} role {gameBalance=100, gameRoleID=r1, "
                + "gameRoleLevel=3, gameRoleName=Ann, partyName=, roleCreateTime=1700000, serverID=z1, serverName=Zone, vipLevel=2}", lastLog("DataSdk"));
    }

    @Test
    public void backKeyAsksBeforeClosingAndCancelKeepsTheGame() {
        JNI.onBackKeyClick();
        idle(0);
        AlertDialog dialog = dialog("是否退出游戏?", "确定", "取消");
        // The negative button closes the exit question and the game keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void switchAccountCallsTheScripts() {
        JNI.switchAccount();
        // No idling is needed here, so the script is evaluated before switchAccount returns.
        assertEquals("evalString PlatformManager.getInstance().switchAccount()", lastLog("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void clipboardTextOrEmpty() {
        // When the clipboard holds no clip the result is an empty string, not null.
        assertEquals("", JNI.getClipboardString());
        SDK._clipboardManager.setPrimaryClip(ClipData.newPlainText("code", "GIFT2026"));
        assertEquals("GIFT2026", JNI.getClipboardString());
    }

    @Test
    public void deviceIdIsAndroidId() {
        Settings.System.putString(SDK._mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // The value stored under the ANDROID_ID name comes back unchanged.
        assertEquals("a1b2c3", JNI.getDeviceId());
    }

    @Test
    public void timeIsNowAsDateAndTime() throws Exception {
        // SDK.getTime has only whole seconds, so the lower bound is cut down to the second: at
        // 12:00:00.700 it becomes 12:00:00.000, which the parsed time still meets.
        long before = System.currentTimeMillis() / 1000 * 1000;
        // The text is parsed in the default time zone, the same zone it is expected to have been
        // formatted in.
        long time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(SDK.getTime()).getTime();
        assertTrue(time >= before && time <= System.currentTimeMillis());
    }
}
