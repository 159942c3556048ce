/*
 * Shows three kinds of ads from the ad SDK on the activity held in ReflectUtils.activity and
 * reports their events to the analytics SDK; the reward video also reports back to the game's
 * JavaScript. Each show method builds an AdSlot, loads through a freshly created ad-native object
 * and shows the ad from inside the load callback, so nothing is preloaded. The interstitial keeps
 * its ad in mTTAd, destroys any earlier one on load, is shown from the render listener set in
 * bindAdListener, and is cleared on dismiss. Reward results reach the game through
 * window.videoEndCallback and window.videoErrorCallback, evaluated on the GL thread.
 */
package com.evnelia.color.pixel.digit.ad;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.evnelia.color.pixel.digit.utils.ReflectUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class TTAD implements ADIml {

    /**
     * Interstitial that is currently loaded or on screen: replaced on each load and set to null on
     * dismiss. Its null check in onRenderSuccess decides whether anything is shown.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Last loaded reward video, assigned in the load callback before its listeners are attached
     * and it is shown.
     */
    private TTRewardVideoAd mttRewardVideoAd;


    public void showInterAD(){


            // In test mode no interstitial request is made at all.
            if (!ReflectUtils.isTest()) {
                // Requests a single ad, with both the express view size and the image size set to
                // 270 by 450.
                TTAdSdk.getAdManager().createAdNative(ReflectUtils.activity).loadInteractionExpressAd(new AdSlot.Builder()
                        .setCodeId("YOUR_TT_INTER_CODE_ID")
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(270, 450)
                        .setImageAcceptedSize(270, 450)
                        .build(), new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Log.i("error", code + "  " + message);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // A null or empty result leaves any existing mTTAd untouched.
                        if (ads == null || ads.size() == 0) {
                            return;
                        }
                        // The earlier ad is destroyed before the field is overwritten, so at most
                        // one interstitial is held at a time.
                        if (mTTAd != null) {
                            mTTAd.destroy();
                        }
                        mTTAd = ads.get(0);

                        bindAdListener(mTTAd);
                        // Rendering is asynchronous; the ad is actually shown from
                        // onRenderSuccess.
                        mTTAd.render();
                    }
                });
            }

    }




    /**
     * Wires the show, click, dismiss and render callbacks for one interstitial, and adds an
     * install listener only for download-type ads.
     */
    private void bindAdListener(final TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                // The dismissed ad is destroyed; clearing the field makes a later render callback show nothing.
                ad.destroy();
                mTTAd = null;
            }

            @Override
            public void onAdClicked(View view, int type) {
                // Clicks and shows are recorded as values of the "tt_inter" analytics event.
                MobclickAgent.onEvent(ReflectUtils.activity, "tt_inter", "onAdClicked");

            }

            @Override
            public void onAdShow(View view, int type) {
                MobclickAgent.onEvent(ReflectUtils.activity, "tt_inter", "onAdShow");

            }

            // On a render failure nothing is shown, and the ad stays in mTTAd until the next load
            // destroys it.
            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // This shows the field, not the listener's own ad, so the most recently loaded
                // interstitial is the one displayed; after a dismiss the field is null and nothing
                // is shown.
                if (mTTAd != null) {
                    //返回view的宽高 单位 dp
                    mTTAd.showInteractionExpressAd(ReflectUtils.activity);
                }
            }
        });

        // Ads that do not lead to an app download get no download listener.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {
                // Installs are recorded with the installed app's name as the event value.
                MobclickAgent.onEvent(ReflectUtils.activity, "tt_inter_installed", appName);
            }
        });
    }



    /**
     * Loads a reward video and shows it as soon as it loads, then passes the SDK's reward verdict
     * to window.videoEndCallback as true or false; load or playback errors call
     * window.videoErrorCallback instead.
     */
    public void showVideoAD(){


        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_TT_REWARD_CODE_ID")
                .build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(ReflectUtils.activity);
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The error code and message are joined with two spaces into one event value.
                MobclickAgent.onEvent(ReflectUtils.activity, "tt_video_error", code + "  " + message);

                // evalString runs inside runOnGLThread because the Cocos2d-x JavaScript engine
                // runs on the GL thread; without an activity, the game is not told.
                if(ReflectUtils.activity != null) {
                    ReflectUtils.activity.runOnGLThread( new Runnable(){

                        @Override
                        public void run() {
                            // The JavaScript guard keeps a missing callback from throwing; this
                            // callback is not cleared after use.
                            Cocos2dxJavascriptJavaBridge.evalString("if(window.videoErrorCallback) {window.videoErrorCallback();}");
                        }
                    });
                }

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mttRewardVideoAd = ad;
                // Listeners are attached before showRewardVideoAd is called, so the first show
                // event is not missed.
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        MobclickAgent.onEvent(ReflectUtils.activity, "tt_video", "show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        MobclickAgent.onEvent(ReflectUtils.activity, "tt_video", "onAdVideoBarClick");
                    }

                    // Closing does not notify the game; the outcome reaches it only through
                    // onRewardVerify or onVideoError.
                    @Override
                    public void onAdClose() {
                        
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {
                        MobclickAgent.onEvent(ReflectUtils.activity, "tt_video", "onVideoError");

                        if(ReflectUtils.activity != null) {
                            ReflectUtils.activity.runOnGLThread( new Runnable(){ 

                                @Override
                                public void run() {
                                    
                                
                                    Cocos2dxJavascriptJavaBridge.evalString("if(window.videoErrorCallback) {window.videoErrorCallback();}");
                        
                                } 
                            }); 
                        }

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                       
                        // Only the boolean verdict is used; the reward amount, name and error
                        // fields are ignored.
                        if(rewardVerify) {
                            MobclickAgent.onEvent(ReflectUtils.activity, "tt_video", "onVideoComplete");

                            if(ReflectUtils.activity != null) {
                                ReflectUtils.activity.runOnGLThread( new Runnable(){ 

                                    @Override
                                    public void run() {  
                                        // Setting window.videoEndCallback to null after calling it
                                        // makes it fire once per callback the game installs, so a
                                        // second verdict calls nothing.
                                        Cocos2dxJavascriptJavaBridge.evalString("if(window.videoEndCallback) {window.videoEndCallback(true); window.videoEndCallback=null;}");
                                    } 
                                }); 
                            }

                        } else {

                            // A failed verification is recorded as "onSkippedVideo" and reported
                            // to the game as false.
                            MobclickAgent.onEvent(ReflectUtils.activity, "tt_video", "onSkippedVideo");

                            if(ReflectUtils.activity != null) {
                                ReflectUtils.activity.runOnGLThread( new Runnable(){ 

                                    @Override
                                    public void run() { 
                                        Cocos2dxJavascriptJavaBridge.evalString("if(window.videoEndCallback) {window.videoEndCallback(false); window.videoEndCallback=null;}");
                                    } 
                                }); 
                            }

                        }

                    }

                    // A skip reports nothing here; the game hears only through onRewardVerify or
                    // onVideoError.
                    @Override
                    public void onSkippedVideo() {
                    }
                });

                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        MobclickAgent.onEvent(ReflectUtils.activity, "tt_video_installed", appName);
                    }
                });
                // Shown at once from the load callback, with a custom scene and the scene name
                // "scenes_test".
                mttRewardVideoAd.showRewardVideoAd(ReflectUtils.activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            }

            // Neither cache callback is used, since the ad is shown on load without waiting for
            // caching.
            @Override
            public void onRewardVideoCached() {
                //广告缓存完毕，可以去展示
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {

            }


        });


    }




    /**
     * Loads a portrait full-screen video and shows it as soon as it loads; it only records
     * analytics events and never calls back into the game.
     */
    public void showFullVideoAD() {



        // Supports deep links and asks for 1080 by 1920 images in vertical orientation.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_TT_FULL_VIDEO_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(ReflectUtils.activity);
       
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {


                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        MobclickAgent.onEvent(ReflectUtils.activity, "tt_full_video", "onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        MobclickAgent.onEvent(ReflectUtils.activity, "tt_full_video", "onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        MobclickAgent.onEvent(ReflectUtils.activity, "tt_full_video", "onAdClose");
                    }

                    @Override
                    public void onVideoComplete() {
                        MobclickAgent.onEvent(ReflectUtils.activity, "tt_full_video", "onVideoComplete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        MobclickAgent.onEvent(ReflectUtils.activity, "tt_full_video", "onSkippedVideo");
                    }
                });
               

                // Shown right after its listener is set, inside the load callback.
                ad.showFullScreenVideoAd(ReflectUtils.activity);
            }

            @Override
            public void onFullScreenVideoCached() {
               
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
               

            }

            // A failed load ends here, with nothing shown and no event recorded.
            @Override
            public void onError(int code, String message) {
               

            }
        });
    }

    @Override
    public void initAD() {

    }
}
