/*
 * Fills SelectIllnessClassActivity's @BindView fields and click handlers from views found in
 * source, and undoes this in unbind. The constructor uses Finder's required lookups, whose
 * description strings name the field or method when a view is missing. Both the arrow image and
 * the lin_return view call the same onViewClicked. The two clickable views are kept in fields so
 * their listeners can be removed later.
 */
package com.example.zk.zk.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.zk.zk.R;

public class SelectIllnessClassActivity_ViewBinding<T extends SelectIllnessClassActivity> implements Unbinder {
  protected T target;

  private View barArrowImgView;

  private View linReturnView;

  public SelectIllnessClassActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.bar_arrow_img, "field 'barArrowImg' and method 'onViewClicked'");
    target.barArrowImg = finder.castView(view, R.id.bar_arrow_img, "field 'barArrowImg'", ImageView.class);
    barArrowImgView = view;
    // DebouncingOnClickListener filters repeated quick clicks, so a fast double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.barLeftTv = finder.findRequiredViewAsType(source, R.id.bar_left_tv, "field 'barLeftTv'", TextView.class);
    target.barTitle = finder.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.barRightImg = finder.findRequiredViewAsType(source, R.id.bar_right_img, "field 'barRightImg'", ImageView.class);
    target.barRightTv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'barRightTv'", TextView.class);
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rcIllnessClass = finder.findRequiredViewAsType(source, R.id.rc_illness_class, "field 'rcIllnessClass'", RecyclerView.class);
    // lin_return has no field in the activity, only a click handler, so only its View is kept
    // here.
    view = finder.findRequiredView(source, R.id.lin_return, "method 'onViewClicked'");
    linReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * May run only once: a second call finds target null and throws. It nulls the activity's view
   * fields and detaches both listeners, since those listeners capture the target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barArrowImg = null;
    target.barLeftTv = null;
    target.barTitle = null;
    target.barRightImg = null;
    target.barRightTv = null;
    target.etSearch = null;
    target.rcIllnessClass = null;

    barArrowImgView.setOnClickListener(null);
    barArrowImgView = null;
    linReturnView.setOnClickListener(null);
    linReturnView = null;

    this.target = null;
  }
}
