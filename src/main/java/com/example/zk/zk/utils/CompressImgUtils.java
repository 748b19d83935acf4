/*
 * Compresses one image with Luban, using the application context, and reports the result
 * asynchronously through UrlListener: the compressed file on success or the throwable on failure.
 */
package com.example.zk.zk.utils;

import com.example.zk.zk.base.BaseApplication;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CompressImgUtils {

    public static void upLoad(File filePath, UrlListener urlListener) {
        // ignoreBy(50) makes Luban pass images under 50 KB through without compressing them.
        Luban.with(BaseApplication.getApplication()).load(filePath)
                .ignoreBy(50)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        urlListener.returnFile(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        urlListener.onFail(e);
                    }

                }).launch();
    }

    /**
     * Implemented by callers of upLoad to receive either the compressed file or the error.
     */
    public interface UrlListener {

        void onFail(Throwable e);

        void returnFile(File file);
    }

}
