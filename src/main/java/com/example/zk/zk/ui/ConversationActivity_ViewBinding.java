/*
 * Fills ConversationActivity's four @BindView fields by looking up their view ids in the source,
 * and nulls them again on unbind so the activity drops its view references.
 */
package com.example.zk.zk.ui;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.zk.zk.R;

public class ConversationActivity_ViewBinding<T extends ConversationActivity> implements Unbinder {
  protected T target;

  public ConversationActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or its view has the wrong type. The
    // quoted field name goes into that error message.
    target.tvSeeCase = finder.findRequiredViewAsType(source, R.id.tv_see_case, "field 'tvSeeCase'", TextView.class);
    target.activityVideoChatView = finder.findRequiredViewAsType(source, R.id.activity_video_chat_view, "field 'activityVideoChatView'", RelativeLayout.class);
    target.tvText = finder.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind is single-use: target is nulled at the end, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSeeCase = null;
    target.activityVideoChatView = null;
    target.tvText = null;
    target.tvTime = null;

    this.target = null;
  }
}
