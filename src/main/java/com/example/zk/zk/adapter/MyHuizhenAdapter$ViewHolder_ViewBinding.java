/*
 * Fills the five TextView fields of a MyHuizhenAdapter.ViewHolder from a view source and clears
 * them again on unbind. The constructor does the lookups, and the stored target marks the binding
 * as live until unbind runs; calling unbind a second time throws.
 */
package com.example.zk.zk.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.zk.zk.R;

public class MyHuizhenAdapter$ViewHolder_ViewBinding<T extends MyHuizhenAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyHuizhenAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view that is not a TextView makes it fail, and
    // the quoted text names the field in the error.
    target.tvPatientIllnessName = finder.findRequiredViewAsType(source, R.id.tv_patientIllnessName, "field 'tvPatientIllnessName'", TextView.class);
    target.tvConsulationStatus = finder.findRequiredViewAsType(source, R.id.tv_consulationStatus, "field 'tvConsulationStatus'", TextView.class);
    target.tvPatientName = finder.findRequiredViewAsType(source, R.id.tv_patientName, "field 'tvPatientName'", TextView.class);
    target.tvPatientSex = finder.findRequiredViewAsType(source, R.id.tv_patientSex, "field 'tvPatientSex'", TextView.class);
    target.tvPatientAge = finder.findRequiredViewAsType(source, R.id.tv_patientAge, "field 'tvPatientAge'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so repeated unbinding is reported instead of being
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPatientIllnessName = null;
    target.tvConsulationStatus = null;
    target.tvPatientName = null;
    target.tvPatientSex = null;
    target.tvPatientAge = null;

    // Clearing target last makes any later unbind call hit the check above.
    this.target = null;
  }
}
