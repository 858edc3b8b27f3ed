/* Stand-in for the channel SDK (com.datasdk), a sign-in and billing service: not the real SDK. */
package com.datasdk;

import android.app.Activity;
import android.util.Log;

import com.datasdk.entity.GameRoleInfo;
import com.datasdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final User instance = new User();

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        UserInfo info = new UserInfo(UUID.randomUUID().toString(), UUID.randomUUID().toString());
        Log.d("DataSdk", "login uid=" + info.getUID() + " token=" + info.getToken());
        DataSdk.getInstance().getLoginNotifier().onSuccess(info);
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean isCreateRole, boolean isLevelUp) {
        Log.d("DataSdk", "setGameRoleInfo " + info + " isCreateRole=" + isCreateRole + " isLevelUp=" + isLevelUp);
    }
}
