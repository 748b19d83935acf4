/*
 * Gives ButterKnife a factory that binds SummaryActivity by constructing a
 * SummaryActivity_ViewBinding for the target and source.
 */
package com.example.zk.zk.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SummaryActivity_ViewBinder implements ViewBinder<SummaryActivity> {
  @Override
  public Unbinder bind(Finder finder, SummaryActivity target, Object source) {
    return new SummaryActivity_ViewBinding<>(target, finder, source);
  }
}
