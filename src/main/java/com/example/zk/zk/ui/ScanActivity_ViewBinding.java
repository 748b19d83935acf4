/*
 * Binds only the three annotated header views of ScanActivity. Its other views are looked up in
 * initView and their clicks are set there, so no listeners are attached here. unbind sets the
 * three fields and then target to null, and throws if called again.
 */
package com.example.zk.zk.ui;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.zk.zk.R;

public class ScanActivity_ViewBinding<T extends ScanActivity> implements Unbinder {
  protected T target;

  public ScanActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.barArrowImg = finder.findRequiredViewAsType(source, R.id.bar_arrow_img, "field 'barArrowImg'", ImageView.class);
    target.barRightImg = finder.findRequiredViewAsType(source, R.id.bar_right_img, "field 'barRightImg'", ImageView.class);
    target.barTitle = finder.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barArrowImg = null;
    target.barRightImg = null;
    target.barTitle = null;

    this.target = null;
  }
}
