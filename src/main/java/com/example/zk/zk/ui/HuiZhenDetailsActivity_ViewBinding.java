/*
 * Wires a screen's views and click handlers to its activity when constructed, and releases them in
 * unbind. The constructor looks up each id in source through the Finder. Typed views go straight
 * into the target's fields. Each clickable id gets a DebouncingOnClickListener that passes the
 * clicked view to target.onViewClicked. Each clickable view is also kept in a private field here,
 * so unbind can still detach its listener after the target's fields are nulled. The binding is
 * single use: it binds once at construction, and unbind succeeds only once.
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.zk.zk.R;

/**
 * Binds the views and click listeners of a {@link HuiZhenDetailsActivity}; every action button of the
 * state layouts goes to onViewClicked. {@link #unbind()} clears them again.
 */
public class HuiZhenDetailsActivity_ViewBinding<T extends HuiZhenDetailsActivity> implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind completes; afterwards null
   * marks this binding as spent, and any further unbind throws.
   */
  protected T target;

  /**
   * Untyped copy of the back-arrow view. Unbind nulls target.barArrowImg before it detaches
   * listeners, so it removes the listener through this reference instead.
   */
  private View barArrowImgView;

  private View barRightTvView;

  /**
   * This field and those after it, through linReturnView, hold views that have a listener but no
   * field on the target, so these private references are unbind's only way to reach them.
   */
  private View tvCompleteDiscussView;

  private View tvIngIncitedDiscussView;

  private View tvIngLaunchDiscussView;

  private View tvInvitationInvitationDiscussView;

  private View tvInvitationLauchDiscussView;

  private View tvSetlementInvitedDiscussView;

  private View tvSetlementLaunchDiscussView;

  private View tvUnstartInvitedDiscussView;

  private View tvUnstartLaunchDiscussView;

  private View tvUnstartInvitedChangeTimeView;

  private View tvIngIncitedZongjieView;

  private View tvSetlementLaunchTopayView;

  private View tvJujueLauchRestartView;

  private View tvInvitationInvitationAgressView;

  private View tvInvitationInvitationJujueView;

  private View tvInvitationLauchQuxiaoView;

  private View tvUnstartLaunchQuxiaoView;

  private View tvIngLaunchQuxiaoView;

  private View tvUnexamineQuxiaoView;

  private View tvIngLaunchIntoView;

  private View tvIngIncitedIntoView;

  private View tvIngExamineUnadoptView;

  private View tvIngExamineAdoptView;

  private View linReturnView;

  /**
   * Binds in the order written and stops at the first problem. findRequiredView and castView throw
   * IllegalStateException when an id is missing from source or has the wrong class, and the quoted
   * description names the field or method involved. So the inflated layout must contain every id
   * below, including buttons inside state layouts that may be hidden. The target parameter is
   * final because each anonymous listener captures it.
   */
  public HuiZhenDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Scratch holder reused for each id that needs a listener, whether or not it also backs a
    // field.
    View view;
    target.barLeftTv = finder.findRequiredViewAsType(source, R.id.bar_left_tv, "field 'barLeftTv'", TextView.class);
    // Looked up untyped first because this id carries both a field and a click method. castView
    // produces the ImageView for the field, while the raw view is kept for the listener and for
    // unbind.
    view = finder.findRequiredView(source, R.id.bar_arrow_img, "field 'barArrowImg' and method 'onViewClicked'");
    target.barArrowImg = finder.castView(view, R.id.bar_arrow_img, "field 'barArrowImg'", ImageView.class);
    barArrowImgView = view;
    // ButterKnife's debouncing listener shares one enabled flag among all its instances. It clears
    // the flag on a click and resets it from a runnable posted to the view. Two quick taps, even
    // on two different buttons, therefore reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The actual clicked view is forwarded, so onViewClicked can tell the many buttons sharing
        // it apart by their ids.
        target.onViewClicked(p0);
      }
    });
    target.barTitle = finder.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    // Same field-plus-method pattern as the back arrow. The TextView is stored on the target, and
    // the raw view is kept so unbind can remove the listener after the field is nulled.
    view = finder.findRequiredView(source, R.id.bar_right_tv, "field 'barRightTv' and method 'onViewClicked'");
    target.barRightTv = finder.castView(view, R.id.bar_right_tv, "field 'barRightTv'", TextView.class);
    barRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right-hand image is bound as a field only and takes no clicks here, unlike
    // MainActivity's binding of the same id.
    target.barRightImg = finder.findRequiredViewAsType(source, R.id.bar_right_img, "field 'barRightImg'", ImageView.class);
    target.ivStartImg = finder.findRequiredViewAsType(source, R.id.iv_start_img, "field 'ivStartImg'", ImageView.class);
    target.tvStartName = finder.findRequiredViewAsType(source, R.id.tv_start_name, "field 'tvStartName'", TextView.class);
    target.tv_time_text = finder.findRequiredViewAsType(source, R.id.tv_time_text, "field 'tv_time_text'", TextView.class);
    target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvIllnessClass = finder.findRequiredViewAsType(source, R.id.tv_illness_class, "field 'tvIllnessClass'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGender = finder.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvAge = finder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvInfo = finder.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // Only looked up and type-checked as a RecyclerView; the binding sets no adapter or layout
    // manager on it.
    target.rcDisplayImg = finder.findRequiredViewAsType(source, R.id.rc_display_img, "field 'rcDisplayImg'", RecyclerView.class);
    target.tvText = finder.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvHuizhenTime = finder.findRequiredViewAsType(source, R.id.tv_huizhen_time, "field 'tvHuizhenTime'", TextView.class);
    target.ivCanhuiImg = finder.findRequiredViewAsType(source, R.id.iv_canhui_img, "field 'ivCanhuiImg'", ImageView.class);
    target.tvCanhuiName = finder.findRequiredViewAsType(source, R.id.tv_canhui_name, "field 'tvCanhuiName'", TextView.class);
    target.tvCanhuiNum = finder.findRequiredViewAsType(source, R.id.tv_canhui_num, "field 'tvCanhuiNum'", TextView.class);
    target.tvCanhuiCost = finder.findRequiredViewAsType(source, R.id.tv_canhui_cost, "field 'tvCanhuiCost'", TextView.class);
    target.tvHuizhenMudi = finder.findRequiredViewAsType(source, R.id.tv_huizhen_mudi, "field 'tvHuizhenMudi'", TextView.class);
    // Found with findRequiredView and no cast, so any widget with this id satisfies the plain View
    // field.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.rcDynamic = finder.findRequiredViewAsType(source, R.id.rc_dynamic, "field 'rcDynamic'", RecyclerView.class);
    // findRequiredViewAsType rejects the view unless it is a SwipeToLoadLayout, the swipe
    // container from the aspsine library.
    target.swipeToLoad = finder.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'swipeToLoad'", SwipeToLoadLayout.class);
    // The state layouts are bound as fields only, so the activity can reach them. The action
    // buttons inside them get listeners below but no fields of their own.
    target.layoutUnstartLaunch = finder.findRequiredViewAsType(source, R.id.layout_unstart_launch, "field 'layoutUnstartLaunch'", LinearLayout.class);
    target.layoutUnstartInvited = finder.findRequiredViewAsType(source, R.id.layout_unstart_invited, "field 'layoutUnstartInvited'", LinearLayout.class);
    target.layoutIngLauch = finder.findRequiredViewAsType(source, R.id.layout_ing_lauch, "field 'layoutIngLauch'", LinearLayout.class);
    target.layoutIngInvited = finder.findRequiredViewAsType(source, R.id.layout_ing_invited, "field 'layoutIngInvited'", LinearLayout.class);
    target.layoutSetlementLauch = finder.findRequiredViewAsType(source, R.id.layout_setlement_lauch, "field 'layoutSetlementLauch'", LinearLayout.class);
    target.layoutSetlementInvited = finder.findRequiredViewAsType(source, R.id.layout_setlement_invited, "field 'layoutSetlementInvited'", LinearLayout.class);
    target.layoutComplete = finder.findRequiredViewAsType(source, R.id.layout_complete, "field 'layoutComplete'", LinearLayout.class);
    target.layoutExamine = finder.findRequiredViewAsType(source, R.id.layout_examine, "field 'layoutExamine'", LinearLayout.class);
    target.layoutIvvitationLauch = finder.findRequiredViewAsType(source, R.id.layout_ivvitation_lauch, "field 'layoutIvvitationLauch'", LinearLayout.class);
    target.layoutInvitationInvitation = finder.findRequiredViewAsType(source, R.id.layout_invitation_invitation, "field 'layoutInvitationInvitation'", LinearLayout.class);
    target.layoutJujueLauch = finder.findRequiredViewAsType(source, R.id.layout_jujue_lauch, "field 'layoutJujueLauch'", LinearLayout.class);
    target.layoutJujueInvitation = finder.findRequiredViewAsType(source, R.id.layout_jujue_invitation, "field 'layoutJujueInvitation'", LinearLayout.class);
    target.layoutUnexamine = finder.findRequiredViewAsType(source, R.id.layout_unexamine, "field 'layoutUnexamine'", LinearLayout.class);
    target.layoutExamined = finder.findRequiredViewAsType(source, R.id.layout_examined, "field 'layoutExamined'", LinearLayout.class);
    target.layoutText = finder.findRequiredViewAsType(source, R.id.layout_text, "field 'layoutText'", LinearLayout.class);
    // From here on, each id is listener-only: the description names just the method, and the view
    // is stored in its private field for unbind. Every listener calls the same onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_complete_discuss, "method 'onViewClicked'");
    tvCompleteDiscussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ing_incited_discuss, "method 'onViewClicked'");
    tvIngIncitedDiscussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ing_launch_discuss, "method 'onViewClicked'");
    tvIngLaunchDiscussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invitation_invitation_discuss, "method 'onViewClicked'");
    tvInvitationInvitationDiscussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invitation_lauch_discuss, "method 'onViewClicked'");
    tvInvitationLauchDiscussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setlement_invited_discuss, "method 'onViewClicked'");
    tvSetlementInvitedDiscussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setlement_launch_discuss, "method 'onViewClicked'");
    tvSetlementLaunchDiscussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_unstart_invited_discuss, "method 'onViewClicked'");
    tvUnstartInvitedDiscussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_unstart_launch_discuss, "method 'onViewClicked'");
    tvUnstartLaunchDiscussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_unstart_invited_change_time, "method 'onViewClicked'");
    tvUnstartInvitedChangeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ing_incited_zongjie, "method 'onViewClicked'");
    tvIngIncitedZongjieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setlement_launch_topay, "method 'onViewClicked'");
    tvSetlementLaunchTopayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jujue_lauch_restart, "method 'onViewClicked'");
    tvJujueLauchRestartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invitation_invitation_agress, "method 'onViewClicked'");
    tvInvitationInvitationAgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invitation_invitation_jujue, "method 'onViewClicked'");
    tvInvitationInvitationJujueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invitation_lauch_quxiao, "method 'onViewClicked'");
    tvInvitationLauchQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_unstart_launch_quxiao, "method 'onViewClicked'");
    tvUnstartLaunchQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ing_launch_quxiao, "method 'onViewClicked'");
    tvIngLaunchQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_unexamine_quxiao, "method 'onViewClicked'");
    tvUnexamineQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ing_launch_into, "method 'onViewClicked'");
    tvIngLaunchIntoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ing_incited_into, "method 'onViewClicked'");
    tvIngIncitedIntoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ing_examine_unadopt, "method 'onViewClicked'");
    tvIngExamineUnadoptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ing_examine_adopt, "method 'onViewClicked'");
    tvIngExamineAdoptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The return container goes through the same onViewClicked as the buttons above, so only its
    // id distinguishes it there.
    view = finder.findRequiredView(source, R.id.lin_return, "method 'onViewClicked'");
    linReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Tears down in three steps: null the target's fields, detach and drop each stored clickable
   * view, then clear target. Detaching uses the private references, which is why nulling the
   * target's fields first does not lose any view.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Enforces single use: a second call finds target already null and throws instead of
    // dereferencing it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor assigned is cleared here, so after unbind the activity no longer
    // refers to any bound view.
    target.barLeftTv = null;
    target.barArrowImg = null;
    target.barTitle = null;
    target.barRightTv = null;
    target.barRightImg = null;
    target.ivStartImg = null;
    target.tvStartName = null;
    target.tv_time_text = null;
    target.tvStartTime = null;
    target.tvIllnessClass = null;
    target.tvName = null;
    target.tvGender = null;
    target.tvAge = null;
    target.tvInfo = null;
    target.rcDisplayImg = null;
    target.tvText = null;
    target.tvHuizhenTime = null;
    target.ivCanhuiImg = null;
    target.tvCanhuiName = null;
    target.tvCanhuiNum = null;
    target.tvCanhuiCost = null;
    target.tvHuizhenMudi = null;
    target.view = null;
    target.rcDynamic = null;
    target.swipeToLoad = null;
    target.layoutUnstartLaunch = null;
    target.layoutUnstartInvited = null;
    target.layoutIngLauch = null;
    target.layoutIngInvited = null;
    target.layoutSetlementLauch = null;
    target.layoutSetlementInvited = null;
    target.layoutComplete = null;
    target.layoutExamine = null;
    target.layoutIvvitationLauch = null;
    target.layoutInvitationInvitation = null;
    target.layoutJujueLauch = null;
    target.layoutJujueInvitation = null;
    target.layoutUnexamine = null;
    target.layoutExamined = null;
    target.layoutText = null;

    // Each anonymous listener captured the activity. Setting the listener to null breaks the link
    // from view to listener to activity, and then the private reference itself is dropped.
    barArrowImgView.setOnClickListener(null);
    barArrowImgView = null;
    barRightTvView.setOnClickListener(null);
    barRightTvView = null;
    tvCompleteDiscussView.setOnClickListener(null);
    tvCompleteDiscussView = null;
    tvIngIncitedDiscussView.setOnClickListener(null);
    tvIngIncitedDiscussView = null;
    tvIngLaunchDiscussView.setOnClickListener(null);
    tvIngLaunchDiscussView = null;
    tvInvitationInvitationDiscussView.setOnClickListener(null);
    tvInvitationInvitationDiscussView = null;
    tvInvitationLauchDiscussView.setOnClickListener(null);
    tvInvitationLauchDiscussView = null;
    tvSetlementInvitedDiscussView.setOnClickListener(null);
    tvSetlementInvitedDiscussView = null;
    tvSetlementLaunchDiscussView.setOnClickListener(null);
    tvSetlementLaunchDiscussView = null;
    tvUnstartInvitedDiscussView.setOnClickListener(null);
    tvUnstartInvitedDiscussView = null;
    tvUnstartLaunchDiscussView.setOnClickListener(null);
    tvUnstartLaunchDiscussView = null;
    tvUnstartInvitedChangeTimeView.setOnClickListener(null);
    tvUnstartInvitedChangeTimeView = null;
    tvIngIncitedZongjieView.setOnClickListener(null);
    tvIngIncitedZongjieView = null;
    tvSetlementLaunchTopayView.setOnClickListener(null);
    tvSetlementLaunchTopayView = null;
    tvJujueLauchRestartView.setOnClickListener(null);
    tvJujueLauchRestartView = null;
    tvInvitationInvitationAgressView.setOnClickListener(null);
    tvInvitationInvitationAgressView = null;
    tvInvitationInvitationJujueView.setOnClickListener(null);
    tvInvitationInvitationJujueView = null;
    tvInvitationLauchQuxiaoView.setOnClickListener(null);
    tvInvitationLauchQuxiaoView = null;
    tvUnstartLaunchQuxiaoView.setOnClickListener(null);
    tvUnstartLaunchQuxiaoView = null;
    tvIngLaunchQuxiaoView.setOnClickListener(null);
    tvIngLaunchQuxiaoView = null;
    tvUnexamineQuxiaoView.setOnClickListener(null);
    tvUnexamineQuxiaoView = null;
    tvIngLaunchIntoView.setOnClickListener(null);
    tvIngLaunchIntoView = null;
    tvIngIncitedIntoView.setOnClickListener(null);
    tvIngIncitedIntoView = null;
    tvIngExamineUnadoptView.setOnClickListener(null);
    tvIngExamineUnadoptView = null;
    tvIngExamineAdoptView.setOnClickListener(null);
    tvIngExamineAdoptView = null;
    linReturnView.setOnClickListener(null);
    linReturnView = null;

    // Marks the binding spent, so the guard at the top of unbind throws on any later call.
    this.target = null;
  }
}
