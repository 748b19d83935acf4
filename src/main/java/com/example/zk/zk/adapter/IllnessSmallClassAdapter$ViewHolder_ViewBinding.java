/*
 * Fills and clears the name and icon fields of an IllnessSmallClassAdapter.ViewHolder. The
 * constructor stores both views found by id in source, and unbind nulls them and the target, so a
 * second unbind throws.
 */
package com.example.zk.zk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.zk.zk.R;

public class IllnessSmallClassAdapter$ViewHolder_ViewBinding<T extends IllnessSmallClassAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public IllnessSmallClassAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvSmallClass = finder.findRequiredViewAsType(source, R.id.tv_small_class, "field 'tvSmallClass'", TextView.class);
    target.ivIllnessSelect = finder.findRequiredViewAsType(source, R.id.iv_illness_select, "field 'ivIllnessSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSmallClass = null;
    target.ivIllnessSelect = null;

    this.target = null;
  }
}
