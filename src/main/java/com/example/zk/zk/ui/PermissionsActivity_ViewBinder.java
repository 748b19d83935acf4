/*
 * Binds a PermissionsActivity by building a PermissionsActivity_ViewBinding from the given finder
 * and source view.
 */
package com.example.zk.zk.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PermissionsActivity_ViewBinder implements ViewBinder<PermissionsActivity> {
  @Override
  public Unbinder bind(Finder finder, PermissionsActivity target, Object source) {
    return new PermissionsActivity_ViewBinding<>(target, finder, source);
  }
}
