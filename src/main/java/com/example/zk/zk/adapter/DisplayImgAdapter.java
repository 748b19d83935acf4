/*
 * Shows a read-only grid of attachments in which each element is a file-name String, with no add
 * tile or delete icon. setItemData first resets a recycled holder to a plain file tile. It returns
 * early unless the string has a non-empty extension after its last dot. png, jpg and jpeg names
 * are loaded from the server's patient image path, while doc/docx, pdf and xls/xlsx names get a
 * fixed icon.
 */
package com.example.zk.zk.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zk.zk.Config;
import com.example.zk.zk.R;
import com.example.zk.zk.utils.ImgLoaderUtils;

import java.util.List;

public class DisplayImgAdapter extends BaseAdapter {
    /**
     * The activity from the constructor, used to resolve tile background colours.
     */
    Context context;
    /**
     * One params object shared by every image tile, so the picture fills the cell.
     */
    LinearLayout.LayoutParams fillParams;
    /**
     * One params object shared by the plain and file-icon tiles, so the icon keeps its own size.
     */
    LinearLayout.LayoutParams wrapParams;

    public DisplayImgAdapter(Activity activity, List dataList) {
        super(activity, dataList);
        this.context = activity;
        this.fillParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wrapParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int getItemLayoutResId() {
        // Row layout that must hold iv_img, view, tv_text and base_view for ViewHolder.
        return R.layout.adapter_item_display_img;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    public void setItemData(final int position, Object viewHolder) {
        ViewHolder vh = (ViewHolder) viewHolder;
        String[] strList ;
        // Each element must be a String; a null element throws at indexOf below.
        String url = (String) dataList.get(position);
        // A recycled holder is cleared first, so a name without a dot or an unlisted extension
        // shows a plain file tile, not the previous file.
        vh.ivImg.setImageDrawable(null);
        vh.ivImg.setLayoutParams(wrapParams);
        vh.tv_text.setVisibility(View.VISIBLE);
        vh.baseView.setBackgroundColor(context.getResources().getColor(R.color.white));
        if(url.indexOf(".")!=-1){
            strList = url.split("\\.");
        }else{
            // With no dot there is no extension, so the plain tile set above stays.
            return;
        }
        // Example: "notes." splits to [notes] because split drops trailing empty strings, so
        // length 1 returns here. "a.b.PNG" goes on with "PNG".
        if(strList == null || strList.length<2 || strList[strList.length-1] == null || "".equals(strList[strList.length-1])){
            return;
        }
        // The part after the last dot, lowercased, so "JPG" or "Pdf" match too.
        switch (strList[strList.length-1].toLowerCase()){
            case "png":
            case "jpg":
            case "jpeg":
                vh.ivImg.setLayoutParams(fillParams);
                vh.tv_text.setVisibility(View.GONE);
                // The string is used as a file name on the server. Example: "x.jpg" gives
                // Config.HOST + "/image/patient/x.jpg".
                ImgLoaderUtils.displayImage(Config.HOST + "/image/patient/"+url, vh.ivImg);
                vh.baseView.setBackgroundColor(context.getResources().getColor(R.color.c_d5d5d5));
                break;
            case "doc":
            case "docx":
                // Each file case repeats the defaults so it stands on its own; only the icon
                // differs.
                vh.ivImg.setLayoutParams(wrapParams);
                vh.tv_text.setVisibility(View.VISIBLE);
                vh.ivImg.setImageResource(R.mipmap.icon_file_word);
                vh.baseView.setBackgroundColor(context.getResources().getColor(R.color.white));
                break;
            case "pdf":
                vh.ivImg.setLayoutParams(wrapParams);
                vh.tv_text.setVisibility(View.VISIBLE);
                vh.ivImg.setImageResource(R.mipmap.icon_file_pdf);
                vh.baseView.setBackgroundColor(context.getResources().getColor(R.color.white));
                break;
            case "xls":
            case "xlsx":
                vh.ivImg.setLayoutParams(wrapParams);
                vh.tv_text.setVisibility(View.VISIBLE);
                vh.ivImg.setImageResource(R.mipmap.icon_file_xls);
                vh.baseView.setBackgroundColor(context.getResources().getColor(R.color.white));
                break;
        }
    }



    /**
     * Static holder for the row's four views, filled by ButterKnife.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_text)
        View tv_text;
        @BindView(R.id.base_view)
        FrameLayout baseView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; each id is required in the row layout.
            ButterKnife.bind(this, itemView);
        }
    }


}
