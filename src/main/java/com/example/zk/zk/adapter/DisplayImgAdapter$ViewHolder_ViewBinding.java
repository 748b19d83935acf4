/*
 * Fills the four view fields of a DisplayImgAdapter row holder by id, with each view required. The
 * image and frame fields are cast to their concrete types. unbind nulls them and the stored
 * holder.
 */
package com.example.zk.zk.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.zk.zk.R;

public class DisplayImgAdapter$ViewHolder_ViewBinding<T extends DisplayImgAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public DisplayImgAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.tv_text = finder.findRequiredView(source, R.id.tv_text, "field 'tv_text'");
    target.baseView = finder.findRequiredViewAsType(source, R.id.base_view, "field 'baseView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImg = null;
    target.view = null;
    target.tv_text = null;
    target.baseView = null;

    this.target = null;
  }
}
