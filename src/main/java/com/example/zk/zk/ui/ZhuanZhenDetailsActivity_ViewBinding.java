/*
 * Wires the views of ZhuanZhenDetailsActivity's layout to the activity's fields and routes every
 * click on its action buttons to a single handler, target.onViewClicked. The constructor resolves
 * each id against source through the Finder, casts it to the declared widget type and stores it on
 * the target, attaching a debouncing listener where a click is wanted. Views that only need a
 * listener are kept in private fields of this class instead. unbind undoes all of that in one pass
 * and must be called at most once, after which the target holds no view references.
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
 * Typed by T rather than the activity class itself so that a subclass of ZhuanZhenDetailsActivity
 * can be bound; the fields written are the ones it inherits, and they must be visible from this
 * package for the assignments below to compile.
 */
public class ZhuanZhenDetailsActivity_ViewBinding<T extends ZhuanZhenDetailsActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here as its already-cleared
     * marker, so a second unbind call throws instead of touching views that were already released.
     */
    protected T target;
    /**
     * Each of these holds a clickable view only so that unbind can later detach its listener;
     * barArrowImg and barRightTv are also stored on the target, while the rest exist only here.
     */
    private View barArrowImgView;
    private View barRightTvView;
    private View linReturnView;
    private View tvDjsLaunchDiscussView;
    private View tvDjsLaunchCancelView;
    private View tvDjsInvitationDiscussView;
    private View tvDjsInvitationTongyiView;
    private View tvDjsInvitationJujueView;
    private View tvJujueLaunchReapplyView;
    private View tvAgreeLaunchDiscussView;
    private View tvAgreeLaunchCancelView;
    private View tvAgreeInvitationDiscussView;
    private View tvAgreeInvitationIntView;
    private View tvDiscussView;
    private View tvOvertimeInvitationDiscussView;
    private View tvOvertimeInvitationIntView;
    private View tvOvertimeInvitationUnintView;
    private View tvExamineAgreeView;
    private View tvExamineRefuseView;
    private View tvAgreeLaunchOutView;

    /**
     * Binding runs top to bottom with no rollback: if an id is missing from source or a view has
     * the wrong type, the Finder throws partway through, and the target keeps whatever fields were
     * already assigned, with no Unbinder returned to clear them. Source may be the activity or a
     * view; the Finder decides how each id is looked up in it.
     */
    public ZhuanZhenDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // A single scratch variable is reused for every view that needs a listener, so each block
        // must copy it into its own field before the next lookup overwrites it.
        View view;
        // findRequiredView throws when the id is absent; the description string names both the
        // field and the handler, so the failure message says which binding broke.
        view = finder.findRequiredView(source, R.id.bar_arrow_img, "field 'barArrowImg' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws with the field description
        // if the layout uses another widget type for this id.
        target.barArrowImg = finder.castView(view, R.id.bar_arrow_img, "field 'barArrowImg'", ImageView.class);
        barArrowImgView = view;
        // DebouncingOnClickListener drops a further click that arrives before the previous click's
        // re-enable has run on the main thread, so a fast double tap on any of these buttons
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards to this same method with the clicked view as its
                // argument, which is the only thing in the call that tells the twenty buttons
                // apart.
                target.onViewClicked(p0);
            }
        });
        // Views bound only as fields use findRequiredViewAsType, which combines the lookup and the
        // type check; no listener and no private field is kept for them, so unbind just nulls the
        // target field.
        target.barLeftTv = finder.findRequiredViewAsType(source, R.id.bar_left_tv, "field 'barLeftTv'", TextView.class);
        target.barTitle = finder.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        target.barRightImg = finder.findRequiredViewAsType(source, R.id.bar_right_img, "field 'barRightImg'", ImageView.class);
        // Same pattern as barArrowImg: the view is both a field on the target and a click source,
        // so it is referenced twice, once on the target and once here for listener removal.
        view = finder.findRequiredView(source, R.id.bar_right_tv, "field 'barRightTv' and method 'onViewClicked'");
        target.barRightTv = finder.castView(view, R.id.bar_right_tv, "field 'barRightTv'", TextView.class);
        barRightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A run of plain field bindings follows; their order only decides which id gets reported
        // when the layout lacks several, since the first missing one throws.
        target.tvIllnessClass = finder.findRequiredViewAsType(source, R.id.tv_illness_class, "field 'tvIllnessClass'", TextView.class);
        target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvGender = finder.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        target.tvAge = finder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvInfo = finder.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        // Only the reference is stored; this class sets no adapter or layout manager on it.
        target.rcDisplayImg = finder.findRequiredViewAsType(source, R.id.rc_display_img, "field 'rcDisplayImg'", RecyclerView.class);
        target.tvHuizhenMudi = finder.findRequiredViewAsType(source, R.id.tv_huizhen_mudi, "field 'tvHuizhenMudi'", TextView.class);
        target.tvHuizhenTime = finder.findRequiredViewAsType(source, R.id.tv_huizhen_time, "field 'tvHuizhenTime'", TextView.class);
        target.ivStartImg = finder.findRequiredViewAsType(source, R.id.iv_start_img, "field 'ivStartImg'", ImageView.class);
        target.tvStartName = finder.findRequiredViewAsType(source, R.id.tv_start_name, "field 'tvStartName'", TextView.class);
        target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.ivCanhuiImg = finder.findRequiredViewAsType(source, R.id.iv_canhui_img, "field 'ivCanhuiImg'", ImageView.class);
        target.tvCanhuiName = finder.findRequiredViewAsType(source, R.id.tv_canhui_name, "field 'tvCanhuiName'", TextView.class);
        target.tvCanhuiNum = finder.findRequiredViewAsType(source, R.id.tv_canhui_num, "field 'tvCanhuiNum'", TextView.class);
        target.tvCanhuiCost = finder.findRequiredViewAsType(source, R.id.tv_canhui_cost, "field 'tvCanhuiCost'", TextView.class);
        target.rcDynamic = finder.findRequiredViewAsType(source, R.id.rc_dynamic, "field 'rcDynamic'", RecyclerView.class);
        // Typed against SwipeToLoadLayout, so the element at this id must be that class or a
        // subclass of it, otherwise the type check throws.
        target.swipeToLoad = finder.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'swipeToLoad'", SwipeToLoadLayout.class);
        target.tvId = finder.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvFromOrgname = finder.findRequiredViewAsType(source, R.id.tv_from_orgname, "field 'tvFromOrgname'", TextView.class);
        target.tvTransformOrgname = finder.findRequiredViewAsType(source, R.id.tv_transform_orgname, "field 'tvTransformOrgname'", TextView.class);
        target.linTime = finder.findRequiredViewAsType(source, R.id.lin_time, "field 'linTime'", LinearLayout.class);
        target.linText = finder.findRequiredViewAsType(source, R.id.lin_text, "field 'linText'", LinearLayout.class);
        // Bound as plain LinearLayout references without listeners; any visibility they get is
        // decided by the target, not here.
        target.linDjsLaunch = finder.findRequiredViewAsType(source, R.id.lin_djs_launch, "field 'linDjsLaunch'", LinearLayout.class);
        target.linDjsInvitation = finder.findRequiredViewAsType(source, R.id.lin_djs_invitation, "field 'linDjsInvitation'", LinearLayout.class);
        target.linJujueLaunch = finder.findRequiredViewAsType(source, R.id.lin_jujue_launch, "field 'linJujueLaunch'", LinearLayout.class);
        target.lin_agree_launch = finder.findRequiredViewAsType(source, R.id.lin_agree_launch, "field 'lin_agree_launch'", LinearLayout.class);
        target.lin_agree_invitation = finder.findRequiredViewAsType(source, R.id.lin_agree_invitation, "field 'lin_agree_invitation'", LinearLayout.class);
        target.lin_discuss = finder.findRequiredViewAsType(source, R.id.lin_discuss, "field 'lin_discuss'", LinearLayout.class);
        target.lin_overtime_invitation = finder.findRequiredViewAsType(source, R.id.lin_overtime_invitation, "field 'lin_overtime_invitation'", LinearLayout.class);
        target.lin_examine = finder.findRequiredViewAsType(source, R.id.lin_examine, "field 'lin_examine'", LinearLayout.class);
        target.tvText = finder.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        // From here on, views are bound for clicks only: the description mentions just the method,
        // the view is not cast, and the target has no field for it, so the private field is the
        // sole reference this class keeps.
        view = finder.findRequiredView(source, R.id.lin_return, "method 'onViewClicked'");
        linReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each remaining block repeats the same three steps in the same order: look up, remember
        // in the private field, attach a listener that calls onViewClicked.
        view = finder.findRequiredView(source, R.id.tv_djs_launch_discuss, "method 'onViewClicked'");
        tvDjsLaunchDiscussView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_djs_launch_cancel, "method 'onViewClicked'");
        tvDjsLaunchCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_djs_invitation_discuss, "method 'onViewClicked'");
        tvDjsInvitationDiscussView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_djs_invitation_tongyi, "method 'onViewClicked'");
        tvDjsInvitationTongyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_djs_invitation_jujue, "method 'onViewClicked'");
        tvDjsInvitationJujueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like the other click-only ids, a tv_jujue_launch_reapply missing from the layout makes
        // construction fail even if the button would be hidden at run time, because
        // findRequiredView does not accept absent views.
        view = finder.findRequiredView(source, R.id.tv_jujue_launch_reapply, "method 'onViewClicked'");
        tvJujueLaunchReapplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_agree_launch_discuss, "method 'onViewClicked'");
        tvAgreeLaunchDiscussView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_agree_launch_cancel, "method 'onViewClicked'");
        tvAgreeLaunchCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_agree_invitation_discuss, "method 'onViewClicked'");
        tvAgreeInvitationDiscussView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_agree_invitation_int, "method 'onViewClicked'");
        tvAgreeInvitationIntView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_discuss, "method 'onViewClicked'");
        tvDiscussView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_overtime_invitation_discuss, "method 'onViewClicked'");
        tvOvertimeInvitationDiscussView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_overtime_invitation_int, "method 'onViewClicked'");
        tvOvertimeInvitationIntView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_overtime_invitation_unint, "method 'onViewClicked'");
        tvOvertimeInvitationUnintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_examine_agree and tv_examine_refuse are distinct ids, yet this class handles them
        // identically, so any difference between them lives in how onViewClicked reads the passed
        // view.
        view = finder.findRequiredView(source, R.id.tv_examine_agree, "method 'onViewClicked'");
        tvExamineAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_examine_refuse, "method 'onViewClicked'");
        tvExamineRefuseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last listener attached; after it, every target field is non-null and all
        // twenty private view fields are set, which unbind relies on when it calls
        // setOnClickListener without null checks.
        view = finder.findRequiredView(source, R.id.tv_agree_launch_out, "method 'onViewClicked'");
        tvAgreeLaunchOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases everything the constructor attached, in three phases: target fields, then
     * listeners, then the target reference itself.
     */
    @Override
    public void unbind() {
        // Copied into a local so that the null check and the field clearing below work on one
        // reference, even though this.target is nulled at the end.
        T target = this.target;
        // Guards against double unbinding: after the first call this.target is null, so a second
        // call fails fast here rather than with a NullPointerException on the already-nulled view
        // fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each target field drops the activity's references to its views; any target code
        // that reads these fields after unbinding will see null.
        target.barArrowImg = null;
        target.barLeftTv = null;
        target.barTitle = null;
        target.barRightImg = null;
        target.barRightTv = null;
        target.tvIllnessClass = null;
        target.tvName = null;
        target.tvGender = null;
        target.tvAge = null;
        target.tvInfo = null;
        target.rcDisplayImg = null;
        target.tvHuizhenMudi = null;
        target.tvHuizhenTime = null;
        target.ivStartImg = null;
        target.tvStartName = null;
        target.tvStartTime = null;
        target.ivCanhuiImg = null;
        target.tvCanhuiName = null;
        target.tvCanhuiNum = null;
        target.tvCanhuiCost = null;
        target.rcDynamic = null;
        target.swipeToLoad = null;
        target.tvId = null;
        target.tvPhone = null;
        target.tvFromOrgname = null;
        target.tvTransformOrgname = null;
        target.linTime = null;
        target.linText = null;
        target.linDjsLaunch = null;
        target.linDjsInvitation = null;
        target.linJujueLaunch = null;
        target.lin_agree_launch = null;
        target.lin_agree_invitation = null;
        target.lin_discuss = null;
        target.lin_overtime_invitation = null;
        target.lin_examine = null;
        target.tvText = null;

        // Removing the listener matters because each anonymous listener captured target; left
        // attached, the view would keep the activity reachable through it. The private field is
        // then nulled so that this object releases the view too.
        barArrowImgView.setOnClickListener(null);
        barArrowImgView = null;
        barRightTvView.setOnClickListener(null);
        barRightTvView = null;
        linReturnView.setOnClickListener(null);
        linReturnView = null;
        tvDjsLaunchDiscussView.setOnClickListener(null);
        tvDjsLaunchDiscussView = null;
        tvDjsLaunchCancelView.setOnClickListener(null);
        tvDjsLaunchCancelView = null;
        tvDjsInvitationDiscussView.setOnClickListener(null);
        tvDjsInvitationDiscussView = null;
        tvDjsInvitationTongyiView.setOnClickListener(null);
        tvDjsInvitationTongyiView = null;
        tvDjsInvitationJujueView.setOnClickListener(null);
        tvDjsInvitationJujueView = null;
        tvJujueLaunchReapplyView.setOnClickListener(null);
        tvJujueLaunchReapplyView = null;
        tvAgreeLaunchDiscussView.setOnClickListener(null);
        tvAgreeLaunchDiscussView = null;
        tvAgreeLaunchCancelView.setOnClickListener(null);
        tvAgreeLaunchCancelView = null;
        tvAgreeInvitationDiscussView.setOnClickListener(null);
        tvAgreeInvitationDiscussView = null;
        tvAgreeInvitationIntView.setOnClickListener(null);
        tvAgreeInvitationIntView = null;
        tvDiscussView.setOnClickListener(null);
        tvDiscussView = null;
        tvOvertimeInvitationDiscussView.setOnClickListener(null);
        tvOvertimeInvitationDiscussView = null;
        tvOvertimeInvitationIntView.setOnClickListener(null);
        tvOvertimeInvitationIntView = null;
        tvOvertimeInvitationUnintView.setOnClickListener(null);
        tvOvertimeInvitationUnintView = null;
        tvExamineAgreeView.setOnClickListener(null);
        tvExamineAgreeView = null;
        tvExamineRefuseView.setOnClickListener(null);
        tvExamineRefuseView = null;
        tvAgreeLaunchOutView.setOnClickListener(null);
        tvAgreeLaunchOutView = null;


        // Cleared last; this is what makes the guard at the top reject a repeat call, and it also
        // drops this binding's own reference to the activity.
        this.target = null;
    }
}
