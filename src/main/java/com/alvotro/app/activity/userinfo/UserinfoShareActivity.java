/*
 * Shows the user's invite as a QR code and lets the user share it through ShareSDK either as a
 * link or as a poster image. onCreate binds the views, initialises ShareSDK and passes the
 * "myinvite" extra to showInvite, which builds shareParams for link shares and renders rl_qr into
 * posterFile for poster shares. Both buttons open the same bottom dialog and record in isPoster
 * which kind of share was started; a dialog entry then calls share with a platform index. ShareSDK
 * reports the outcome through onComplete, onError or onCancel, which forward a Message to
 * handleMessage for a toast.
 */
package com.alvotro.app.activity.userinfo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.mob.tools.utils.UIHandler;
import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.entity.MyInvite;
import com.alvotro.app.entity.ShareModel;
import com.alvotro.app.utils.DensityUtils;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.NetworkUtils;
import com.alvotro.app.utils.QrCodeUtil;
import com.alvotro.app.utils.ToastUtil2;
import com.alvotro.app.widget.AppConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * 我的邀请
 * <p>
 * 分享到微信好友，朋友圈，QQ
 */

@ActivityConfig(bgResId = R.string.title_invite_friends)
public class UserinfoShareActivity extends BaseActivity implements
        Handler.Callback, View.OnClickListener, PlatformActionListener {
    /**
     * Channel dialog from the latest showShareDialog call; each call replaces it with a new
     * Dialog, and the cancel entry dismisses it.
     */
    private Dialog dialog;
    @Bind(R.id.imageView1)
    ImageView imageView1;
    @Bind(R.id.rl_qr)
    RelativeLayout rl_qr;
    @Bind(R.id.iv_qr)
    ImageView iv_qr;
    @Bind(R.id.userinfo_share_my_connection)
    LinearLayout userinfo_share_my_connection;
    @Bind(R.id.userinfo_share_my_poster)
    LinearLayout userinfo_share_my_poster;
    /**
     * Bitmap rendered from rl_qr by captureQrCode and handed to saveBitmap.
     */
    private Bitmap qrBitmap;
    /**
     * Image file set by saveBitmap; poster shares in share and applyNavigationAnnotation read its
     * absolute path, so captureQrCode must have run first, as it does in onCreate.
     */
    private File posterFile;
    // 判断是不是海报
    private boolean isPoster;
    /**
     * Invite read from the intent extra in onCreate; it may be null, and showInvite checks for
     * that.
     */
    private MyInvite myInvite;

    /**
     * Maps the index passed by onClick to a ShareSDK platform name: 0 gives "Wechat", 1 "QQ", 3
     * "WechatMoments" and any other value an empty string. share handles 1 on its own, so only 0
     * and 3 reach here from the dialog.
     */
    private String platformName(int which) {
        String platformName = "";
        switch (which) {
            case 0:
                platformName = "Wechat";
                break;
            case 1:
                platformName = "QQ";
                break;
            case 3:
                platformName = "WechatMoments";
                break;
        }
        return platformName;
    }

    /**
     * Stores the invite under "myinvite", the key onCreate reads back with getSerializableExtra.
     */
    public static void start(Context mContext,
                             MyInvite myInvite) {
        Intent intent = new Intent(mContext, UserinfoShareActivity.class);
        intent.putExtra("myinvite", myInvite);
        mContext.startActivity(intent);
    }

    /**
     * Inflates the channel dialog, records the share kind in the isPoster field for share to read
     * later, and pins the dialog window full-width to the bottom of the screen.
     */
    private void showShareDialog(boolean isPoster) {
        View view = LayoutInflater.from(activity).inflate(
                R.layout.view_share_dialog, null);
        dialog = new Dialog(this, R.style.My_Dialog);
        dialog.setContentView(view);
        dialog.show();
        // 分享渠道
        ViewGroup share_dialog_wechat = (ViewGroup) ButterKnife.findById(view, R.id.share_dialog_wechat);
        ImageView share_dialog_divider = (ImageView) ButterKnife.findById(view, R.id.share_dialog_divider);
        ViewGroup share_dialog_moments = (ViewGroup) ButterKnife.findById(view, R.id.share_dialog_moments);
        ViewGroup share_dialog_qq = (ViewGroup) ButterKnife.findById(view, R.id.share_dialog_qq);
        Button share_dialog_cancel = (Button) ButterKnife.findById(view, R.id.share_dialog_cancel);

        // The divider image is the only visible difference between the link and poster variants;
        // all four entries route to this activity's onClick.
        if (isPoster) {
            this.isPoster = true;
            share_dialog_divider.setImageResource(R.drawable.share_bottom_poster);

        } else {
            this.isPoster = false;
            share_dialog_divider.setImageResource(R.drawable.share_bottom_link);
        }

        share_dialog_wechat.setOnClickListener(this);
        share_dialog_moments.setOnClickListener(this);
        share_dialog_qq.setOnClickListener(this);
        share_dialog_cancel.setOnClickListener(this);

        // Decor padding is cleared so the MATCH_PARENT width set below can reach the window edges.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setWindowAnimations(R.style.My_Dialog);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Link-share parameters built by setShareModel; they stay null when the invite is missing or
     * its URL is blank, and share then refuses link shares.
     */
    private Platform.ShareParams shareParams;

    // 分享到QQ
    private void applyNavigationAnnotation() {
        // Builds separate QQ params instead of reusing shareParams: a link share copies title, URL
        // and text from shareParams and uses the logo URL as image, while a poster share sends
        // only the saved image path.
        Platform.ShareParams sp = new Platform.ShareParams();
        // shareParams is non-null here, because share checks it before calling this for a link
        // share.
        if (!isPoster) {
            sp.setTitle(shareParams.getTitle());
            sp.setTitleUrl(shareParams.getUrl()); // 标题的超链接
            sp.setText(shareParams.getText());
            sp.setImageUrl(AppConfig.XIAOZHU_LOGO);
            sp.setComment(""); // 评论
            sp.setSite(shareParams.getTitle()); // 站点名称
            sp.setSiteUrl(shareParams.getUrl()); // 站点的超链接
        } else {
            sp.setImagePath(posterFile.getAbsolutePath());
        }

        Platform qq = ShareSDK.getPlatform(this, "QQ");
        qq.setPlatformActionListener(this);
        qq.share(sp);
    }

    /**
     * 截屏
     */
    private void captureQrCode() {
        // Order matters: enable the cache, measure with UNSPECIFIED so rl_qr takes its own content
        // size, lay it out at the origin with that size, then read the cache.
        rl_qr.setDrawingCacheEnabled(true);
        rl_qr.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        rl_qr.layout(0, 0, rl_qr.getMeasuredWidth(), rl_qr.getMeasuredHeight());
        // The bitmap is created and saved while the drawing cache is still enabled; disabling it
        // afterwards releases the cache.
        qrBitmap = Bitmap.createBitmap(rl_qr.getDrawingCache());
        saveBitmap(activity, qrBitmap);
        rl_qr.setDrawingCacheEnabled(false);
    }

    // 分享
    private void share(int which) {

        // Checked first, so with no network neither a link nor a poster share starts and the
        // dialog stays open.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtil2.showToast(activity,
                    R.string.net_work_fail_tip);
            return;
        }
        // Poster shares need only posterFile, so the missing-params failure toast applies to link
        // shares alone.
        if (!isPoster && shareParams == null) {
            Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Index 1 goes to the QQ-specific builder; 0 and 3 are looked up by name, e.g. share(3)
        // uses "WechatMoments".
        if (which == 1) {
            applyNavigationAnnotation();
        } else {
            String platformName = platformName(which);
            Platform platform = ShareSDK.getPlatform(this, platformName);
            platform.setPlatformActionListener(this);
            // Poster shares go out as SHARE_IMAGE carrying only the file path; link shares reuse
            // the one shareParams object.
            if (isPoster) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setShareType(Platform.SHARE_IMAGE);
                sp.setImagePath(posterFile.getAbsolutePath());
                platform.share(sp);
            } else {
                platform.share(shareParams);
            }
        }
    }

    /**
     * 保存Bitmap
     */
    public void saveBitmap(Context context, Bitmap mBitmap) {
        // Writes share/share.png under the external storage root, replacing any earlier file;
        // mkdir creates only the "share" folder.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        File path1 = new File(path, "share");
        if (!path1.exists()) {
            path1.mkdir();
        }
        // posterFile is assigned before the try, so it holds this path even if writing the file
        // later fails.
        posterFile = new File(path1, "share.png");
        try {
            //通知媒体扫描器对媒体文件的系统数据库
            Intent intent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(posterFile);
            intent.setData(uri);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            // Any FileNotFoundException or IOException while writing is only printed.
            FileOutputStream fos = new FileOutputStream(posterFile);
            // 把位图的压缩信息写入到一个指定的输出流中
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 显示邀请信息
     */

    protected void showInvite(MyInvite myInvite) {
        // With a null invite no params or QR code are built, but captureQrCode below still runs.
        if (myInvite != null) {
            // Only a non-blank invite URL yields share params; that URL is appended to the share
            // text and used as the link.
            if (!FormatUtil.isBlank(myInvite.getUrl())) {
                ShareModel model = new ShareModel();
                model.setImageUrl(AppConfig.XIAOZHU_LOGO);
                model.setText("加入星辰宝盒，新手礼包288元马上到手。国资背景的风投系平台，有保障，更安全。" + myInvite.getUrl());
                model.setTitle("星辰宝盒 存入梦想，收获未来");
                model.setUrl(myInvite.getUrl());
                setShareModel(model);
            }
            // The QR code encodes the invite URL at 85 dp square, converted to pixels by
            // DensityUtils, and is built even when the URL is blank.
            Bitmap qrBitmap = QrCodeUtil.createQrCode(myInvite.getUrl(),
                    DensityUtils.dp2px(activity, 85.0),
                    DensityUtils.dp2px(activity, 85.0), null);

            iv_qr.setImageBitmap(qrBitmap);
        }
        // Captured after iv_qr holds the new QR image, so posterFile shows the current code.
        captureQrCode();
    }

    /**
     * Converts a ShareModel into ShareSDK params; a null model leaves shareParams unchanged.
     */
    public void setShareModel(ShareModel shareModel) {
        if (shareModel != null) {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_TEXT);

            // The second setShareType replaces the first, so these params are sent as
            // SHARE_WEBPAGE.
            sp.setShareType(Platform.SHARE_WEBPAGE);

            sp.setTitle(shareModel.getTitle());
            sp.setText(shareModel.getText());
            sp.setUrl(shareModel.getUrl());
            sp.setImagePath(shareModel.getImageUrl());
            this.shareParams = sp;
        }
    }

    /**
     * Bound through ButterKnife; both buttons open the same dialog, differing only in the isPoster
     * flag passed.
     */
    @OnClick({R.id.userinfo_share_my_connection, R.id.userinfo_share_my_poster})
    void click(View view) {
        switch (view.getId()) {
            case R.id.userinfo_share_my_connection: {
                // 链接
                showShareDialog(false);
            }
            break;
            // 海报
            case R.id.userinfo_share_my_poster: {
                showShareDialog(true);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes come from the ShareSDK callbacks below: 1 from onError, 2 from onComplete; any
        // other code, such as 0 from onCancel, shows nothing.
        int what = msg.what;
        if (what == 1) {
            Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
        } else if (what == 2) {
            Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
        }
        // Returning false reports the message as not handled by this callback.
        return false;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // what 0 matches no branch in handleMessage, so a cancelled share shows no toast.
        Message msg = new Message();
        msg.what = 0;
        UIHandler.sendMessage(msg, this);
    }

    /**
     * Handles the dialog entries, mapping each channel to the index share expects: wechat 0,
     * moments 3, QQ 1; the dialog stays open after a share request.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_dialog_wechat: {
                // 微信
                share(0);
            }
            break;
            case R.id.share_dialog_moments: {
                share(3);
                // 微信朋友圈
            }
            break;
            case R.id.share_dialog_qq: {
                share(1);
                // QQ
            }
            break;
            case R.id.share_dialog_cancel:
                if (dialog.isShowing() || dialog != null) {
                    dialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int action,
                           HashMap<String, Object> data) {
        // handleMessage reads only what; arg1, arg2 and obj carry the action and platform.
        Message msg = new Message();
        msg.what = 2;
        msg.arg1 = 1;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and views bound before showInvite draws
        // into iv_qr and measures rl_qr; ShareSDK is initialised before any share can be
        // triggered.
        setContentView(R.layout.activity_userinfo_invite);
        ButterKnife.bind(activity);
        ShareSDK.initSDK(this);
        myInvite = (MyInvite) getIntent().getSerializableExtra("myinvite");
        showInvite(myInvite);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields through the view binder's unbind.
        ButterKnife.unbind(activity);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // Every share error, whatever the platform or action, becomes what 1 and the failure
        // toast.
        Message msg = new Message();
        msg.what = 1;
        UIHandler.sendMessage(msg, this);
    }
}
