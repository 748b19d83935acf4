/*
 * Gives ButterKnife a factory that binds SelectIllnessClassActivity by creating a
 * SelectIllnessClassActivity_ViewBinding for the target and source.
 */
package com.example.zk.zk.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectIllnessClassActivity_ViewBinder implements ViewBinder<SelectIllnessClassActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectIllnessClassActivity target, Object source) {
    return new SelectIllnessClassActivity_ViewBinding<>(target, finder, source);
  }
}
