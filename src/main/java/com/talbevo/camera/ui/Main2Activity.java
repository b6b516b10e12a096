/*
 * Runs the app's home screen: its tiles open other screens, a two-slide image banner rotates on
 * its own, and the photo tile asks for camera and microphone access before it opens the camera
 * preview. On start it shows the user and policy dialog while a stored flag reads false. A Handler
 * message re-runs that check two seconds after the dialog's callback fires. A floating GIF view is
 * shown or hidden by a date check, and its click reaches onViewClicked through the ButterKnife
 * binding set up in onCreate. The back key goes through a two-press timer before an exit dialog
 * can finish the activity.
 */
package com.talbevo.camera.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analog.lib.baseui.activity.BaseActivity;
import com.martin.ads.omoshiroilib.ui.CameraPreviewActivity;
import com.talbevo.camera.R;
import com.talbevo.camera.ad.activity.RewardVideoActivity;
import com.talbevo.camera.ad.activity.TuiaActivity;
import com.talbevo.camera.ad.dialog.DeleteDialog;
import com.talbevo.camera.ad.dialog.ExitDialog;
import com.talbevo.camera.ad.dialog.UserPolicyDialog;
import com.talbevo.camera.ad.helper.BannerHelper;
import com.talbevo.camera.ad.helper.ScreenHelper;
import com.talbevo.camera.ad.util.Constants;
import com.talbevo.camera.ad.util.SharedPreUtils;
import com.talbevo.camera.ad.util.Tool;
import com.talbevo.camera.bighead.activity.BigHeaderActivity;
import com.talbevo.camera.ui.https.RequestManager;
import com.talbevo.camera.ui.sticker.camera.ui.AlbumActivity;
import com.talbevo.camera.ui.sticker.ui.PhotoListActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import pl.droidsonroids.gif.GifImageView;

public class Main2Activity extends BaseActivity {


    private static final String TAG = "MainActivity";
    /**
     * Static helper so callers can open this screen from any BaseActivity without building the
     * Intent themselves.
     */
    public static void startActivity(BaseActivity activity) {
        activity.startActivity(new Intent(activity, Main2Activity.class));
    }
    GifImageView ivXuanfu;

