/*
 * Binds a ReceiveInvitationActivity by building a ReceiveInvitationActivity_ViewBinding from the
 * given finder and source view.
 */
package com.example.zk.zk.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceiveInvitationActivity_ViewBinder implements ViewBinder<ReceiveInvitationActivity> {
  @Override
  public Unbinder bind(Finder finder, ReceiveInvitationActivity target, Object source) {
    return new ReceiveInvitationActivity_ViewBinding<>(target, finder, source);
  }
}
