/*
 * Fills the two image fields and the frame field of a DoctorAdapter row holder by required id
 * lookups. unbind nulls all three and the stored holder, so the holder no longer keeps the views.
 */
package com.example.zk.zk.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.zk.zk.R;

public class DoctorAdapter$ViewHolder_ViewBinding<T extends DoctorAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public DoctorAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivDelect = finder.findRequiredViewAsType(source, R.id.iv_delect, "field 'ivDelect'", ImageView.class);
    target.fr_baseView = finder.findRequiredViewAsType(source, R.id.fr_baseView, "field 'fr_baseView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImg = null;
    target.ivDelect = null;
    target.fr_baseView = null;

    this.target = null;
  }
}
