/*
 * Stand-in for the Agora video SDK (native code and a media server, not rebuilt here), written
 * for this project. It lets ConversationActivity's own code run: create() gives the one engine,
 * joinChannel() joins at once and calls onJoinChannelSuccess, the video and audio settings are
 * accepted, renderer views are plain SurfaceViews that show nothing; the camera switch and the
 * muting of the local audio are kept and can be read back. The remote party, which the media
 * server would report, is played by the static simulate* methods (e.g. from a test).
 */
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

import java.util.Random;

public class RtcEngine {
    private static volatile RtcEngine sInstance;

    private final IRtcEngineEventHandler mHandler;
    private String mChannel;
    private int mUid;
    private boolean mRearCamera;
    private boolean mLocalAudioMuted;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.mHandler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        sInstance = new RtcEngine(handler);
        return sInstance;
    }

    public static synchronized void destroy() {
        sInstance = null;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int enableVideo() {
        return 0;
    }

    public int setVideoProfile(int profile, boolean swapWidthAndHeight) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int switchCamera() {
        mRearCamera = !mRearCamera;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        mLocalAudioMuted = muted;
        return 0;
    }

    /** Joins the channel (uid 0 gets a uid assigned) and reports onJoinChannelSuccess. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return -2;
        }
        mChannel = channelName;
        mUid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        if (mHandler != null) {
            mHandler.onJoinChannelSuccess(mChannel, mUid, 0);
        }
        return 0;
    }

    public int leaveChannel() {
        mChannel = null;
        return 0;
    }

    /** The channel the current engine has joined, or null. */
    public static String getJoinedChannel() {
        RtcEngine engine = sInstance;
        return engine == null ? null : engine.mChannel;
    }

    /** Whether the current engine films with the rear camera (it starts with the front one). */
    public static boolean isRearCamera() {
        RtcEngine engine = sInstance;
        return engine != null && engine.mRearCamera;
    }

    /** Whether the current engine sends no local audio. */
    public static boolean isLocalAudioMuted() {
        RtcEngine engine = sInstance;
        return engine != null && engine.mLocalAudioMuted;
    }

    /** Stands for the media server: user uid joins the joined channel and its first video frame arrives. */
    public static void simulateRemoteUserJoined(int uid) {
        IRtcEngineEventHandler handler = joinedHandler();
        handler.onUserJoined(uid, 0);
        handler.onFirstRemoteVideoDecoded(uid, 640, 480, 0);
    }

    /** Stands for the media server: user uid leaves the joined channel. */
    public static void simulateRemoteUserOffline(int uid) {
        joinedHandler().onUserOffline(uid, 0);
    }

    private static IRtcEngineEventHandler joinedHandler() {
        RtcEngine engine = sInstance;
        if (engine == null || engine.mChannel == null || engine.mHandler == null) {
            throw new IllegalStateException("No engine has joined a channel");
        }
        return engine.mHandler;
    }
}
