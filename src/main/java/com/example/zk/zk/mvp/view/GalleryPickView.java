package com.example.zk.zk.mvp.view;

import com.example.zk.zk.base.BaseView;

/**
 * Image picker screen; nothing beyond the base view callbacks.
 */
public interface GalleryPickView extends BaseView {
}
