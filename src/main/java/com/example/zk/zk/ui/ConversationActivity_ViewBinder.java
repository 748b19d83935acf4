/*
 * Butter Knife entry point for ConversationActivity: bind only creates a
 * ConversationActivity_ViewBinding, which does the view lookups and later clears them.
 */
package com.example.zk.zk.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConversationActivity_ViewBinder implements ViewBinder<ConversationActivity>{
    @Override
    public Unbinder bind(Finder finder, ConversationActivity target, Object source) {
        return new ConversationActivity_ViewBinding<>(target, finder, source);
    }
}
