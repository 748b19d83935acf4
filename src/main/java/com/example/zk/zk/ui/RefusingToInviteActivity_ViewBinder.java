/*
 * Hands the activity, finder and source to RefusingToInviteActivity_ViewBinding, whose constructor
 * does all the binding, and returns it as the Unbinder.
 */
package com.example.zk.zk.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RefusingToInviteActivity_ViewBinder implements ViewBinder<RefusingToInviteActivity> {
  @Override
  public Unbinder bind(Finder finder, RefusingToInviteActivity target, Object source) {
    return new RefusingToInviteActivity_ViewBinding<>(target, finder, source);
  }
}
