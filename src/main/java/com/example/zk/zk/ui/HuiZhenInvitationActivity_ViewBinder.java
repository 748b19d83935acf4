/*
 * Creates the activity's view binding and returns it as the Unbinder that later releases the bound
 * views and click listeners.
 */
package com.example.zk.zk.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HuiZhenInvitationActivity_ViewBinder implements ViewBinder<HuiZhenInvitationActivity> {
  @Override
  public Unbinder bind(Finder finder, HuiZhenInvitationActivity target, Object source) {
    return new HuiZhenInvitationActivity_ViewBinding<>(target, finder, source);
  }
}
