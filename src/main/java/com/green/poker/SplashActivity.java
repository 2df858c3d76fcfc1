/*
 * Shows a full-screen splash before the game activity. onCreate starts a five-second countdown on
 * the main thread and, on a background thread, reads the advertising id and then requests splash
 * images with device identifiers. A returned image fills the view, and its places value and track
 * link decide what tapping it does. A tap on the countdown button, the end of the countdown or a
 * non-200 response opens AppActivity through jump, which stops the timer and finishes the splash.
 */
package com.green.poker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garbevan.splash.callback.SplashImgsCallback;
import com.garbevan.splash.deng.AdvertisingIdClient;
import com.garbevan.splash.deng.AppInfoUtil;
import com.garbevan.splash.deng.DownLoadService;
import com.garbevan.splash.deng.LanguageUtil;
import com.garbevan.splash.model.Image;
import com.garbevan.splash.utils.SplashUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends Activity implements View.OnClickListener {
    /**
     * The countdown subscription, disposed in jump and in onDestroy so the timer stops whichever
     * way the splash ends.
     */
    private Disposable mDisposable;
    private ImageView mIvSplash;
    private Button mBtnCountTime;
    /**
     * mUrl and mType start empty and 0 and are set only by a successful response, so an early tap
     * on the image does nothing.
     */
    private String mUrl;
    private int mType;
    /**
     * Written by the background thread and again by the handler on the main thread, with the same
     * value.
     */
    String  gaid =null;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            gaid = (String) msg.obj;
            LogUtils.e("TAG---gaid2:",gaid);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        mIvSplash = findViewById(R.id.iv_splash);
        mBtnCountTime = findViewById(R.id.btn_count_time);
        mIvSplash.setOnClickListener(this);
        mBtnCountTime.setOnClickListener(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reading the advertising id blocks, which is why it runs on this thread; if
                    // it throws, getImage is skipped and only the countdown goes on.
                    gaid  = AdvertisingIdClient.getGoogleAdId(SplashActivity.this);
                    //然后把id返回出去
                    Message msg = new Message();
                    msg.obj = gaid;
                    handler.sendMessage(msg);
                    LogUtils.e("TAG---gaid:", gaid);
                    // getImage runs on this background thread, after gaid is set, so the request
                    // carries the id.
                    getImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // The countdown starts at once, regardless of whether the image request ever answers.
        countDown();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_splash:
                skip();
                break;
            case R.id.btn_count_time:
                jump();
                break;
            default:
                break;
        }
    }

    private void skip() {
        // Type 2 starts the download service with the track link and then leaves; type 1 opens the
        // link in a viewer while the countdown keeps running; any other value, including the
        // default 0, does nothing.
        if (mType == 2) {
            Intent intent = new Intent(this, DownLoadService.class);
            intent.putExtra("downUrl", mUrl);
            startService(intent);
            jump();
        } else if (mType == 1) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(mUrl));
            startActivity(intent);
        }
    }

    /**
     * Collects country, IMEI, IMSI, Android ID, process name, version code, MAC address and the
     * advertising id, and sends them in the splash-image request.
     */
    private void getImage() {
        String country = LanguageUtil.getCountry(this);
        LogUtils.e(country);
        String imei = AppInfoUtil.getIMEI(this);
        String imsi = AppInfoUtil.getIMSI(this);
        String androidId = Settings.System.getString(this.getContentResolver(),Settings.Secure.ANDROID_ID);
        SplashUtils.getSplashImgs(imei, imsi,
                country, AppInfoUtil.getAppProcessName(this),
                AppInfoUtil.getVersionCode(this) + "", AppInfoUtil.getMac(this), gaid,androidId, new SplashImgsCallback() {

                    @Override
                    public void zyaSuccess(Image image) {
                        // An empty answer (null) has no ad; the countdown goes on
                        if (image == null) {
                            return;
                        }
                        // A response with any code other than 200 skips the rest of the countdown
                        // and opens the game at once.
                        if (image.getCode() != 200) {
                            jump();
                            return;
                        }
                        List<Image.DataBean> list = image.getData();
                        if (list != null && list.size() > 0) {
                            // Each item overwrites mType and mUrl and loads into the same
                            // ImageView, so with several items the last one decides both the image
                            // and the tap action.
                            for (Image.DataBean dataBean : list) {
                                mType = dataBean.getPlaces();
                                mUrl = dataBean.getTracklink();
                                Glide.with(SplashActivity.this)
                                        .load(dataBean.getPlacesImg())
                                        .skipMemoryCache(false)
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .into(mIvSplash);
                            }
                        }
                    }

                    @Override
                    public void zyaFailure(Throwable err) {
                        // A failure is only logged; the countdown still opens the game when it
                        // runs out.
                        LogUtils.v("Failure" + err.toString());
                    }
                });
    }

    private void jump() {
        // Disposing first keeps later timer ticks from calling jump again after the game has
        // started.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        startActivity(new Intent(SplashActivity.this, AppActivity.class));
        // Finishing removes the splash, so back from the game does not return to it.
        finish();
    }
    //倒计时
    private void countDown() {
        // The interval emits 0 immediately and then one value per second on the main thread, so
        // the UI can be touched in accept.
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Ticks 0 to 5 show 5 down to 0; tick 6 gives -1 and calls jump, about six
                        // seconds after the start.
                        long time = 5 - aLong;
                        if (time < 0) {
                            jump();
                        } else {
                            mBtnCountTime.setText("跳过(" + time + ")");
                        }
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        super.onDestroy();
    }
}
