/*
 * Fills and clears the four view fields of a DoctorClassAdapter.ViewHolder. The constructor finds
 * each view by id in source and stores it on the target, and unbind sets those fields and its own
 * target back to null.
 */
package com.example.zk.zk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.zk.zk.R;

public class DoctorClassAdapter$ViewHolder_ViewBinding<T extends DoctorClassAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public DoctorClassAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with an error quoting the field text if the id is absent or the
    // view has another type, so the row layout must hold all four ids.
    target.ivIllnessSelect = finder.findRequiredViewAsType(source, R.id.iv_illness_select, "field 'ivIllnessSelect'", ImageView.class);
    target.tvDoctorName = finder.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctor = finder.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIllnessSelect = null;
    target.tvDoctorName = null;
    target.tvDoctor = null;
    target.tvNum = null;

    this.target = null;
  }
}
