/*
 * Binds a list of attachments to a RecyclerView grid in which the last item is always the add tile
 * and every other item is a file tile with a delete icon. Each element is a HashMap read by the
 * "name" and "absolutepath" keys. setItemData resets a recycled holder to a plain file tile, then
 * uses the extension after the name's last dot to choose the tile's look. png, jpg and jpeg files
 * are loaded into the cell, and Word, PDF and Excel files get a fixed icon. A tap on a delete icon
 * reports its position to the listener given to setOnItemDeleteListener.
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

import java.util.HashMap;
import java.util.List;

public class BingqingImgAdapter extends BaseAdapter {
    /**
     * 删除回调
     */
    OnItemDeleteListener onItemDeleteListener;
    /**
     * The activity from the constructor, used to resolve colour resources for tile backgrounds.
     */
    Context context;
    /**
     * One params object shared by the add tile and every image tile, so the picture fills its
     * cell.
     */
    LinearLayout.LayoutParams fillParams;
    /**
     * One params object shared by file-icon tiles, so the icon keeps its own size next to the
     * caption.
     */
    LinearLayout.LayoutParams wrapParams;

    /**
     * Images fill the cell while file icons keep their own size.
     */
    public BingqingImgAdapter(Activity activity, List dataList) {
        super(activity, dataList);
        this.context = activity;
        this.fillParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wrapParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int getItemLayoutResId() {
        // Row layout that must hold the ids ViewHolder binds: iv_img, iv_delect, view, tv_text and
        // base_view.
        return R.layout.adapter_item_bingqing_img;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    public void setItemData(final int position, Object viewHolder) {
        ViewHolder vh = (ViewHolder) viewHolder;
        String[] strList ;
        // The cast also runs for the last element, the add tile, so that element must be a HashMap
        // or null even though its keys are never read.
        HashMap<String,String> dataMap = (HashMap<String, String>) dataList.get(position);
        //最后一个默认 为添加图片
        if(position == dataList.size()-1){
            vh.ivDelect.setVisibility(View.GONE);
            vh.ivImg.setImageResource(R.mipmap.add);
            vh.ivImg.setLayoutParams(fillParams);
            vh.tv_text.setVisibility(View.GONE);
            // The add tile gets a drawable background; file tiles below get flat colours.
            vh.baseView.setBackgroundResource(R.drawable.tv_bg_005);
        }else{
            vh.ivDelect.setVisibility(View.VISIBLE);
            // name must be present, because indexOf is called on it below; path is only read for
            // image extensions.
            String name = dataMap.get("name");
            String path = dataMap.get("absolutepath");
            // A recycled holder is cleared first, so a name with no dot or an unlisted extension
            // shows a plain file tile, not the previous file.
            vh.ivImg.setImageDrawable(null);
            vh.ivImg.setLayoutParams(wrapParams);
            vh.tv_text.setVisibility(View.VISIBLE);
            vh.baseView.setBackgroundColor(context.getResources().getColor(R.color.white));
            // A name with no dot keeps the plain file tile set just above.
            if(name.indexOf(".")!=-1){
                // The part after the last dot, in any case, is the extension.
                strList = name.split("\\.");
                // Example: "scan.final.JPG" splits to [scan, final, JPG], so the last part "JPG"
                // becomes "jpg". A name such as "report." splits to just [report], because split
                // drops trailing empty strings, so the length check fails and the plain tile
                // stays.
                if(strList != null && strList.length>=2 && strList[strList.length-1] != null && !"".equals(strList[strList.length-1])){
                    // An extension not listed in any case matches nothing and keeps the plain file
                    // tile.
                    switch (strList[strList.length-1].toLowerCase()){
                        case "png":
                        case "jpg":
                        case "jpeg":
                            vh.ivImg.setLayoutParams(fillParams);
                            vh.tv_text.setVisibility(View.GONE);
                            vh.baseView.setBackgroundColor(context.getResources().getColor(R.color.c_d5d5d5));
                            // When name and absolutepath are the same string, the image is fetched
                            // from the server by name. Example: "a.png" gives Config.HOST +
                            // "/image/patient/a.png".
                            if(name.equals(path)){
                                ImgLoaderUtils.displayImage(Config.HOST + "/image/patient/"+name, vh.ivImg);
                            }else{
                                // Otherwise the absolutepath value itself is passed to the loader.
                                ImgLoaderUtils.displayImage(path, vh.ivImg);
                            }
                            break;
                        case "doc":
                        case "docx":
                            // Each file case repeats the defaults set above so it stands on its
                            // own; only the icon differs.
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
            }
        }

        /**
         * 点击删除
         */
        vh.ivDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new listener is attached on every bind, so a recycled holder reports the
                // position it was last bound to. The callback field is read at tap time, so it has
                // to be set before a delete icon can be tapped.
                onItemDeleteListener.onImageClick(position);
            }
        });


    }

    /**
     * 设置删除回调
     *
     * @param onItemDeleteListener
     */
    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        // This replaces any earlier listener. Rows read it on each tap, not at bind time, so
        // setting it after rows are bound still takes effect.
        this.onItemDeleteListener = onItemDeleteListener;
    }

    /**
     * 删除回调接口
     */
    public interface OnItemDeleteListener {
        /**
         * Receives the adapter position of the tapped delete icon. The add tile never calls it,
         * because its delete icon is GONE.
         */
        void onImageClick(int pos);
    }

    /**
     * Static holder, so it keeps no reference to the adapter; its five fields are filled by
     * ButterKnife.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.iv_delect)
        ImageView ivDelect;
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
