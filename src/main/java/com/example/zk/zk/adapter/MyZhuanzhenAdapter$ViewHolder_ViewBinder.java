/*
 * Supplies ButterKnife's binding for MyZhuanzhenAdapter.ViewHolder by constructing a
 * MyZhuanzhenAdapter$ViewHolder_ViewBinding, which looks up the views right away and is returned
 * as the Unbinder.
 */
package com.example.zk.zk.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyZhuanzhenAdapter$ViewHolder_ViewBinder implements ViewBinder<MyZhuanzhenAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyZhuanzhenAdapter.ViewHolder target, Object source) {
    return new MyZhuanzhenAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
