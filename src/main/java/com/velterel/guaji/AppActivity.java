/*
 * Hands this activity to SDK as soon as the platform has created it.
 */
package com.velterel.guaji;

import android.app.Activity;
import android.os.Bundle;

import com.velterel.guaji.util.SDK;

public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDK.onCreate(this);
    }
}
