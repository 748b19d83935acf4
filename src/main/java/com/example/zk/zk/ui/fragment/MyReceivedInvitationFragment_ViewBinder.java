/*
 * Gives Butter Knife a binder whose bind builds a MyReceivedInvitationFragment_ViewBinding and
 * returns it as the Unbinder.
 */
package com.example.zk.zk.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyReceivedInvitationFragment_ViewBinder implements ViewBinder<MyReceivedInvitationFragment> {
  @Override
  public Unbinder bind(Finder finder, MyReceivedInvitationFragment target, Object source) {
    return new MyReceivedInvitationFragment_ViewBinding<>(target, finder, source);
  }
}
