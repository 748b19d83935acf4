/*
 * Binds a CostDetailedActivity by returning a new CostDetailedActivity_ViewBinding, which finds
 * its views now and clears them on unbind.
 */
package com.example.zk.zk.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CostDetailedActivity_ViewBinder implements ViewBinder<CostDetailedActivity> {
  @Override public Unbinder bind(final Finder finder, final CostDetailedActivity target, Object source) {
    return new CostDetailedActivity_ViewBinding<>(target, finder, source);
  }
}
