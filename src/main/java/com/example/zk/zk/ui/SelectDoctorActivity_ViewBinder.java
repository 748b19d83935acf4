/*
 * Gives ButterKnife a factory for SelectDoctorActivity: bind returns a
 * SelectDoctorActivity_ViewBinding that wires the target's views from source.
 */
package com.example.zk.zk.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectDoctorActivity_ViewBinder implements ViewBinder<SelectDoctorActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectDoctorActivity target, Object source) {
    return new SelectDoctorActivity_ViewBinding<>(target, finder, source);
  }
}
