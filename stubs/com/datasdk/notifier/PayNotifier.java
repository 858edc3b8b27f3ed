/* Stand-in for the channel SDK (com.datasdk), a sign-in and billing service: not the real SDK. */
package com.datasdk.notifier;

public interface PayNotifier {
    void onSuccess(String orderID, String extras, String toShowMsg);

    void onFailed(String orderID, String code, String desciption);

    void onCancel(String orderID);
}
