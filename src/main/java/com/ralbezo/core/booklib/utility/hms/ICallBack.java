package com.ralbezo.core.booklib.utility.hms;

/**
 * Result of an ID token check.
 */
public interface ICallBack {
    void onSuccess(String response);

    void onFailed();

    void onSuccess();
}
