/*
 * Gives Butter Knife a binder whose bind wraps the fragment in a
 * MySendInvitationFragment_ViewBinding and returns it.
 */
package com.example.zk.zk.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MySendInvitationFragment_ViewBinder implements ViewBinder<MySendInvitationFragment> {
  @Override
  public Unbinder bind(Finder finder, MySendInvitationFragment target, Object source) {
    return new MySendInvitationFragment_ViewBinding<>(target, finder, source);
  }
}
