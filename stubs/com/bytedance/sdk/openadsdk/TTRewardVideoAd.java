package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Pangle ad SDK's reward video: shown on a running activity it plays out and the
 * reward is verified; on a finishing one it is skipped and the reward is not.
 */
public class TTRewardVideoAd {
    private final AdSlot mAdSlot;
    private RewardAdInteractionListener mListener;

    TTRewardVideoAd(AdSlot adSlot) {
        mAdSlot = adSlot;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
        Log.i("TTRewardVideoAd", "show " + mAdSlot.codeId + " " + scenesName);
        // Here the result depends only on isFinishing; in Pangle's SDK it depends on how the
        // player watches the video.
        boolean watched = !activity.isFinishing();
        mListener.onAdShow();
        if (watched) {
            mListener.onVideoComplete();
        } else {
            mListener.onSkippedVideo();
        }
        mListener.onRewardVerify(watched, watched ? 1 : 0, "reward", 0, "");
        mListener.onAdClose();
    }
}
