/*
 * Splash screen with a black background. When the inherited splash stops, it starts AppActivity
 * and finishes itself, so Back does not return to it.
 */
package com.velterel.guaji;

import android.content.Intent;
import android.graphics.Color;

import com.datasdk.DataSdkSplashActivity;

public class SplashActivity extends DataSdkSplashActivity{
    @Override
    public int getBackgroundColor() {
        return Color.BLACK;
    }

    @Override
    public void onSplashStop() {
        startActivity(new Intent(this, AppActivity.class));
        finish();
    }
}
