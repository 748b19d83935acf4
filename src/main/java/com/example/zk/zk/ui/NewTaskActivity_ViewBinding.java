/*
 * Binds a NewTaskActivity to its layout. The constructor finds each view by id through the Finder
 * and casts it into the matching activity field. Four views, including btnNew, also get a click
 * listener that calls target.onViewClicked. unbind nulls those fields, removes the four listeners
 * and clears target. Calling it twice throws IllegalStateException.
 */
package com.example.zk.zk.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zk.zk.R;

/**
 * T lets this binding accept any subtype of NewTaskActivity, since it touches only fields and the
 * method declared there.
 */
public class NewTaskActivity_ViewBinding<T extends NewTaskActivity> implements Unbinder {
  /**
   * Non-null until unbind, which uses a null value here to reject a second call.
   */
  protected T target;

  /**
   * These four View fields exist only so unbind can detach the listeners set in the constructor.
   */
  private View view2131755526;

  private View view2131755154;

  private View view2131755237;

  private View view2131755525;

  /**
   * Each required lookup throws if its id is absent from source or the view has the wrong type.
   * Binding then stops at that view, with earlier fields already set.
   */
  public NewTaskActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.bar_arrow_img, "field 'barArrowImg' and method 'onViewClicked'");
    target.barArrowImg = finder.castView(view, R.id.bar_arrow_img, "field 'barArrowImg'", ImageView.class);
    view2131755526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // btn_new is both stored in btnNew and made clickable, so one lookup feeds the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.btn_new, "field 'btnNew' and method 'onViewClicked'");
    target.btnNew = finder.castView(view, R.id.btn_new, "field 'btnNew'", Button.class);
    view2131755237 = view;
    // The debouncing listener swallows clicks on debounced views until its posted re-enable runs,
    // so repeated taps in quick succession call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDoctorName = finder.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    // lin_return has no field in the activity; it is looked up only to receive the listener.
    view = finder.findRequiredView(source, R.id.lin_return, "method 'onViewClicked'");
    view2131755525 = view;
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
    // Stops a second unbind before it would call setOnClickListener on the already-null view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the activity release its views; reading them afterwards yields null.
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
    target.btnNew = null;
    target.tvDoctorName = null;

    // Removing the listener drops the anonymous class, and with it the captured target, from the
    // view before the field is cleared.
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755154.setOnClickListener(null);
    view2131755154 = null;
    view2131755237.setOnClickListener(null);
    view2131755237 = null;
    view2131755525.setOnClickListener(null);
    view2131755525 = null;

    // Cleared last, so target is null only once every step above has run.
    this.target = null;
  }
}
