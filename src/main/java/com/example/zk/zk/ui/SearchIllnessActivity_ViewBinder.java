/*
 * Gives ButterKnife a factory for SearchIllnessActivity: bind returns a
 * SearchIllnessActivity_ViewBinding that wires the target's views from source.
 */
package com.example.zk.zk.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchIllnessActivity_ViewBinder implements ViewBinder<SearchIllnessActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchIllnessActivity target, Object source) {
    return new SearchIllnessActivity_ViewBinding<>(target, finder, source);
  }
}
