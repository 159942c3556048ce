/*
 * Application subclass that holds off analytics and ad SDK setup until a stored privacy-consent
 * flag is set, and tracks activity start and stop counts to spot returns from the background.
 * onCreate reads the consent flag and, only when it is set, calls initUmeng, which in turn calls
 * initAD; getADInit calls initAD again for callers that ask about ads while the flag is still
 * false. The lifecycle callback counts started activities. When the count reaches zero the app is
 * treated as backgrounded, and the next start of the game activity relaunches SplashActivity, at
 * most once per minute measured from lastSplashTime.
 */
package com.evnelia.color.pixel.digit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.evnelia.color.pixel.digit.ui.activity.SplashActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.cocos2dx.javascript.AppActivity;

public  class App extends Application {
    /**
     * Set in onCreate, so getApplication and getApp return null only before the Application has
     * been created.
     */
    private static  App mApplication;
    /**
     * Activities started but not yet stopped: incremented in onActivityStarted and decremented in
     * onActivityStopped.
     */
    private int activityCount = 0;
    /**
     * Starts true because the process is launched with an activity coming to the front.
     */
    private boolean isForeground = true;
    /**
     * Set only by the ad SDK's success callback and never reset to false.
     */
    private boolean isADInit = false;
    /**
     * Time in milliseconds of the last splash relaunch, seeded in onCreate so that a return to the
     * foreground in the first minute after process start shows no splash.
     */
    private long lastSplashTime = 0;


    public static App getApplication() {
        return mApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;

        //隐私政策同意了才初始化
        SharedPreferences sharedPreferences = getSharedPreferences("config", Context.MODE_PRIVATE);
        if (sharedPreferences.getBoolean("agreeUserPolicy", false)) {
            initUmeng();
        }
        // Registered here, before any activity starts, so activityCount sees every start and stop.
        this.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);

        lastSplashTime = System.currentTimeMillis();

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install belongs in attachBaseContext so it runs before any class from a
        // secondary dex file is loaded.
        MultiDex.install(this);
    }


    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // When switching between two activities, the new one starts before the old one stops,
            // so the count does not fall to zero during the switch.
            activityCount++;
            if (!isForeground) {
                //程序从后台进入前台
                isForeground = true;
                if (BuildConfig.TT_AD || true) {
                    // isForeground has already been set back to true above, so a return that lands
                    // on any other activity uses up the transition without a splash.
                    if(activity instanceof AppActivity) {
                        //SplashActivity不处理
                        long currentTimeMillis = System.currentTimeMillis();
                        // Example: with a launch at time T, a return at T+45s gives 45000, which
                        // is not over 60000, so no splash; a return at T+70s relaunches the splash
                        // and moves lastSplashTime to now.
                        if (currentTimeMillis - lastSplashTime > 60000) {
                            //防止短时间展示多次插屏，这里需要限制一下
                            Intent intent = new Intent(activity, SplashActivity.class);
                            // The flag is needed because startActivity is called on the
                            // Application context, not on an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("fromMain", true);
                            startActivity(intent);
                            lastSplashTime = System.currentTimeMillis();
                        }
                    }
                }
            }

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityCount--;
            // Only the stop of the last started activity marks the app as backgrounded.
            if (activityCount == 0) {
                //程序从前台退到后台
                isForeground = false;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    public void initAD(){
        if (BuildConfig.TT_AD || true){
            // The outcome arrives through the callback below, not as a return value.
            TTAdSdk.init(this,
                    new TTAdConfig.Builder()
                            .appId("YOUR_TT_APP_ID")
                            .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                            .allowShowNotify(true) //是否允许sdk展示通知栏提示
                            .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                            .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G,5) //允许直接下载的网络状态集合
                            .supportMultiProcess(false)//是否支持多进程
                            .build(),
            new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    isADInit = true;
                }

                @Override
                public void fail(int code, String msg) {

                }
            });
        }
    }

    public static  App getApp(){
         return App.mApplication;
    }

    /**
     * Calls initAD whenever the flag is still false, then returns the flag as it stands. Because
     * only the SDK callback sets the flag, a call that has just started init may still return
     * false.
     */
    public boolean getADInit(){
        if (!isADInit) {
            initAD();
        }
        return isADInit;
    }

    public void initUmeng() {
        // The channel name comes from the manifest meta-data read by getChannel.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", getChannel(), UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // Ad setup rides on the consent path, so it is first reached either here or through
        // getADInit.
        initAD();
    }

    public String getChannel() {
        try {
            // Reads the UMENG_CHANNEL meta-data entry and falls back to an empty channel name when
            // the package lookup fails.
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            return bundle.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

}
