/*
 * Lets Butter Knife bind this activity's views by creating a ZhuanZhenDetailsActivity_ViewBinding
 * from the target, finder and source.
 */
package com.example.zk.zk.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZhuanZhenDetailsActivity_ViewBinder implements ViewBinder<ZhuanZhenDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, ZhuanZhenDetailsActivity target, Object source) {
    return new ZhuanZhenDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
