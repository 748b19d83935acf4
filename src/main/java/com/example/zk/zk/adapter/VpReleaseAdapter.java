/*
 * Pages through a fixed list of ImageViews in a ViewPager, loading the image for each page from a
 * parallel list of strings when that page is created. instantiateItem attaches the page's view and
 * returns it as the page key, which isViewFromObject compares by identity, and destroyItem
 * detaches the same view. A string containing a slash is loaded as it is; anything else is treated
 * as a file name under the host's patient image path.
 */
package com.example.zk.zk.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.zk.zk.Config;
import com.example.zk.zk.utils.ImgLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: 查看多张图片
 */
public class VpReleaseAdapter extends PagerAdapter {

    private Context mContext;
    private List<ImageView> mViewList;
    private ArrayList<String> urlList;

    public VpReleaseAdapter(Context context, List<ImageView> viewList, ArrayList<String> urlList) {
        mViewList = viewList;
        this.urlList =urlList ;
        mContext = context;
    }

    @Override
    public int getCount() {
        // The page count comes from the view list, so urlList needs at least as many entries, or
        // instantiateItem throws IndexOutOfBoundsException.
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the view itself as the page key.
        return view == object;
    }

    @Override
    public ImageView instantiateItem(ViewGroup container, int position) {
        // Each position always reuses the same ImageView, so a page must be removed before it is
        // added again.
        ImageView view = mViewList.get(position);
        //含路径的直接加载，否则视为文件名拼接图片目录
        if(urlList.get(position).contains("/"))
            ImgLoaderUtils.displayImage(urlList.get(position), view);
        else
            ImgLoaderUtils.displayImage(Config.HOST + "/image/patient/" + urlList.get(position), view);
        // The view is added each time the page is created, and destroyItem below detaches it.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is looked up by position instead of through object, which is the same instance.
        container.removeView(mViewList.get(position));
    }
}
