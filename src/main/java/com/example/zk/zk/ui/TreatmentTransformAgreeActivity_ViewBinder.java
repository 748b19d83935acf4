/*
 * Creates TreatmentTransformAgreeActivity_ViewBinding for the target from source and returns it as
 * the Unbinder that ButterKnife uses to undo the binding.
 */
package com.example.zk.zk.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TreatmentTransformAgreeActivity_ViewBinder implements ViewBinder<TreatmentTransformAgreeActivity> {
  @Override
  public Unbinder bind(Finder finder, TreatmentTransformAgreeActivity target, Object source) {
    return new TreatmentTransformAgreeActivity_ViewBinding<>(target, finder, source);
  }
}
