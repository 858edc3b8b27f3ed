/* Stand-in for the channel SDK (com.datasdk), a sign-in and billing service: not the real SDK. */
package com.datasdk;

import android.app.Application;

public class DataSdkApplication extends Application {
}
