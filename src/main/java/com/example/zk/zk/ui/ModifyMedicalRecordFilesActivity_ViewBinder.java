/*
 * Lets ButterKnife bind a ModifyMedicalRecordFilesActivity by creating its _ViewBinding, which
 * does the view lookups and returns the Unbinder.
 */
package com.example.zk.zk.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModifyMedicalRecordFilesActivity_ViewBinder implements ViewBinder<ModifyMedicalRecordFilesActivity> {
  @Override
  public Unbinder bind(Finder finder, ModifyMedicalRecordFilesActivity target, Object source) {
    return new ModifyMedicalRecordFilesActivity_ViewBinding<>(target, finder, source);
  }
}
