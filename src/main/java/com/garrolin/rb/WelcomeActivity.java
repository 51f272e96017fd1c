/*
 * Shows a splash screen that plays an animated GIF once, optionally with a sound, and then routes
 * the user onward. afterViews saves device identifiers to the token service, reads the
 * first-launch flag and the music setting from shared preferences, and then starts the GIF. When
 * the GIF's summed frame delays have elapsed, a first launch shows the agreement dialog and any
 * other launch asks the presenter to activate login. Presenter callbacks post delayed messages to
 * a Handler, which either opens the home route or asks for a promoted book; a returned book opens
 * the reader, otherwise home opens. The static MediaPlayer is created before the GIF loads and is
 * released by its own completion listener.
 */
package com.garrolin.rb;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.kongzue.dialog.v2.CustomDialog;
import com.garrolin.rb.iview.WelcomeIView;
import com.garrolin.rb.jd_core.common.AppManager;
import com.garrolin.rb.jd_core.common.BaseApplication;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.ui.activity.BaseMvpActivity;
import com.garrolin.rb.jd_core.utils.ApkInfoUtil;
import com.garrolin.rb.jd_core.utils.AppStatusManager;
import com.garrolin.rb.jd_core.utils.DataCleanManager;
import com.garrolin.rb.jd_core.utils.SharePreferencesUtil;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.presenter.WelcomePresenter;
import com.garrolin.rb.read.interfaces.IDownloadContentNewListener;
import com.garrolin.rb.read.model.standard.BookBaseInfo;
import com.garrolin.rb.read.model.standard.DownloadBookContentItemInfo;
import com.garrolin.rb.read.utils.UtilityBusiness;
import com.garrolin.rb.service.bean.GetSpreadBookBean;
import com.garrolin.rb.service.bean.LoginActiveBean;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class WelcomeActivity extends BaseMvpActivity<WelcomePresenter> implements WelcomeIView {
    @BindView(R.id.aWeclome_Img_Icon1)
    ImageView aWeclome_Img_Icon1;
    /**
     * Request code passed to requestPermissions in checkPermissons, so a result callback can match
     * on it.
     */
    private final int requestCodePre = 322;
    /**
     * Checked together by checkPermissons; if any one entry is not granted, the whole array is
     * requested again.
     */
    private final String[] AudioPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
    };
    /**
     * Read from the "FIRST" key, defaulting to true when absent; gifPlayComplete uses it to choose
     * between the agreement dialog and a direct LoginActive call.
     */
    boolean app_first;

    /**
     * Static so the completion listener can clear the shared reference once playback ends;
     * initMusic assigns a new player each time the GIF flow starts.
     */
    static MediaPlayer mediaPlayer;
    Uri musicUri;
    /**
     * Defaults to false both when the key is absent and when reading preferences throws, so the
     * sound plays only when the setting is on.
     */
    boolean welcome_music;

    String IMEI;
    String androidId;
    private YbTokenService ybTokenService;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome_layout;
    }

    /**
     * Order matters: ybTokenService must exist before initData saves identifiers into it, and both
     * preference flags must be read before intGif, because the GIF callback reads app_first and
     * playMusic reads welcome_music.
     */
    @Override
    public void afterViews() {
        mPresenter = new WelcomePresenter(this);
        mPresenter.mView = this;
        OpenInstall.init(this);
        ybTokenService = new YbTokenService();
        SharePreferencesUtil.getInstance(this).putString("isShow", "0");
        initData();
        try {
            SharedPreferences sp = getSharedPreferences("HuoWenKeJi", 0);
            app_first = sp.getBoolean("FIRST", true);
            Log.e("isFrist", app_first + "...");
        } catch (Exception e) {

        }
        try {
            SharedPreferences sp = getSharedPreferences("appSeeting", 0);
            welcome_music = sp.getBoolean("welcome_music", false);
            Log.e("welcome_music", "..........." + welcome_music);
        } catch (Exception e) {
            Log.e("e", "..........." + e.toString());
            welcome_music = false;
        }
        intGif();
    }

    /**
     * Prepares the player first so the GIF's ready callback can start it; the listener then
     * branches on app_first once the GIF's run time has passed.
     */
    public void intGif() {
        initMusic();
        loadOneTimeGif(this, R.mipmap.weclome1_icon, aWeclome_Img_Icon1, new GifListener() {
            @Override
            public void gifPlayComplete() {
                if (app_first) {
                    initAgumentDialog();
                } else {
                    mPresenter.LoginActive();
                }
            }
        });
    }

    public void initMusic() {
        // Builds an android.resource URI that points at the raw resource weclome_music1 in this
        // app's package.
        String url = "android.resource://" + getPackageName() + "/raw/weclome_music1";
        musicUri = Uri.parse(url);
        // Created with the application context rather than this activity; MediaPlayer.create
        // returns a player that is already prepared, so start can be called directly.
        mediaPlayer = MediaPlayer.create(BaseApplication.context, musicUri);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        });
        mediaPlayer.setLooping(false);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    /**
     * 播放背景音乐
     */
    public void playMusic() {
        // Called from the GIF ready callback, so the sound starts together with the animation.
        if (welcome_music) {
            mediaPlayer.start();
        }
    }


    /**
     * Requests every listed permission in one call if any of them is not granted; below API 23
     * permissions are granted at install time, so nothing is done.
     */
    private void checkPermissons(String[] permissons) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//如果 API level 是大于等于 23(Android 6.0) 时
            //判断是否具有权限
            //判断是否有拒绝过权限
            boolean isDeny = false;
            for (String str : permissons) {
                if (ContextCompat.checkSelfPermission(this, str) != PackageManager.PERMISSION_GRANTED) {
                    isDeny = true;
                }
            }
            //请求权限
            if (isDeny) {
                ActivityCompat.requestPermissions(this, permissons, requestCodePre);
            }
        }
    }

    /**
     * The IMEI is read only on API 28 and lower, and any exception there is swallowed so a denied
     * phone permission doesn't stop startup; the Android ID is read and saved on every version.
     */
    private void initData() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            try {
                IMEI = ApkInfoUtil.getIMEI(WelcomeActivity.this);
                ybTokenService.saveIMEI(IMEI);
                Log.e("str_IMEI", IMEI + "...");
            } catch (Exception e) {
            }
        }
        androidId = Settings.System.getString(BaseApplication.context.getContentResolver(), Settings.System.ANDROID_ID);
        ybTokenService.saveDeviceId(androidId);
    }

    public void getHome() {
        String old_version = ApkInfoUtil.appGetVersion(this);
        String new_version = ApkInfoUtil.appGetVersion(this);
        if (!old_version.equals(new_version)) {
            DataCleanManager.cleanSharedPreference(this);
            DataCleanManager.cleanDatabases(this);
        }
        AppStatusManager.getInstance().setAppStatus(1);

        // Finishes this activity only in onArrival, so the splash screen closes after the home
        // route has been reached.
        ARouter.getInstance().build("/home/MAINREPAIR").navigation(this, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                finish();
            }
        });
    }

    /**
     * Messages arrive one second after a presenter callback: what 0 opens home, what 1 asks the
     * presenter for a promoted book, and other codes are ignored.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    getHome();
                    break;
                case 1:
                    mPresenter.GetSpreadBook();
                    break;
            }
        }
    };

    /**
     * Example: isFirst "1" posts message 1, so after 1000 ms GetSpreadBook runs; "0" posts message
     * 0 and goes home after the same delay.
     */
    @Override
    public void EquipmentReturn(LoginActiveBean data) {
        // "isFirst":"是否是首次开书架，0：否，1：是"
        if (data.getData().getIsFirst().equals("0")) {
            handler.sendEmptyMessageDelayed(0, 1000);
        } else {
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    @Override
    public void EquipmentOnerrowReturn() {
        // On activation failure the user still reaches home, after the same one-second delay.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void GetSpreadBookReturn(GetSpreadBookBean data) {
        // With a book present, the reader opens straight from here and home is skipped; with no
        // data or no book, home opens after one second.
        if (data.getData() != null && data.getData().getAppBook() != null) {
            //跳内容页
            BookBaseInfo bookBaseInfo = new BookBaseInfo();
            bookBaseInfo.bookId = data.getData().getAppBook().getBookId();
            bookBaseInfo.title = data.getData().getAppBook().getBookName();
            bookBaseInfo.author = data.getData().getAppBook().getAuthorName();
            bookBaseInfo.coverImg = data.getData().getAppBook().getImgUrl();
            bookBaseInfo.readChapterName = "";
            bookBaseInfo.copyright = "1";
            // The failure listener has an empty body, so a failed content download triggers
            // nothing on this screen.
            UtilityBusiness.toRead(WelcomeActivity.this, bookBaseInfo, new IDownloadContentNewListener() {
                @Override
                public void onDownloadLoadFail(List<DownloadBookContentItemInfo> list) {
                }
            },false, "欢迎页");
        } else {
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    public void GetSpreadBookOnerrowReturn() {
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // When the activity receives a new intent, it is handed to OpenInstall so that wake-up
        // data reaches wakeUpAdapter.
        super.onNewIntent(intent);
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    /**
     * 后台唤醒回调
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData data) {
            Log.d("OpenInstall", "getWakeUp : wakeupData = " + data.toString());
            //获取渠道数据
            String channelCode = data.getChannel();
            //获取自定义参数
            String bindData = data.getData();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared on destroy so the activity no longer references the adapter.
        wakeUpAdapter = null;
    }


    /**
     * @DESCRIPTION :用户协议与隐私政策的提示框
     */
    public void initAgumentDialog() {
        // Shown on first launch: the two text links open web pages, No dismisses the dialog and
        // exits the app, and Yes continues to LoginActive only when the checkbox is ticked;
        // otherwise it shows a toast and the dialog stays open.
        CustomDialog.show(this, R.layout.dialog_userprivate_layout, new CustomDialog.BindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                RelativeLayout dUserPrivate_Layout_No = v.findViewById(R.id.dUserPrivate_Layout_No);
                RelativeLayout dUserPrivate_Layout_Yes = v.findViewById(R.id.dUserPrivate_Layout_Yes);
                TextView dUserPrivate_Txt_UserAgument = v.findViewById(R.id.dUserPrivate_Txt_UserAgument);
                TextView dUserPrivate_Txt_PrivateAgument = v.findViewById(R.id.dUserPrivate_Txt_PrivateAgument);
                CheckBox dUserPrivate_CheckBox_Checked = v.findViewById(R.id.dUserPrivate_CheckBox_Checked);
                dUserPrivate_Txt_UserAgument.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goHtml("useragreement");
                    }
                });
                dUserPrivate_Txt_PrivateAgument.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goHtml("privacy");
                    }
                });

                dUserPrivate_Layout_No.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //关闭APP应用 提示对话框
                        dialog.doDismiss();
                        AppManager.getInstance().appExit();
                    }
                });
                dUserPrivate_Layout_Yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dUserPrivate_CheckBox_Checked.isChecked()) {
                            dialog.doDismiss();
                            mPresenter.LoginActive();
                        } else {
                            ToastUtil.ToastMsg(WelcomeActivity.this, "请同意勾选用户协议与隐私政策");
                        }
                    }
                });
            }
        });
    }

    /**
     * Opens the shared web route with the given page key as htmlurl, for example "privacy" from
     * the agreement dialog.
     */
    public void goHtml(String url) {
        ARouter.getInstance().build("/home/jsweb")
                .withString("webTag", "GiveDialog").withString("isShowTab", "1")
                .withString("htmlurl", url).navigation();
    }

    /**
     * 动态配置GIF循环播放一次
     *
     * @param context
     * @param model
     * @param imageView
     * @param gifListener
     */

    public void loadOneTimeGif(Context context, Object model, ImageView imageView, GifListener gifListener) {

        Glide.with(context)
                .asGif()
                .load(model)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure itself; no completion
                        // callback is posted in this case, so the splash flow does not continue.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {

                        try {
                            Log.e("开始播放音频", ".........Gif加载完成了开始显示了");
                            playMusic();
                            // Reflection walks GifDrawable.state, then GifState.frameLoader, then
                            // GifFrameLoader.gifDecoder to reach the decoder and its per-frame
                            // delays; if any name is not found, the catch blocks only print the
                            // trace and gifPlayComplete is never posted.
                            Field gifState = GifDrawable.class.getDeclaredField("state");
                            gifState.setAccessible(true);
                            Class<?> StateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                            Field gifFrameLoader = StateClass.getDeclaredField("frameLoader");
                            gifFrameLoader.setAccessible(true);

                            Class<?> gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                            Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                            gifDecoderField.setAccessible(true);
                            Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");

                            Object gifDecoder = gifDecoderField.get(gifFrameLoader.get(gifState.get(resource)));
                            Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelay.setAccessible(true);

                            //设置循环次数
                            resource.setLoopCount(1);

                            //累加各帧延时得到总时长
                            int totalDuration = 0;
                            // Example: 20 frames of 50 ms each give totalDuration 1000, so
                            // gifPlayComplete runs one second after the resource is ready, which
                            // is one pass of the GIF.
                            int frameCount = resource.getFrameCount();
                            for (int i = 0; i < frameCount; i++) {
                                int delay = (int) getDelay.invoke(gifDecoder, i);
                                totalDuration += delay;
                            }
                            Log.e("Gif时长", "........." + totalDuration);

                            //总时长过后回调播放完成
                            imageView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Null-checked because callers may pass no listener.
                                    if (gifListener != null) {
                                        gifListener.gifPlayComplete();
                                    }
                                }
                            }, totalDuration);

                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        // Returning false lets Glide still set the drawable on the ImageView,
                        // which starts the animation.
                        return false;
                    }
                })
                .into(imageView);


    }

    /**
     * Callback fired once, after the summed frame delays of a GIF set to loop once.
     */
    public interface GifListener {
        void gifPlayComplete();
    }

}
