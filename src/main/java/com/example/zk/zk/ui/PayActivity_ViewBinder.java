package com.example.zk.zk.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the {@link PayActivity_ViewBinding} that binds the views of a {@link PayActivity}.
 */
public final class PayActivity_ViewBinder implements ViewBinder<PayActivity> {
  /**
   * Each call creates a new binding object for the target; unbinding it clears the target's view
   * fields.
   */
  @Override public Unbinder bind(Finder finder, PayActivity target, Object source) {
    return new PayActivity_ViewBinding<>(target, finder, source);
  }
}
