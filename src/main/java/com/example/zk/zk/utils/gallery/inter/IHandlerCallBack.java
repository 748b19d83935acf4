package com.example.zk.zk.utils.gallery.inter;

import java.util.List;

/**
 * Answers of the picture picker: onStart when it opens, then onSuccess with the chosen paths, or
 * onCancel, or onError, and onFinish last.
 */
public interface IHandlerCallBack {
    void onStart();

    void onSuccess(List<String> photoList);

    void onCancel();

    void onFinish();

    void onError();
}
