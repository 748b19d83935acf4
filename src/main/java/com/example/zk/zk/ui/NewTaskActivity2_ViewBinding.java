/*
 * Connects a NewTaskActivity2 to its views. The constructor looks up each view by resource id
 * through the Finder and stores the typed views in the target's fields. It also gives five views a
 * click listener that forwards to target.onViewClicked. unbind reverses all of this by nulling the
 * target's fields, detaching those listeners and dropping the target. It may run only once after
 * construction; a second call throws IllegalStateException.
 */
package com.example.zk.zk.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zk.zk.R;

public class NewTaskActivity2_ViewBinding<T extends NewTaskActivity2> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * This and the next four View fields keep the clickable views so unbind can remove their
   * listeners later. They are set only in the constructor.
   */
  private View view2131755526;

  private View view2131755154;

  private View view2131755525;

  private View view2131755239;

  private View view2131755237;

  /**
   * target is final so the anonymous listeners can capture it. A required lookup whose id is
   * missing from source throws an error naming its description string. Because the steps run in
   * order, a failure partway leaves the earlier fields of target already assigned.
   */
  public NewTaskActivity2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.bar_arrow_img, "field 'barArrowImg' and method 'onViewClicked'");
    // One lookup serves both the field and the listener, so the view is cast into barArrowImg and
    // also kept in view2131755526.
    target.barArrowImg = finder.castView(view, R.id.bar_arrow_img, "field 'barArrowImg'", ImageView.class);
    view2131755526 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs its posted re-enable step. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same method, so onViewClicked must tell the views
        // apart itself, for example by view id.
        target.onViewClicked(p0);
      }
    });
    target.barLeftTv = finder.findRequiredViewAsType(source, R.id.bar_left_tv, "field 'barLeftTv'", TextView.class);
    target.barTitle = finder.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.barRightImg = finder.findRequiredViewAsType(source, R.id.bar_right_img, "field 'barRightImg'", ImageView.class);
    target.barRightTv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'barRightTv'", TextView.class);
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rbMan = finder.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = finder.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.etAge = finder.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_illness_class, "field 'tvIllnessClass' and method 'onViewClicked'");
    target.tvIllnessClass = finder.castView(view, R.id.tv_illness_class, "field 'tvIllnessClass'", TextView.class);
    view2131755154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcBingqingImg = finder.findRequiredViewAsType(source, R.id.rc_bingqing_img, "field 'rcBingqingImg'", RecyclerView.class);
    target.etDemant = finder.findRequiredViewAsType(source, R.id.et_demant, "field 'etDemant'", EditText.class);
    target.rcSelectDoc = finder.findRequiredViewAsType(source, R.id.rc_select_doc, "field 'rcSelectDoc'", RecyclerView.class);
    target.etPatientillnessDesc = finder.findRequiredViewAsType(source, R.id.et_patientillnessDesc, "field 'etPatientillnessDesc'", EditText.class);
    target.etId = finder.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvDoctorName = finder.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    // lin_return, btn_new and lin_select are looked up only to attach listeners; the activity gets
    // no field for them.
    view = finder.findRequiredView(source, R.id.lin_return, "method 'onViewClicked'");
    view2131755525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_new, "method 'onViewClicked'");
    view2131755237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_select, "method 'onViewClicked'");
    view2131755239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Without this check, a repeated call would reach the setOnClickListener calls below on fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, code in the activity that reads these view fields sees null instead of views
    // from a layout that may be gone.
    target.barArrowImg = null;
    target.barLeftTv = null;
    target.barTitle = null;
    target.barRightImg = null;
    target.barRightTv = null;
    target.etName = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.etAge = null;
    target.tvIllnessClass = null;
    target.rcBingqingImg = null;
    target.etDemant = null;
    target.rcSelectDoc = null;
    target.etPatientillnessDesc = null;
    target.etId = null;
    target.etPhone = null;
    target.tvDoctorName = null;

    // Clearing the listener removes the view's reference to the anonymous class, which holds
    // target; the field is then nulled.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755154.setOnClickListener(null);
    view2131755154 = null;
    view2131755525.setOnClickListener(null);
    view2131755525 = null;
    view2131755237.setOnClickListener(null);
    view2131755237 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;

    // Set last, so the guard above reports cleared bindings only after every earlier step has
    // completed.
    this.target = null;
  }
}
