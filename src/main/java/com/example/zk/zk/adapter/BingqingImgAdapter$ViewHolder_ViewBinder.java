/*
 * Lets ButterKnife bind a BingqingImgAdapter row holder: bind passes the holder, finder and source
 * to a new binding, which looks up the views and is returned as the Unbinder.
 */
package com.example.zk.zk.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BingqingImgAdapter$ViewHolder_ViewBinder implements ViewBinder<BingqingImgAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BingqingImgAdapter.ViewHolder target, Object source) {
    return new BingqingImgAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
