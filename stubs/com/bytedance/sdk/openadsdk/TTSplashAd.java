package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

/** Stand-in for the Pangle ad SDK's splash ad: a plain coloured view shown for three seconds. */
public class TTSplashAd {
    private static final long DISPLAY_MILLIS = 3000;
    private final Context mContext;
    private final AdSlot mAdSlot;
    private AdInteractionListener mListener;

    TTSplashAd(Context context, AdSlot adSlot) {
        mContext = context;
        mAdSlot = adSlot;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }

    /**
     * Here getSplashView itself fires onAdShow and starts the three-second timer; Pangle's SDK
     * does this when the view is displayed.
     */
    public View getSplashView() {
        View view = new View(mContext);
        view.setBackgroundColor(Color.rgb(255, 140, 0));
        Log.i("TTSplashAd", "show " + mAdSlot.codeId);
        mListener.onAdShow(view, TTAdConstant.INTERACTION_TYPE_BROWSER);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.i("TTSplashAd", "time over " + mAdSlot.codeId);
                mListener.onAdTimeOver();
            }
        }, DISPLAY_MILLIS);
        return view;
    }
}
