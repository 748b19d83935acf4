/*
 * Fills and clears the ten view fields of a MainAdapter.ViewHolder. The constructor looks up nine
 * text and image views plus the linLeft container by id in source and stores them on the target.
 * unbind sets every field and its own target to null, so the binding works once and a second
 * unbind throws.
 */
package com.example.zk.zk.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.zk.zk.R;

public class MainAdapter$ViewHolder_ViewBinding<T extends MainAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MainAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvHour = finder.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMounth = finder.findRequiredViewAsType(source, R.id.tv_mounth, "field 'tvMounth'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = finder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvIlnness = finder.findRequiredViewAsType(source, R.id.tv_ilnness, "field 'tvIlnness'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // linLeft is looked up as a LinearLayout, and MainAdapter later casts its layout params and
    // changes its margins. The lookup fails with an error naming the field if the id is absent or
    // the view has another type.
    target.linLeft = finder.findRequiredViewAsType(source, R.id.lin_left, "field 'linLeft'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check stops a second unbind from clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHour = null;
    target.tvMounth = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvIlnness = null;
    target.tvContent = null;
    target.tvTime = null;
    target.ivIcon = null;
    target.linLeft = null;

    this.target = null;
  }
}
