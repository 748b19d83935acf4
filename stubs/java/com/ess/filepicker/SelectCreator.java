/*
 * Small replacement of the FilePicker library, written for this project: collects the picker's
 * options and starts SelectFileActivity, which answers under "extra_result_selection" with an
 * ArrayList<EssFile>.
 */
package com.ess.filepicker;

import android.app.Activity;
import android.content.Intent;

import com.ess.filepicker.activity.SelectFileActivity;

public final class SelectCreator {
    private final Activity mActivity;
    private int mMaxCount = Integer.MAX_VALUE;
    private String[] mFileTypes = new String[0];
    private int mRequestCode;

    SelectCreator(Activity activity) {
        this.mActivity = activity;
    }

    public SelectCreator setMaxCount(int maxCount) {
        this.mMaxCount = maxCount;
        return this;
    }

    /** File extensions offered, e.g. "png", "pdf"; none means every file. */
    public SelectCreator setFileTypes(String... fileTypes) {
        this.mFileTypes = fileTypes == null ? new String[0] : fileTypes;
        return this;
    }

    public SelectCreator requestCode(int requestCode) {
        this.mRequestCode = requestCode;
        return this;
    }

    public void start() {
        Intent intent = new Intent(mActivity, SelectFileActivity.class);
        intent.putExtra(SelectFileActivity.EXTRA_MAX_COUNT, mMaxCount);
        intent.putExtra(SelectFileActivity.EXTRA_FILE_TYPES, mFileTypes);
        mActivity.startActivityForResult(intent, mRequestCode);
    }
}
