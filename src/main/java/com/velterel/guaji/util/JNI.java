/*
 * Static methods that pass game requests to SDK or read state SDK keeps. They depend on
 * SDK.onCreate having already set the main activity and clipboard manager, and only switchAccount
 * calls back into the script engine.
 */
package com.velterel.guaji.util;

import android.content.ClipData;
import android.util.Log;

import com.datasdk.Sdk;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class JNI
{
	static public void onBackKeyClick()
	{
		Log.d("JNI", "onBackKeyClick");
		Sdk.getInstance().exit(SDK._mainActivity);
	}
	static public String getClipboardString()
	{
		String str = "";
		if (SDK._clipboardManager != null) {
			ClipData clip = SDK._clipboardManager.getPrimaryClip();
			// Returns the first clip item's text. It returns "" when there is no manager, no clip,
			// no items or no text.
			if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null)
				str = clip.getItemAt(0).getText().toString();
		}
		return str;
	}
	static public String getDeviceId()
	{
		return SDK.getDeviceId();
	}
	static public void closeGame()
	{
		SDK.exitGame();
	}

	static public void switchAccount()
	{
		Cocos2dxJavascriptJavaBridge.evalString("PlatformManager.getInstance().switchAccount()");
	}

	static public void login(){
		SDK.login();
	}

	static public void setUserInfo(String jsonStr){
		SDK.setUserInfo(jsonStr);
	}

	static public void pay(String jsonStr){
		SDK.pay(jsonStr);
	}

	static public String getLoginToken(){
		// Empty until the first successful login stores the JSON token.
		return SDK._loginToken;
	}
}
