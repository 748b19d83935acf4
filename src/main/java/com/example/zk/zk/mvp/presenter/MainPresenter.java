/*
 * Contract for the main screen: paged posts, home data, illness and doctor lists, and the app
 * version.
 */
package com.example.zk.zk.mvp.presenter;

public interface MainPresenter {
    void loadMainPost(String current);
    void getMainData();
    void getAllIllness();
    void getAllDoctor(String type);
    void getVersionCode();
}