    private Banner banner;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main2;
    }

    @Override
    protected void initView(View v) {
        setSwipeBackEnable(false);
        showUserAndPolicyDialog();
        // The update request is made only if the static Constants.isUpdate flag is already set
        // when this view is built.
        if (Constants.isUpdate) {
            RequestManager.getInstance().requestApk(this, this);
        }


        ivXuanfu = (GifImageView) findView(R.id.iv_xuanfu);
        // The floating GIF is visible only when Tool.isDatePass() returns true; its click is wired
        // by ButterKnife to onViewClicked, not by a listener set here.
        if (Tool.isDatePass()) {
            ivXuanfu.setVisibility(View.VISIBLE);
        } else {
            ivXuanfu.setVisibility(View.GONE);
        }

        findView(R.id.iv_setting).setOnClickListener(view -> startActivity(new Intent(mActivity, SettingActivity.class)));
        // The take-photo tile does not open the camera directly; requestPermissions starts
        // CameraPreviewActivity only after both permissions are granted.
        findView(R.id.ll_take_photo).setOnClickListener(view -> requestPermissions());
        findView(R.id.ll_add_v).setOnClickListener(view -> startActivity(new Intent(mActivity, BigHeaderActivity.class)));
        findView(R.id.ll_paster).setOnClickListener(view -> startActivity(new Intent(mActivity, AlbumActivity.class)));
        findView(R.id.ll_library).setOnClickListener(view -> startActivity(new Intent(mActivity, PhotoListActivity.class)));
        findView(R.id.ll_news).setOnClickListener(view -> startActivity(new Intent(mActivity, NewsActivity.class)));
        initBanner();
    }

    /**
     * The banner is fully configured and started before the click listener is attached; the
     * positions that listener switches on follow the order of the images list.
     */
    public void initBanner(){
        //获取banner
        banner = (Banner) findView(R.id.banner);
        //集合承载数据源
        List images=new ArrayList();
        // Items are drawable resource ids, and ResourceImageLoader casts each one back to Integer,
        // so anything else added to this list would fail with a ClassCastException when it is
        // displayed.
        images.add(R.drawable.banner2);
        images.add(R.drawable.banner1);
        //设置banner样式
        banner.setBannerStyle(6);
        //设置图片加载器
        banner.setImageLoader(new ResourceImageLoader());
        //设置图片集合
        banner.setImages(images);

        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        // 设置自动轮播
        banner.isAutoPlay(true);
        // 设置轮播时间
        banner.setDelayTime(2500);
        // 设置指示器位置
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        // Position is the index into images: 0 is banner2, which opens BigHeaderActivity with
        // extra type 1. Position 1 is banner1, which first shows DeleteDialog and opens
        // RewardVideoActivity with extra video 1 only from the dialog's callback. Any other
        // position does nothing.
        banner.setOnBannerListener(position -> {
            switch (position) {
                case 0: {
                    Intent intent = new Intent(Main2Activity.this, BigHeaderActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    break;

                }
                case 1: {

                    new DeleteDialog(Main2Activity.this, "解锁新贴纸", new DeleteDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            Intent intent = new Intent(Main2Activity.this, RewardVideoActivity.class);
                            intent.putExtra("video", 1);
                            startActivity(intent);
                        }
                    }).show();
                    break;

                }
            }
        });
    }


   /**
    * Loader for the banner: it treats each item as a drawable resource id and builds a plain
    * ImageView for each slide.
    */
   public class ResourceImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setImageResource((Integer) path);

        }

        @Override
        public ImageView createImageView(Context context) {
            return new ImageView(context);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }

    /**
     * 权限
     */
    private static int REQUEST_CAMERA = 1;//相机请求码
    private static int REQUEST_GALLERY = 2;//相册请求码
    /**
     * 申请相机与录音权限，拒绝后重新申请
     */
    private void requestPermissions() {
        // Both permissions go into one request; RxPermissions emits a single Boolean, which is
        // true only when every permission in the array is granted.
        String[] perms = {
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO};
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(perms)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // On denial the request is made again while Android can still show the
                        // prompt; after "never ask again" it would be refused at once, over and over.
                        if (granted) {
                            startActivity(new Intent(Main2Activity.this, CameraPreviewActivity.class));
                        } else {
                            showToast("权限获取失败，可能会导致程序运行异常！");
                            if (ActivityCompat.shouldShowRequestPermissionRationale(Main2Activity.this, Manifest.permission.CAMERA)
                                    || ActivityCompat.shouldShowRequestPermissionRationale(Main2Activity.this, Manifest.permission.RECORD_AUDIO)) {
                                requestPermissions();
                            }
                        }
                    }
                });
    }

    /**
     * Shows the policy dialog while IS_FIRST_START reads false, which is also the default when
     * nothing is stored. The dialog's callback posts message 1 with a 2000 ms delay, and mHandler
     * answers it by calling this method again. The dialog therefore reappears two seconds later
     * for as long as the flag is still false.
     */
    private void showUserAndPolicyDialog() {
        if (!SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false)) {
            new UserPolicyDialog(Main2Activity.this, () -> mHandler.sendEmptyMessageDelayed(1, 2000)).show();
        }
    }

    /**
     * Only message 1 is acted on; it repeats the policy check in showUserAndPolicyDialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                showUserAndPolicyDialog();
            }
        }
    };

    private Timer mBannerTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ScreenHelper.create(this).destroyAd();
        BannerHelper.create(this).destroyAd();
        // Dropping all pending messages stops a delayed message 1 from reopening the policy dialog
        // on a destroyed activity.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mBannerTimer != null) {
            mBannerTimer.cancel();
            mBannerTimer = null;
        }
    }

    /**
     * Time in ms of the last back press that showed the toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long secondTime = System.currentTimeMillis();
            // Example: a press at 10000 ms with firstTime 0 gives 10000 > 2000, so the toast shows
            // and firstTime becomes 10000. A press at 11500 gives 1500, so the exit dialog opens.
            // firstTime is not reset when the dialog opens, so further presses within 2000 ms of
            // the toast also open it.
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;// 更新firstTime
                return true;
            } else {
                new ExitDialog(this, new ExitDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        finish();

                    }
                }).show();
                // Both branches return true to consume the back key, so the default handling in
                // super.onKeyUp is skipped and the exit dialog's callback is what finishes the
                // activity.
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding attaches the iv_xuanfu click to onViewClicked through Main2Activity_ViewBinding;
        // the lookup throws if iv_xuanfu is not in the view tree at this point.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.iv_xuanfu)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_xuanfu:
                startActivity(new Intent(this, TuiaActivity.class));
                break;
        }
    }
}
