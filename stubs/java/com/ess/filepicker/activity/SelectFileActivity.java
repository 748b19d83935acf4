/*
 * Small replacement of the FilePicker library's picker screen, written for this project. Lists
 * the folders and the files of the wanted types in a folder of the external storage, starting at
 * its root; a tap on a folder opens it ("..", or back, goes up), a tap on a file selects or
 * unselects it, up to the maximum count. "确定" answers RESULT_OK with the selection, an
 * ArrayList<EssFile> under "extra_result_selection".
 */
package com.ess.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ess.filepicker.model.EssFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Browses the external storage in a plain ListView built in code, with no layout resource, unlike
 * the library's picker screen, which inflates its own layouts.
 */
public class SelectFileActivity extends Activity {
    public static final String EXTRA_MAX_COUNT = "extra_max_count";
    public static final String EXTRA_FILE_TYPES = "extra_file_types";
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    private static final String UP = "..";

    private File mRoot;
    private File mDir;
    private int mMaxCount;
    private String[] mFileTypes;
    private final ArrayList<EssFile> mSelected = new ArrayList<>();
    /** Files and folders in the order they are listed (null for ".."). */
    private final List<File> mEntries = new ArrayList<>();
    private TextView mPathView;
    private Button mOkButton;
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMaxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, Integer.MAX_VALUE);
        mFileTypes = getIntent().getStringArrayExtra(EXTRA_FILE_TYPES);
        if (mFileTypes == null) {
            mFileTypes = new String[0];
        }
        mRoot = Environment.getExternalStorageDirectory();
        mDir = mRoot;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        mPathView = new TextView(this);
        mPathView.setPadding(24, 0, 24, 0);
        bar.addView(mPathView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mOkButton = new Button(this);
        mOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, mSelected));
                finish();
            }
        });
        bar.addView(mOkButton);
        root.addView(bar);
        ListView list = new ListView(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onEntryClick(mEntries.get(position));
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showDir(mDir);
    }

    private void onEntryClick(File entry) {
        if (entry == null) {
            showDir(mDir.getParentFile());
        } else if (entry.isDirectory()) {
            showDir(entry);
        } else {
            EssFile file = new EssFile(entry);
            if (mSelected.contains(file)) {
                mSelected.remove(file);
            } else if (mSelected.size() >= mMaxCount) {
                Toast.makeText(this, "最多只能选择" + mMaxCount + "个文件", Toast.LENGTH_SHORT).show();
                return;
            } else {
                mSelected.add(file);
            }
            showDir(mDir);
        }
    }

    private void showDir(File dir) {
        mDir = dir;
        mEntries.clear();
        List<String> labels = new ArrayList<>();
        if (!dir.equals(mRoot)) {
            mEntries.add(null);
            labels.add(UP);
        }
        File[] files = dir.listFiles();
        if (files == null) {
            files = new File[0];
        }
        Arrays.sort(files);
        for (File f : files) {
            if (f.isDirectory() && !f.getName().startsWith(".")) {
                mEntries.add(f);
                labels.add(f.getName() + "/");
            }
        }
        for (File f : files) {
            if (f.isFile() && !f.getName().startsWith(".") && wanted(f.getName())) {
                mEntries.add(f);
                labels.add((mSelected.contains(new EssFile(f)) ? "[✓] " : "[  ] ") + f.getName());
            }
        }
        mAdapter.clear();
        mAdapter.addAll(labels);
        mPathView.setText(dir.getAbsolutePath());
        mOkButton.setText("确定(" + mSelected.size() + ")");
    }

    private boolean wanted(String name) {
        if (mFileTypes.length == 0) {
            return true;
        }
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        for (String type : mFileTypes) {
            if (type.toLowerCase(Locale.ROOT).equals(ext)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (!mDir.equals(mRoot)) {
            showDir(mDir.getParentFile());
        } else {
            super.onBackPressed();
        }
    }
}
