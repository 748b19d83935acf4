/*
 * Resolves paths against the external storage root captured at construction, creates files and
 * directories there, copies an InputStream into a new file, and deletes single files or whole
 * directory trees. Instance methods prefix their argument with SDPATH, so callers pass paths
 * relative to that root, while fileExists and the static delete helpers take full paths.
 * write2SDFromInput calls createSDDir before createSDFile so the parent directory exists before the
 * file is created. Deletion recurses depth first, removing children before their directory.
 */
package com.example.zk.zk.updata;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SdcardUtils {
    /**
     * Root path with a trailing "/" appended, so relative names can be concatenated directly
     * without adding a separator.
     */
    private String SDPATH;

    public String getSDPATH() {
        return SDPATH;
    }

    public SdcardUtils() {
        //得到当前外部存储设备的目录
        SDPATH = Environment.getExternalStorageDirectory() + "/";
    }

    /**
     * 判断SDCard是否存在 [当没有外挂SD卡时，内置ROM也被识别为存在sd卡]
     */
    public static boolean existSdcard() {
        // Only the fully mounted state counts; a read-only mount returns false.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * 在SD卡上创建文件
     *
     * @throws IOException
     */
    public File createSDFile(String fileName) throws IOException {
        //在SD卡上创建文件
        File file = new File(SDPATH + fileName);
        // The boolean result is ignored, so an existing file is returned unchanged. An
        // IOException, such as one for a missing parent directory, propagates to the caller.
        file.createNewFile();

        return file;
    }

    /**
     * 在SD卡上创建目录
     */
    public File createSDDir(String dirName) {
        File dir = new File(SDPATH + dirName);
        // mkdir creates only the last path element and its result is ignored, so the File is
        // returned whether or not the directory now exists.
        dir.mkdir();
        return dir;
    }

    /**
     * 创建目录
     */
    public File createFileDir(String dirPath, String dirName) {
        // Adds "/" itself, so a dirPath that already ends in a separator gives a doubled slash in
        // the path.
        File dir = new File(dirPath + "/" + dirName);
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }

    /**
     * 判断文件是否存在
     */
    public boolean fileExists(String fileName) {
        // Unlike isFileExist, the argument is used as a full path, not relative to SDPATH.
        File dir = new File(fileName);
        return dir.exists();
    }

    /**
     * 判断SD卡上的文件夹是否存在
     */
    public boolean isFileExist(String fileName) {
        File file = new File(SDPATH + fileName);
        // True for directories as well as files, since exists() does not tell them apart.
        return file.exists();
    }

    /**
     * 将一个InputStream里面的数据写入到SD卡中
     */
    public File write2SDFromInput(String path, String fileName, InputStream input) {

        File file = null;
        OutputStream output = null;
        try {
            // path is relative to SDPATH and must end with a separator, because it is concatenated
            // directly with fileName; e.g. path "apk/" and name "a.apk" give SDPATH + "apk/a.apk".
            createSDDir(path);
            file = createSDFile(path + fileName);
            output = new FileOutputStream(file);
            //用来保存从输入流中读取到的数据
            byte buffer[] = new byte[4 * 1024];
            int len;
            // Copies in 4 KB chunks until read returns -1, writing only len bytes each time so a
            // short last chunk is not padded. The input stream is not closed here; the caller
            // keeps ownership of it.
            while ((len = input.read(buffer)) != -1) {
                output.write(buffer, 0, len);
            }
            output.flush();
        } catch (Exception e) {
            // A failed copy removes the partly written file and returns null, as a failed
            // creation does.
            e.printStackTrace();
            if (file != null) {
                file.delete();
                file = null;
            }
        } finally {
            try {
                output.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * 删除文件
     *
     * @param filePath 文件路径
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // Directories and missing paths give false, so this never removes a directory.
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 删除文件夹
     *
     * @param filePath 文件夹路径
     */
    public static boolean deleteDirectory(String filePath) {
        boolean flag = false;
        // Adds a trailing separator before the checks; File drops it again, so the same directory
        // is examined either way.
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File fileDir = new File(filePath);
        if (!fileDir.exists() || !fileDir.isDirectory()) {
            return false;
        }
        // Starts true so that an empty directory skips the loop and goes straight to deleting
        // itself.
        flag = true;
        File[] files = fileDir.listFiles();
        //删除文件夹和子文件
        for (int i = 0; i < files.length; i++) {
            // Children are removed depth first. The first failure stops the loop and leaves this
            // directory in place, with the earlier children already gone.
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag)
                    break;
            } else {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
        }
        if (!flag)
            return false;
        // delete only succeeds on an empty directory, which the loop ensures when every child was
        // removed.
        if (fileDir.delete()) {
            return true;
        } else {
            return false;
        }
    }

    //根据路径删除指定的目录或文件，无论存在与否
    public static boolean deleteFolder(String folderPath) {
        File file = new File(folderPath);
        // A missing path returns false, so a false result does not distinguish "nothing there"
        // from a failed delete.
        if (!file.exists()) {
            return false;
        } else {
            if (file.isFile()) {
                // 为文件时调用删除文件方法
                return deleteFile(folderPath);
            } else {
                // 为目录时调用删除目录方法
                return deleteDirectory(folderPath);
            }
        }
    }
}
