/*
 * Fills and clears the four TextView fields of a HuiZhenDetailsAdapter.ViewHolder. The constructor
 * stores each view found by id in source on the target, and unbind nulls those fields and the
 * target itself.
 */
package com.example.zk.zk.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.zk.zk.R;

public class HuiZhenDetailsAdapter$ViewHolder_ViewBinding<T extends HuiZhenDetailsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public HuiZhenDetailsAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with an error naming the field if its id is missing from the row layout.
    target.tvData = finder.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvText = finder.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binding can be cleared once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvData = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvText = null;

    this.target = null;
  }
}
