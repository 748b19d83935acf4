/*
 * Picks pictures with the system chooser and reports their local file paths through the config's
 * IHandlerCallBack. setGalleryConfig must be called before open, and the config stays on the
 * single shared instance until it is replaced. open calls onStart, then finds or adds a headless
 * PickFragment under a fixed tag and passes it the config. The fragment starts an
 * ACTION_GET_CONTENT chooser and collects the returned URIs in onActivityResult, up to the allowed
 * count. It copies content URIs into the cache folder, and deliver reports success or error,
 * always followed by onFinish.
 */
package com.example.zk.zk.utils.gallery.config;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.example.zk.zk.utils.gallery.inter.IHandlerCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures with the system's picture chooser and hands their file paths to the config's
 * IHandlerCallBack. The chooser is started from a headless fragment added to the activity, which
 * also receives its result; pictures that are not plain files are copied to the cache folder.
 */
public class GalleryPick {
    /**
     * With a fixed tag, a later open reuses the fragment already attached to the activity instead
     * of adding another one.
     */
    private static final String FRAGMENT_TAG = "GalleryPickFragment";
    /**
     * onActivityResult ignores results that come back with any other request code.
     */
    private static final int REQUEST_PICK = 0x61;

    private static GalleryPick instance;
    private GalleryConfig galleryConfig;

    private GalleryPick() {
    }

    public static GalleryPick getInstance() {
        if (instance == null) {
            instance = new GalleryPick();
        }
        return instance;
    }

    public GalleryPick setGalleryConfig(GalleryConfig galleryConfig) {
        this.galleryConfig = galleryConfig;
        return this;
    }

    /**
     * 打开图片选择
     */
    public void open(Activity activity) {
        // Without a config nothing happens at all, not even onStart.
        if (galleryConfig == null) {
            return;
        }
        IHandlerCallBack callBack = galleryConfig.getIHandlerCallBack();
        if (callBack != null) {
            callBack.onStart();
        }
        // The fragment needs the support FragmentManager, so a plain Activity gets onStart,
        // onError and onFinish in that order, and no chooser is shown.
        if (!(activity instanceof FragmentActivity)) {
            if (callBack != null) {
                callBack.onError();
                callBack.onFinish();
            }
            return;
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        PickFragment fragment = (PickFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PickFragment();
            // commitNow attaches the fragment at once, because startActivityForResult in pick
            // needs an attached fragment; AllowingStateLoss lets this run after the activity has
            // saved its state.
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        fragment.pick(galleryConfig);
    }

    /**
     * Headless fragment that starts the chooser and turns its result into file paths.
     */
    public static class PickFragment extends Fragment {
        private GalleryConfig config;

        /**
         * The config is kept on the fragment so onActivityResult can reach it, and each new pick
         * replaces it.
         */
        void pick(GalleryConfig config) {
            this.config = config;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // This only lets the chooser return several items; the count limit is applied when the
            // result comes back.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.isMultiSelect());
            try {
                startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_PICK);
            } catch (Exception e) {
                e.printStackTrace();
                // If no app can handle the intent, the caller gets onError and then onFinish,
                // after the onStart that open already sent.
                deliver(false, null);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_PICK || config == null) {
                return;
            }
            // A user who backs out gets onCancel and onFinish only; the config's pathList is left
            // as it was.
            if (resultCode != Activity.RESULT_OK || data == null) {
                IHandlerCallBack callBack = config.getIHandlerCallBack();
                if (callBack != null) {
                    callBack.onCancel();
                    callBack.onFinish();
                }
                return;
            }
            List<Uri> uris = new ArrayList<>();
            // Several picked items come back as ClipData, while a single pick may come only
            // through getData.
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            // If multiSelect is off the limit is 1 whatever maxSize is; with multiSelect and a
            // maxSize of 0 it is still 1. With maxSize 9 and 12 items picked, the first 9 that
            // convert are kept, because failed conversions don't count toward the limit.
            int max = config.isMultiSelect() ? Math.max(1, config.getMaxSize()) : 1;
            List<String> paths = new ArrayList<>();
            for (Uri uri : uris) {
                if (paths.size() >= max) {
                    break;
                }
                String path = toFilePath(getActivity(), uri);
                if (path != null) {
                    paths.add(path);
                }
            }
            // A result counts as success only if at least one URI became a path; if every
            // conversion fails, the caller gets onError.
            deliver(!paths.isEmpty(), paths);
        }

        private void deliver(boolean success, List<String> paths) {
            IHandlerCallBack callBack = config.getIHandlerCallBack();
            if (success) {
                // The list is filled in place, so a caller holding the same list it passed to the
                // Builder sees the new paths.
                if (config.getPathList() != null) {
                    config.getPathList().clear();
                    config.getPathList().addAll(paths);
                }
                if (callBack != null) {
                    callBack.onSuccess(paths);
                }
            } else if (callBack != null) {
                callBack.onError();
            }
            // onFinish always comes last, after either onSuccess or onError.
            if (callBack != null) {
                callBack.onFinish();
            }
        }

        private static String toFilePath(Context context, Uri uri) {
            // getActivity() is null once the fragment is detached, and that URI is then skipped.
            if (uri == null || context == null) {
                return null;
            }
            // file: URIs already name a local file, so no copy is made.
            if ("file".equals(uri.getScheme())) {
                return uri.getPath();
            }
            try {
                InputStream in = context.getContentResolver().openInputStream(uri);
                if (in == null) {
                    return null;
                }
                File dir = new File(context.getCacheDir(), "gallery");
                dir.mkdirs();
                // The current time plus the URI's hash keeps copies from different picks apart;
                // the .jpg suffix is used whatever the real image type is.
                File file = new File(dir, "pick_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8 * 1024];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    // Both streams are closed even when the copy fails; the exception then reaches
                    // the catch below, which returns null.
                    out.close();
                    in.close();
                }
                return file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
