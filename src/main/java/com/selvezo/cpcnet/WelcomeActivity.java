/*
 * Splash screen that shows version text and a background image, then moves on to MainActivity.
 * onCreate loads the background through ImageCache. A cached bitmap posts WelcomeStartRunnable
 * after two seconds, a thumbnail starts a two-second animation with WelcomeAnimationListener, and
 * with neither, ImageCache sets the layout background and WelcomeCheckRunnable is posted.
 * checkVersionAndEnter needs a server URL or configuration, compares the stored local version with
 * the installed version code, then starts MainActivity and finishes. Every key press is swallowed,
 * and loaded bitmaps are recycled on destroy.
 */
package com.selvezo.cpcnet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.agent.Analytics;
import com.selvezo.util.Logger;

import java.io.File;

public class WelcomeActivity extends Activity {
    Bitmap logoBitmap;
    com.selvezo.util.ImageCache splashManager;
    private Bitmap backgroundBitmap;
    private AlphaAnimation fadeAnimation;
    private RelativeLayout welcomeLayout;
    private LinearLayout backgroundLayout;
    private ImageView logoView;
    private com.selvezo.view.MessageToast loadingDialog;
    private TextView versionTitleView;
    private TextView versionCodeView;
    private TextView versionNameView;
    private TextView versionDesView;
    Thread downloadThread;
    com.selvezo.util.ThreadRunner taskRunner;
    private com.selvezo.util.AppUpdater versionManager;
    String tempPath;
    private com.selvezo.model.Account localVersion;
    private File versionFile;
    String serverUrl;
    com.selvezo.model.PhoneBook serverConfig;
    com.selvezo.util.XmlStore jsonParser;
    /**
     * Both handlers are built with this activity; delayHandler carries the two-second delayed
     * runnables from initBackground.
     */
    Handler splashHandler = new WelcomeHandler(this);
    Handler delayHandler = new WelcomeResultHandler(this);

    /**
     * Wraps NetworkCheckTask in a Thread object and hands it to ThreadRunner instead of calling
     * start() on it here.
     */
    final void startDownloadThread() {
        this.downloadThread = new Thread(new NetworkCheckTask(this));
        this.taskRunner.execute(this.downloadThread);
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.jsonParser = com.selvezo.util.XmlStore.getInstance();
        Analytics.init(this);
        com.selvezo.util.ScreenUtils.requestNoTitle(this);
        setContentView(R.layout.welcome_layout);
        this.loadingDialog = new com.selvezo.view.MessageToast(this);
        this.welcomeLayout = (RelativeLayout) findViewById(R.id.welcomeRl);
        this.logoView = (ImageView) findViewById(R.id.ivLogo);
        this.taskRunner = new com.selvezo.util.ThreadRunner();
        // welcomeLayout and logoView must already be found, since the thumbnail path of
        // initBackground uses both.
        initBackground();
        this.versionManager = new com.selvezo.util.AppUpdater(this);
        Logger.verboseWithTag("", "当前版本" + this.versionManager.readLocalVersionCode());
        this.versionNameView = (TextView) findViewById(R.id.versionName);
        this.versionCodeView = (TextView) findViewById(R.id.versionCode);
        this.versionDesView = (TextView) findViewById(R.id.versionDes);
        this.versionTitleView = (TextView) findViewById(R.id.versionTitle);
        // The same typeface is applied to all four version text views.
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/stxihei.ttf");
        this.versionTitleView.setTypeface(face);
        this.versionCodeView.setTypeface(face);
        // Only this view gets text here, and it shows the version name string.
        this.versionCodeView.setText(this.versionManager.readLocalVersionName());
        this.versionNameView.setTypeface(face);
        this.versionDesView.setTypeface(face);
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
        Analytics.onResume(this);
    }

    @Override // android.app.Activity
    protected void onPause() {
        super.onPause();
        Analytics.onPause(this);
    }

    private void startFadeOut() {
        this.fadeAnimation = new AlphaAnimation(0.0f, 0.0f);
        this.fadeAnimation.setDuration(2000L);
        // The thumbnail path posts no delayed runnable, so moving on from it relies on this
        // listener.
        this.fadeAnimation.setAnimationListener(new WelcomeAnimationListener(this));
        this.logoView.setAnimation(this.fadeAnimation);
    }

    private void initBackground() {
        this.backgroundLayout = (LinearLayout) findViewById(R.id.welcomeBackground);
        this.splashManager = new com.selvezo.util.ImageCache(this);
        this.backgroundBitmap = this.splashManager.loadCachedBitmap();
        // Three cases are tried in order: cached background, thumbnail, ImageCache fallback; each
        // schedules its own next step and stops there.
        if (this.backgroundBitmap != null) {
            this.backgroundLayout.setBackgroundDrawable(new BitmapDrawable(this.backgroundBitmap));
            this.delayHandler.postDelayed(new WelcomeStartRunnable(this), 2000L);
            return;
        }
        this.logoBitmap = this.splashManager.loadThumbnail();
        if (this.logoBitmap != null) {
            this.welcomeLayout.setVisibility(View.VISIBLE);
            this.backgroundLayout.setBackgroundDrawable(new BitmapDrawable(this.logoBitmap));
            startFadeOut();
            return;
        }
        this.splashManager.setBackground(this.backgroundLayout);
        this.delayHandler.postDelayed(new WelcomeCheckRunnable(this), 2000L);
    }

    @Override // android.app.Activity
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for every key code keeps Back from closing the splash.
        return true;
    }

    final void checkVersionAndEnter() {
        // It stops with a network prompt only when both are null; either value alone is enough to
        // continue.
        if (this.serverUrl == null && this.serverConfig == null) {
            new AlertDialog.Builder(this).setIcon(android.R.drawable.btn_star).setTitle("提示").setMessage("请检查网络链接...").setPositiveButton("确定", new WelcomeExitListener(this)).show();
            return;
        }
        // The path is localVersionDir joined directly to the file name, so the directory string
        // must end with a separator.
        File versionFile = new File(String.valueOf(com.selvezo.util.AppConfig.localVersionDir) + "localVerison.xml");
        if (versionFile.exists()) {
            // The stored Account's user name holds the saved version code that is compared below.
            this.localVersion = (com.selvezo.model.Account) com.selvezo.util.XmlStore.getInstance().loadObject(versionFile);
            Logger.verboseWithTag("", "存储的本地版本" + this.localVersion.getUserName());
            // The stored name must be a numeric string, or Integer.parseInt throws. Example:
            // installed code 12 and stored "11" clears the stored user preferences.
            if (this.versionManager.readLocalVersionCode() > Integer.parseInt(this.localVersion.getUserName())) {
                Logger.verboseWithTag("", "清除用户信息-----------------------------");
                com.selvezo.util.PreferenceStore.clear11(this);
            }
        }
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // The transition override must follow startActivity to apply to this switch; finish() then
        // takes the splash off the back stack.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        finish();
    }

    @Override // android.app.Activity
    @SuppressLint({"NewApi"})
    protected void onDestroy() {
        super.onDestroy();
        if (this.fadeAnimation != null) {
            this.fadeAnimation.cancel();
        }
        // At most one of the two bitmaps is loaded, because initBackground returns after the
        // cached background; each is recycled only if present and not already recycled.
        if (this.logoBitmap != null && !this.logoBitmap.isRecycled()) {
            this.logoBitmap.recycle();
        }
        if (this.backgroundBitmap != null && !this.backgroundBitmap.isRecycled()) {
            this.backgroundBitmap.recycle();
        }
    }
}
