/* Stand-in for the Cocos2d-x engine's bridge to the game's scripts: the JS engine is not rebuilt, so the script is only logged. */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.d("Cocos2dxJavascriptJavaBridge", "evalString " + script);
    }
}
