/*
 * Small replacement of the FilePicker library, written for this project: entry of the builder
 * that opens the picker screen (SelectFileActivity) for a result.
 */
package com.ess.filepicker;

import android.app.Activity;

public final class FilePicker {
    private final Activity mActivity;

    private FilePicker(Activity activity) {
        this.mActivity = activity;
    }

    public static FilePicker from(Activity activity) {
        return new FilePicker(activity);
    }

    /** Picks files by their type (see SelectCreator.setFileTypes). */
    public SelectCreator chooseForMimeType() {
        return new SelectCreator(mActivity);
    }
}
