/* Stand-in for the channel SDK (com.datasdk), a sign-in and billing service: not the real SDK. */
package com.datasdk.notifier;

import com.datasdk.entity.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo info);

    void onCancel();

    void onFailed(String code, String desciption);
}
