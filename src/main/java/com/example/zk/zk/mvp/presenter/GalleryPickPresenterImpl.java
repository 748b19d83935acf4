/*
 * Presenter for the gallery picker that adds no members of its own to BasePresenterImpl bound to
 * GalleryPickView.
 */
package com.example.zk.zk.mvp.presenter;

import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.mvp.view.GalleryPickView;

public class GalleryPickPresenterImpl extends BasePresenterImpl<GalleryPickView> implements GalleryPickPresenter {
}
