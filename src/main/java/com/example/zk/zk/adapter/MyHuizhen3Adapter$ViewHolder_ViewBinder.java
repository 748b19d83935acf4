/*
 * Supplies ButterKnife's binding for MyHuizhen3Adapter.ViewHolder by constructing a
 * MyHuizhen3Adapter$ViewHolder_ViewBinding, which looks up the views right away and is returned as
 * the Unbinder.
 */
package com.example.zk.zk.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyHuizhen3Adapter$ViewHolder_ViewBinder implements ViewBinder<MyHuizhen3Adapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyHuizhen3Adapter.ViewHolder target, Object source) {
    return new MyHuizhen3Adapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
