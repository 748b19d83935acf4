package com.example.zk.zk.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the {@link BinDingBankCardActivity_ViewBinding} that binds the views of a {@link BinDingBankCardActivity}.
 */
public final class BinDingBankCardActivity_ViewBinder implements ViewBinder<BinDingBankCardActivity> {
  @Override
  public Unbinder bind(Finder finder, BinDingBankCardActivity target, Object source) {
    return new BinDingBankCardActivity_ViewBinding<>(target, finder, source);
  }
}
