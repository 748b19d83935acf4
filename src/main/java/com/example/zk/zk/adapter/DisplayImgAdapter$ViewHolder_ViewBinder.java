/*
 * Lets ButterKnife bind a DisplayImgAdapter row holder: bind passes the holder, finder and source
 * to a new binding and returns it as the Unbinder.
 */
package com.example.zk.zk.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DisplayImgAdapter$ViewHolder_ViewBinder implements ViewBinder<DisplayImgAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DisplayImgAdapter.ViewHolder target, Object source) {
    return new DisplayImgAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
