/* Stand-in for the channel SDK (com.datasdk), a sign-in and billing service: not the real SDK. */
package com.datasdk;

import android.app.Activity;
import android.util.Log;

import com.datasdk.entity.GameRoleInfo;
import com.datasdk.entity.OrderInfo;

public class Payment {
    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    // the stand-in takes no money: every order is answered unpaid
    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        Log.d("DataSdk", "pay " + order + " role " + role);
        DataSdk.getInstance().getPayNotifier().onFailed(order.getCpOrderID(), "-1", "unpaid");
    }
}
