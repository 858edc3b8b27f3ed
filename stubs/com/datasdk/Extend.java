/* Stand-in for the channel SDK (com.datasdk), a sign-in and billing service: not the real SDK. */
package com.datasdk;

public class Extend {
    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        return 0;
    }
}
