/*
 * Shows a grid of head images in which each element is a String name and the last element is
 * always drawn as the add tile. Every other item loads its name from the server's head image path
 * into a circular-style loader call and shows a delete icon. A tap on that icon reports the item's
 * position to the listener given to setOnItemDeleteListener.
 */
package com.example.zk.zk.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zk.zk.Config;
import com.example.zk.zk.R;
import com.example.zk.zk.utils.ImgLoaderUtils;

import java.util.List;

public class DoctorAdapter extends BaseAdapter {
    /**
     * 删除回调
     */
    OnItemDeleteListener onItemDeleteListener;
    /**
     * The activity from the constructor; setItemData itself does not read it.
     */
    Context context;

    public DoctorAdapter(Activity activity, List dataList) {
        super(activity, dataList);
        this.context = activity;
    }

    @Override
    public int getItemLayoutResId() {
        // Row layout that must hold iv_img, iv_delect and fr_baseView for ViewHolder.
        return R.layout.adapter_item_doctor_img;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    public void setItemData(final int position, Object viewHolder) {
        ViewHolder vh = (ViewHolder) viewHolder;
        // The last element is cast too, so it must be a String or null even though the add tile
        // ignores it.
        String url = (String) dataList.get(position);
        //最后一个默认 为添加图片
        if(position == dataList.size()-1){
            vh.ivDelect.setVisibility(View.GONE);
            vh.ivImg.setImageResource(R.mipmap.add);
            vh.fr_baseView.setBackgroundResource(R.drawable.tv_bg_005);
        }else{
            vh.ivDelect.setVisibility(View.VISIBLE);
            // A new wrap-content params object is made on each bind, so the loaded image keeps its
            // own size inside the frame.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            vh.ivImg.setLayoutParams(params);
            // Example: a name of "d1.png" gives Config.HOST + "/image/head/d1.png".
            ImgLoaderUtils.disPlayCImage(Config.HOST + "/image/head/"+url, vh.ivImg);
            vh.fr_baseView.setBackgroundResource(R.color.white);
        }

        /**
         * 点击删除
         */
        vh.ivDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so it has to be set before a delete icon
                // can be tapped. The position is the one this row was last bound with.
                onItemDeleteListener.onImageClick(position);
            }
        });


    }

    /**
     * 设置删除回调
     * @param onItemDeleteListener
     */
    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        // This replaces any earlier listener, and the new one takes effect on the next tap.
        this.onItemDeleteListener = onItemDeleteListener;
    }

    /**
     * 删除回调接口
     */
    public interface OnItemDeleteListener {
        /**
         * Receives the position of the tapped item. The add tile never calls it, because its
         * delete icon is GONE.
         */
        void onImageClick(int pos);
    }

    /**
     * Static holder for the image, delete icon and frame of one row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.iv_delect)
        ImageView ivDelect;
        @BindView(R.id.fr_baseView)
        FrameLayout fr_baseView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; each id is required in the row layout.
            ButterKnife.bind(this, itemView);
        }
    }


}
