/*
 * Supplies ButterKnife's binding for MyHuizhenAdapter.ViewHolder by constructing a
 * MyHuizhenAdapter$ViewHolder_ViewBinding, which looks up the views right away and is returned as
 * the Unbinder.
 */
package com.example.zk.zk.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyHuizhenAdapter$ViewHolder_ViewBinder implements ViewBinder<MyHuizhenAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyHuizhenAdapter.ViewHolder target, Object source) {
    return new MyHuizhenAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
