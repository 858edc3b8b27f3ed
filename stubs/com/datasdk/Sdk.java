/* Stand-in for the channel SDK (com.datasdk), a sign-in and billing service: not the real SDK. */
package com.datasdk;

import android.app.Activity;
import android.util.Log;

public class Sdk {
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    public void init(Activity activity, String productCode, String productKey) {
        Log.d("DataSdk", "init " + activity.getClass().getSimpleName());
        DataSdk.getInstance().getInitNotifier().onSuccess();
    }

    // this channel has no exit dialog of its own
    public void exit(Activity activity) {
        DataSdk.getInstance().getExitNotifier().onNoExiterProvide();
    }
}
