/*
 * Wraps the AppLovin SDK behind one lazily created shared instance. initApplovin stores the
 * context, initializes the SDK and requests the next interstitial, whose load listener is the only
 * place lovinAd is set; it then calls showApplovinDialog at once to render lovinAd in a new
 * interstitial dialog. The other methods build banner or MREC views inside a new ViewGroup, or
 * show an interstitial or rewarded ad only when the SDK reports one ready. showMrecAds and
 * showApplovin read the stored context, so initApplovin has to run before them.
 */
package com.green.applovin;

import com.green.poker.LogUtils;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;

public class ShowApplovinUtil {
    private Context context;
    private AppLovinAd lovinAd;
    private AppLovinAdView mAdView;
    private AppLovinIncentivizedInterstitial myIncent;
    private ShowApplovinUtil(){

    }
    private static ShowApplovinUtil mSingleton;
    /**
     * Creates the instance on first use; the second null check, taken under the class lock, keeps
     * two threads that both saw null from each building an instance.
     */
    public static ShowApplovinUtil getSingleton() {
        if (mSingleton == null) {
            synchronized (ShowApplovinUtil.class) {
                if (mSingleton == null) {
                    mSingleton = new ShowApplovinUtil();
                }
            }
        }
        return mSingleton;
    }


    /**
     * Each call replaces the stored context, so showMrecAds and showApplovin use the context of
     * the most recent caller.
     */
    public void initApplovin(Context context) {
        this.context = context;
        AppLovinSdk.initializeSdk(context);
        // loadNextAd returns immediately; adReceived runs later and stores the ad for the next
        // showAndRender call.
        AppLovinSdk.getInstance(context).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL,new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                lovinAd=appLovinAd;
                LogUtils.i("TAG-applovin","adReceived");
            }

            @Override
            public void failedToReceiveAd(int i) {
                LogUtils.i("TAG-applovin","failedToReceiveAd:"+i);
            }
        });

        // This runs right after the load request is queued, not from its callback, so the dialog
        // renders whatever lovinAd holds at this moment.
        showApplovinDialog(context);
    }

    /**
     * Builds a new interstitial dialog on each call. The listeners only log click, display, hide
     * and load events; the ad shown is the shared lovinAd, not one loaded by this dialog.
     */
    public void showApplovinDialog(Context context){
        AppLovinInterstitialAdDialog interstitialAdDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(context),context);
        interstitialAdDialog.setAdClickListener(new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd appLovinAd) {
                LogUtils.i("TAG-applovin","adClicked");
            }
        });
        interstitialAdDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {
                LogUtils.i("TAG-applovin","adDisplayed");

            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {
                LogUtils.i("TAG-applovin","adHidden");
            }
        });
        interstitialAdDialog.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                LogUtils.i("TAG-applovin","adReceived");
            }

            @Override
            public void failedToReceiveAd(int i) {
                // The failure is logged with the SDK's integer error code as the message.
                LogUtils.i("TAG-applovin---",i+"");
            }
        });
        interstitialAdDialog.showAndRender(lovinAd);
    }


    /**
     * Shows the rewarded ad only when the SDK reports it ready to display; otherwise the call does
     * nothing.
     */
    private void showRewardedVideo(Context context) {

        if(myIncent.isAdReadyToDisplay())
        {
            myIncent.show(context);
        }
    }


    /**
     * Each call creates a new banner view, stored in mAdView so the latest one stays reachable,
     * and parents it to a new ViewGroup whose onLayout is empty.
     */
    private void showBannerAds(Context context){


            mAdView = new AppLovinAdView( AppLovinAdSize.BANNER, context );

        ViewGroup contentView  = new ViewGroup( context ) {
                @Override
                protected void onLayout(boolean changed, int l, int t, int r, int b) {
                }
            };


        contentView.addView(mAdView);

        // Width fills the parent; the banner's height in dp is converted to pixels for this
        // context, so at a density of 2.0 a height of h dp becomes 2h px.
        mAdView.setLayoutParams( new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, AppLovinSdkUtils.dpToPx( context, AppLovinAdSize.BANNER.getHeight())));

            // The view is set to auto-destroy before loading begins.
            mAdView.setAutoDestroy( true );
            mAdView.loadNextAd();


    }

    /**
     * Like the banner path, but the MREC view is sized to both the MREC width and height in
     * pixels, and only the local variable refers to it.
     */
    public void showMrecAds(){
        final AppLovinAdView adView = new AppLovinAdView(AppLovinAdSize.MREC, context);

        ViewGroup contentView  = new ViewGroup( context ) {
            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int b) {
            }
        };

        contentView.addView( adView );

        // First, set dimensions of the MREC
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams( AppLovinSdkUtils.dpToPx(context, AppLovinAdSize.MREC.getWidth()),AppLovinSdkUtils.dpToPx(context,  AppLovinAdSize.MREC.getHeight()));
        adView.setLayoutParams(layoutParams);

        adView.loadNextAd();
    }



    /**
     * Uses the context stored by initApplovin; when no interstitial is ready, nothing is shown.
     */
    public void showApplovin(){
        if(AppLovinInterstitialAd.isAdReadyToDisplay(context)) {
            AppLovinInterstitialAd.show(context);
        }
    }



}
