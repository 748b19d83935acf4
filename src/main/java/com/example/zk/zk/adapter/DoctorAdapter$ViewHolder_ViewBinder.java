/*
 * Lets ButterKnife bind a DoctorAdapter row holder by passing the holder, finder and source to a
 * new binding, which is returned as the Unbinder.
 */
package com.example.zk.zk.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DoctorAdapter$ViewHolder_ViewBinder implements ViewBinder<DoctorAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DoctorAdapter.ViewHolder target, Object source) {
    return new DoctorAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
