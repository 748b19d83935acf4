/*
 * Marker interface for the gallery picker's presenter; it declares no methods.
 */
package com.example.zk.zk.mvp.presenter;

public interface GalleryPickPresenter {
    
}
