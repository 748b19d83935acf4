/*
 * Binds a HuiZhenDetailsActivity by creating a HuiZhenDetailsActivity_ViewBinding for it, which
 * also serves as the Unbinder returned.
 */
package com.example.zk.zk.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HuiZhenDetailsActivity_ViewBinder implements ViewBinder<HuiZhenDetailsActivity> {
  @Override public Unbinder bind(final Finder finder, final HuiZhenDetailsActivity target, Object source) {
    return new HuiZhenDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
