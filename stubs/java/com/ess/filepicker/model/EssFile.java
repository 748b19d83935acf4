/*
 * Small replacement of the FilePicker library's file model, written for this project: a picked
 * file, passed back in the result Intent as a Parcelable.
 */
package com.ess.filepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * Holds only the path, which alone decides equality and the parcel; the library's EssFile also
 * carries details like the MIME type.
 */
public class EssFile implements Parcelable {
    private final String mFilePath;

    public EssFile(String path) {
        this.mFilePath = path;
    }

    public EssFile(File file) {
        this(file.getAbsolutePath());
    }

    public String getAbsolutePath() {
        return mFilePath;
    }

    public String getName() {
        return new File(mFilePath).getName();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EssFile && mFilePath.equals(((EssFile) o).mFilePath);
    }

    @Override
    public int hashCode() {
        return mFilePath.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mFilePath);
    }

    public static final Creator<EssFile> CREATOR = new Creator<EssFile>() {
        @Override
        public EssFile createFromParcel(Parcel source) {
            return new EssFile(source.readString());
        }

        @Override
        public EssFile[] newArray(int size) {
            return new EssFile[size];
        }
    };
}
