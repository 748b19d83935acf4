/*
 * Creates the binding that fills SearchDoctorActivity's view fields and click handlers when
 * ButterKnife binds the activity.
 */
package com.example.zk.zk.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchDoctorActivity_ViewBinder implements ViewBinder<SearchDoctorActivity> {
  @Override public Unbinder bind(Finder finder, SearchDoctorActivity target, Object source) {
    return new SearchDoctorActivity_ViewBinding<>(target, finder, source);
  }
}
