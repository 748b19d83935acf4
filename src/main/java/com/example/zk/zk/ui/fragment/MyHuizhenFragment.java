/*
 * Shows a dimmed selection dialog anchored to the bottom of the screen, with its list built from
 * values stored in the fragment arguments. onCreateDialog styles the window. onCreateView reads
 * height, type and the preselected position back from the arguments, sizes the RecyclerView and
 * picks an adapter by type: a one-column list for 0 and 1, a three-column grid for 2. A tap
 * dismisses the dialog and reports the type and tapped position to the listener set with
 * setOnSelectedItem.
 */
package com.example.zk.zk.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.example.zk.zk.R;
import com.example.zk.zk.adapter.BaseAdapter;
import com.example.zk.zk.adapter.DialogAdapter;
import com.example.zk.zk.adapter.DialogIllnessClassAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint check is suppressed for the constructor with arguments; it keeps its height, type and
 * selection in the arguments, so the framework can recreate this dialog after a state restore.
 */
@SuppressLint("ValidFragment")
public class MyHuizhenFragment extends DialogFragment {
    /**
     * height, type and selectPosition are copies of the arguments, assigned only in onCreateView;
     * the constructor writes straight into the Bundle.
     */
    private int height;
    /**
     * Nothing in the class sets this to false, so onCreateDialog always applies the
     * DatePickerDialogAnim style.
     */
    private boolean mIsShowAnimation = true;
    private int type;
    private int selectPosition;
    View view;
    DialogAdapter dialogAdapter;
    DialogIllnessClassAdapter dialogIllnessClassAdapter;
    List<String> lists = new ArrayList<>();
    List<String> illnessClassList = new ArrayList<>();
    onSelectedItem onSelectItem;

    public MyHuizhenFragment() {
    }

    /**
     * The values go into the arguments rather than into fields, because arguments survive when the
     * framework recreates the fragment through the empty constructor.
     */
    @SuppressLint("ValidFragment")
    public MyHuizhenFragment(int height, int type, int selectPosition) {
        Bundle args = new Bundle();
        args.putInt("height", height);
        args.putInt("type", type);
        args.putInt("selectPosition", selectPosition);
        setArguments(args);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments() must be non-null here, so the fragment has to be built with the
        // three-argument constructor or given an equivalent Bundle.
        height = getArguments().getInt("height");
        type = getArguments().getInt("type");
        selectPosition = getArguments().getInt("selectPosition");
        // container is null when shown as a dialog, so this returns the inflated layout root.
        view = inflater.inflate(R.layout.fragment_my_huizhen,  container);
        RecyclerView mRecyclerView = view.findViewById(R.id.recyclerview);
        // The height is in pixels, because LayoutParams.height is. WRAP_CONTENT only seeds the new
        // params, and these params replace the layout's own so the stored height applies.
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = height;
        mRecyclerView.setLayoutParams(params);
        // initData must run before the switch, because every adapter below is built on lists. Each
        // call appends seven more blank entries, so if onCreateView runs twice on one instance the
        // list holds fourteen.
        initData();
        // A type other than 0, 1 or 2 matches no case, so no layout manager or adapter is set and
        // the dialog shows an empty list.
        switch (type) {
            case 0:
                dialogAdapter = new DialogAdapter(getActivity(), lists, selectPosition);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                mRecyclerView.setAdapter(dialogAdapter);
                dialogAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // dismiss() runs before the callback. type is sent back with the position
                        // so that one listener can serve several of these dialogs.
                        dismiss();
                        // onSelectItem is set with setOnSelectedItem; a dialog the framework
                        // recreated has none.
                        if (onSelectItem != null) {
                            onSelectItem.selectItem(type, position);
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });
                break;
            // Case 1 builds the same list as case 0; only the type reported back differs.
            case 1:
                dialogAdapter = new DialogAdapter(getActivity(), lists, selectPosition);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                mRecyclerView.setAdapter(dialogAdapter);
                dialogAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        dismiss();
                        if (onSelectItem != null) {
                            onSelectItem.selectItem(type, position);
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });
                break;
            case 2:
                // Case 2 puts the same lists into a DialogIllnessClassAdapter in a grid three
                // cells wide, so seven entries fill rows of 3, 3 and 1.
                dialogIllnessClassAdapter = new DialogIllnessClassAdapter(getActivity(), lists, selectPosition);
                mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                mRecyclerView.setAdapter(dialogIllnessClassAdapter);
                dialogIllnessClassAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        dismiss();
                        if (onSelectItem != null) {
                            onSelectItem.selectItem(type, position);
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });
                break;
        }

        return view;
    }

    /**
     * Adding 0.5 rounds to nearest when the caller truncates to int: at density 1.5, 3 dip gives
     * 4.5 + 0.5 = 5.0, which is 5 px.
     */
    private float dipToPx(Context context, float dip) {
        return getDeviceDensity(context) * dip + 0.5f;
    }

    /*获取设备像素密度*/
    private float getDeviceDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /*像素值转换为dp*/
    private float pxToDip(Context context, float px) {
        // Same rounding in reverse: 10 px at density 1.5 is 6.67 + 0.5 = 7.17, which truncates to
        // 7.
        return px / getDeviceDensity(context) + 0.5f;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // DialogFragment later installs the view from onCreateView as the dialog's content, so
        // dialog_date is replaced once that view exists.
        Dialog dialog = new Dialog(getActivity(), R.style.DatePickerBottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
        dialog.setContentView(R.layout.dialog_date);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            if (mIsShowAnimation) {
                // The animation is written into the same attributes object that lp reads next, so
                // the setAttributes call below applies it too.
                window.getAttributes().windowAnimations = R.style.DatePickerDialogAnim;
            }
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // dimAmount only takes effect together with FLAG_DIM_BEHIND, which is added after the
            // attributes are set.
            lp.dimAmount = 0.35f;
            window.setAttributes(lp);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return dialog;
    }

    /**
     * Appends to both lists instead of replacing them, seven empty strings per call, so rows carry
     * no text from here.
     */
    void initData() {
        for (int i = 0; i < 7; i++) {
            lists.add("");
            illnessClassList.add("");
        }
    }

    /**
     * Set this before the dialog is shown; a tap with no listener only dismisses the dialog.
     */
    public void setOnSelectedItem(onSelectedItem onSelectedItem) {
        this.onSelectItem = onSelectedItem;
    }

    /**
     * position indexes the tapped row of the list built in initData, and type is the value the
     * dialog was created with.
     */
    public interface onSelectedItem {
        void selectItem(int type, int position);
    }
}
