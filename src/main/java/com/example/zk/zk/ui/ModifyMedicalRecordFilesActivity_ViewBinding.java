/*
 * Binds the activity's title-bar views and grid into its fields and sends clicks on the arrow, the
 * return row and btn_tx to onViewClicked. unbind undoes all of this, and it can run only once.
 */
package com.example.zk.zk.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zk.zk.R;

public class ModifyMedicalRecordFilesActivity_ViewBinding<T extends ModifyMedicalRecordFilesActivity> implements Unbinder {
  protected T target;

  private View barArrowImgView;

  private View linReturnView;

  private View btnTxView;

  /**
   * Each required lookup fails immediately if the view id is missing or has another type, so a
   * layout change shows up when the binding is created.
   */
  public ModifyMedicalRecordFilesActivity_ViewBinding(final T target, Finder finder, Object source
  ) {
    this.target = target;

    View view;
    // The view is kept in barArrowImgView as well as the field, so unbind can still remove its
    // listener after the target field is cleared.
    view = finder.findRequiredView(source, R.id.bar_arrow_img, "field 'barArrowImg' and method 'onViewClicked'");
    target.barArrowImg = finder.castView(view, R.id.bar_arrow_img, "field 'barArrowImg'", ImageView.class);
    barArrowImgView = view;
    // The debouncing listener drops repeated rapid clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barLeftTv = finder.findRequiredViewAsType(source, R.id.bar_left_tv, "field 'barLeftTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.lin_return, "field 'linReturn' and method 'onViewClicked'");
    target.linReturn = finder.castView(view, R.id.lin_return, "field 'linReturn'", LinearLayout.class);
    linReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barTitle = finder.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.barRightImg = finder.findRequiredViewAsType(source, R.id.bar_right_img, "field 'barRightImg'", ImageView.class);
    target.barRightTv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'barRightTv'", TextView.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // btn_tx has a click handler but no field, so only the listener holder keeps it.
    view = finder.findRequiredView(source, R.id.btn_tx, "method 'onViewClicked'");
    btnTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the target's view fields and detaches the three listeners so the views no longer
   * reference the activity.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barArrowImg = null;
    target.barLeftTv = null;
    target.linReturn = null;
    target.barTitle = null;
    target.barRightImg = null;
    target.barRightTv = null;
    target.recyclerview = null;

    barArrowImgView.setOnClickListener(null);
    barArrowImgView = null;
    linReturnView.setOnClickListener(null);
    linReturnView = null;
    btnTxView.setOnClickListener(null);
    btnTxView = null;

    this.target = null;
  }
}
