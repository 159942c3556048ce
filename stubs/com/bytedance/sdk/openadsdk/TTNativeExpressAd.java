package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;
import android.view.View;

/** Stand-in for the Pangle ad SDK's interstitial express ad. */
public class TTNativeExpressAd {
    private final AdSlot mAdSlot;
    private AdInteractionListener mListener;

    TTNativeExpressAd(AdSlot adSlot) {
        mAdSlot = adSlot;
    }

    public interface AdInteractionListener {
        void onAdDismiss();

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    /**
     * Always succeeds at once with a null view here; Pangle's SDK renders a real view and can
     * fail.
     */
    public void render() {
        Log.i("TTNativeExpressAd", "render " + mAdSlot.codeId);
        mListener.onRenderSuccess(null, mAdSlot.expressWidth, mAdSlot.expressHeight);
    }

    public void showInteractionExpressAd(Activity activity) {
        Log.i("TTNativeExpressAd", "show " + mAdSlot.codeId);
        mListener.onAdShow(null, getInteractionType());
    }

    public void destroy() {
        Log.i("TTNativeExpressAd", "destroy " + mAdSlot.codeId);
    }
}
