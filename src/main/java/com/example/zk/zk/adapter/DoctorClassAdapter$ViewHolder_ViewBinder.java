/*
 * Connects ButterKnife to DoctorClassAdapter.ViewHolder: bind returns a new ViewBinding, which
 * looks up the holder's four views at once and later acts as their Unbinder.
 */
package com.example.zk.zk.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DoctorClassAdapter$ViewHolder_ViewBinder implements ViewBinder<DoctorClassAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DoctorClassAdapter.ViewHolder target, Object source) {
    return new DoctorClassAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
