package com.example.zk.zk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Base of the RecyclerView adapters: a subclass names its row layout, wraps the row in its holder
 * and fills it. The list is kept by reference, so a caller that changes its own list only needs
 * notifyDataSetChanged().
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Activity activity;
    protected List dataList;
    private OnItemClickListener onItemClickListener;

    public BaseAdapter(Activity activity, List dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

    /**
     * 行布局
     */
    public abstract int getItemLayoutResId();

    public abstract RecyclerView.ViewHolder getViewHolder(View rootView);

    /**
     * 填充一行，obj 是 getViewHolder 返回的 holder
     */
    public abstract void setItemData(int position, Object obj);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(activity).inflate(getItemLayoutResId(), parent, false);
        return getViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        setItemData(position, holder);
        // The position is read at click time, so rows moved by notifyItemRemoved report where
        // they are now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, pos);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemLongClick(v, pos);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 替换数据（保留调用方的列表引用）
     */
    public void setData(List dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * 追加一页数据
     */
    public void addData(List list) {
        if (list == null) {
            return;
        }
        if (dataList == null) {
            setData(list);
            return;
        }
        if (dataList != list) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 条目点击、长按回调
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
