/*
 * Binds a PlayFileActivity by building a PlayFileActivity_ViewBinding from the given finder and
 * source view.
 */
package com.example.zk.zk.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayFileActivity_ViewBinder implements ViewBinder<PlayFileActivity> {
  @Override
  public Unbinder bind(Finder finder, PlayFileActivity target, Object source) {
    return new PlayFileActivity_ViewBinding<>(target, finder, source);
  }
}
