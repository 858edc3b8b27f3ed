/* Stand-in for the channel SDK (com.datasdk), a sign-in and billing service: not the real SDK. */
package com.datasdk.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String code, String desciption);
}
