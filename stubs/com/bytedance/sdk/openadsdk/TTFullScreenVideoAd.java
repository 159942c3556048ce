package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the Pangle ad SDK's full-screen video: showing it plays it out. */
public class TTFullScreenVideoAd {
    private final AdSlot mAdSlot;
    private FullScreenVideoAdInteractionListener mListener;

    TTFullScreenVideoAd(AdSlot adSlot) {
        mAdSlot = adSlot;
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        mListener = listener;
    }

    /**
     * Completes at once and is never skipped; Pangle's SDK opens a player and reports events as
     * the video plays.
     */
    public void showFullScreenVideoAd(Activity activity) {
        Log.i("TTFullScreenVideoAd", "show " + mAdSlot.codeId);
        mListener.onAdShow();
        mListener.onVideoComplete();
        mListener.onAdClose();
    }
}
