/* Stand-in for the channel SDK (com.datasdk), a sign-in and billing service: not the real SDK. */
package com.datasdk.notifier;

import com.datasdk.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo info);

    void onFailed(String code, String desciption);

    void onCancel();
}
