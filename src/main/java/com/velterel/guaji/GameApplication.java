/*
 * Application class whose behaviour all comes from DataSdkApplication.
 */
package com.velterel.guaji;

import com.datasdk.DataSdkApplication;

public class GameApplication extends DataSdkApplication {
}
