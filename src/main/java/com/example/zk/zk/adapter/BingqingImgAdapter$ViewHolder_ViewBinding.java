/*
 * Fills the five view fields of a BingqingImgAdapter row holder from its root view, then clears
 * them on unbind. The constructor looks up each id through the Finder as a required view, and
 * views that need a concrete type are cast to ImageView or FrameLayout. unbind nulls every field
 * and the stored holder, so the holder no longer keeps the views.
 */
package com.example.zk.zk.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.zk.zk.R;

public class BingqingImgAdapter$ViewHolder_ViewBinding<T extends BingqingImgAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BingqingImgAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivDelect = finder.findRequiredViewAsType(source, R.id.iv_delect, "field 'ivDelect'", ImageView.class);
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.tv_text = finder.findRequiredView(source, R.id.tv_text, "field 'tv_text'");
    target.baseView = finder.findRequiredViewAsType(source, R.id.base_view, "field 'baseView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call is rejected instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImg = null;
    target.ivDelect = null;
    target.view = null;
    target.tv_text = null;
    target.baseView = null;

    this.target = null;
  }
}
