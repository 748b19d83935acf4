/*
 * Small replacement of the Luban library, written for this project: told, on the main thread,
 * when a compression starts and how it ended.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
