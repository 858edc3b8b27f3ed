/* Stand-in for the channel SDK (com.datasdk), a sign-in and billing service: not the real SDK. */
package com.datasdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

public abstract class DataSdkSplashActivity extends Activity {
    public abstract int getBackgroundColor();

    public abstract void onSplashStop();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = new View(this);
        view.setBackgroundColor(getBackgroundColor());
        setContentView(view);
        Log.d("DataSdk", "splash shown");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("DataSdk", "splash stop");
                onSplashStop();
            }
        }, 1000);
    }
}
