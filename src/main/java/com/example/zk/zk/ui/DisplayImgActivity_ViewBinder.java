/*
 * Binds a DisplayImgActivity by returning a new DisplayImgActivity_ViewBinding, which fills its
 * views now and clears them on unbind.
 */
package com.example.zk.zk.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DisplayImgActivity_ViewBinder implements ViewBinder<DisplayImgActivity> {
  @Override public Unbinder bind(final Finder finder, final DisplayImgActivity target, Object source) {
    return new DisplayImgActivity_ViewBinding<>(target, finder, source);
  }
}
