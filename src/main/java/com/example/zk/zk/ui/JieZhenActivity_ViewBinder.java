/*
 * Builds the JieZhenActivity view binding; the returned Unbinder later clears the bound views and
 * their click listeners.
 */
package com.example.zk.zk.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JieZhenActivity_ViewBinder implements ViewBinder<JieZhenActivity> {
  @Override
  public Unbinder bind(Finder finder, JieZhenActivity target, Object source) {
    return new JieZhenActivity_ViewBinding<>(target, finder, source);
  }
}
