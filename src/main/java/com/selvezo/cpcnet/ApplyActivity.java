/*
 * Runs the cover settings screen. It shows a cached cover, or a thumbnail, or downloads one behind
 * a progress dialog. The user can pick a gallery image or take a photo, drag the name image over
 * it, and save a composed JPEG cover, or restore the default cover through a dialog. A picker
 * click records photoView's size in targetWidth/targetHeight before launching. onActivityResult
 * scales the returned image to that size into previewBitmap. The setCover click then composes
 * previewBitmap with the background and logo. photoFilePath and the target size go into the saved
 * state so they survive recreation while the camera is open.
 */
package com.selvezo.cpcnet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.agent.Analytics;
import com.selvezo.model.Size;
import com.selvezo.util.AppConfig;
import com.selvezo.util.AppUpdater;
import com.selvezo.util.BitmapUtil;
import com.selvezo.util.ImageCache;
import com.selvezo.util.Logger;
import com.selvezo.util.NetUtils;
import com.selvezo.util.PreferenceStore;
import com.selvezo.util.ScreenUtils;
import com.selvezo.util.ThreadRunner;
import com.selvezo.view.MessageToast;
import com.selvezo.view.ProgressDialog2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 封面主页
 */
public class ApplyActivity extends Activity implements View.OnClickListener {

	private  TextView versionTitleView;
	private  TextView versionCodeView;
	private  TextView versionNameView;
	private TextView versionDesView;
	/**
	 * Value stored in cameraSupport once a camera feature has been found; -1 there means not yet
	 * checked.
	 */
	private static final int FLAG_SET = 1;
	private static final int FLAG_CLEAR = 0;
	private RelativeLayout applyIncludeLayout;
	private LinearLayout buttonLayout;
	private LinearLayout coverLayout;
	private LinearLayout setCoverLayout;
	private Button leftButton;
	private Button rightButton;
	private TextView titleView;
	private Button galleryButton;
	private Button photoButton;
	private Button recoverButton;
	RelativeLayout welcomeLayout;
	private Button cancelButton;
	private Button setCoverButton;
	ImageView nameImageView;
	ImageView photoView;
	private ImageView backgroundView;
	private AppUpdater versionInfo;
	/**
	 * EXIF rotation of the last captured photo, always 0, 90, 180 or 270 as returned by
	 * readExifRotation.
	 */
	private int rotationDegree;
	/**
	 * Position of nameImageView read after a picked image is shown; setCover uses it as the logo
	 * offset when composing the cover.
	 */
	int coverLeft;
	int coverTop;
	// 防止重复恢复默认封面
	boolean recovering;
	private Intent captureIntent;
	private Size settings;
	private SharedPreferences photoPrefs;
	private Bitmap logoBitmap;
	private Bitmap coverBitmap;
	SharedPreferences configPrefs;
	/**
	 * Set to "camera" or "picture" by onActivityResult; setCover uses it to choose which analytics
	 * event to send.
	 */
	private String coverSource;
	ProgressDialog2 progressDialog;
	private File tempFile;
	private String photoFilePath;
	File photoDir;
	// 请求标示
	private int requestCamera = 1;
	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult; the two
	 * values must differ or a gallery result would be handled as a camera result.
	 */
	private int requestGallery = 2;
	// 相机是否可用
	private int cameraSupport = -1;
	// 加载封面
	Bitmap previewBitmap;
	// 缓存封面
	ImageCache coverStore;
	private int viewWidth;
	private int viewHeight;
	/**
	 * Size of photoView captured just before the gallery or camera is launched; decoded images are
	 * scaled to it, and it is saved across recreation because the view may not be laid out when
	 * the result arrives.
	 */
	private int targetWidth;
	private int targetHeight;
	Thread downloadThread;
	/**
	 * Starts true because the title and button bars are visible at launch; togglePanel flips it
	 * after each slide.
	 */
	private boolean panelShown = true;
	ThreadRunner taskManager;
	Handler downloadHandler = new ApplyHandler(this);
	Handler refreshHandler = new ApplyHandler2(this);
	WindowManager windowManager;
	String lastUrl;
	MessageToast messageToast;
	public ResultCallback menuClickListener;

	/**
	 * initViews must run before bindListeners, because bindListeners sets listeners on the views
	 * that initViews finds; the saved file path and target size are restored before any click can
	 * use them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Analytics.init(this);
		ScreenUtils.requestNoTitle(this);
		setContentView(R.layout.apply);
		messageToast = new MessageToast(ApplyActivity.this);
		settings = ScreenUtils.getScreenSize(this);
		progressDialog = new ProgressDialog2(ApplyActivity.this,
				R.style.CustomProgressDialog);
		initViews();
		// 二次参数
		if (savedInstanceState != null) {
			onRestoreInstanceState(savedInstanceState);
		}
		bindListeners();
	}

	/**
	 * 
	 * 相机是否可用方法
	 * 
	 */
	private boolean isCameraAvailable(ApplyActivity applyActivity) {
		// Scans the system feature list for FEATURE_CAMERA; a found camera is cached in
		// cameraSupport, but a negative result leaves it at -1, so the scan repeats on the next
		// call.
		boolean isCamera = true;
		if (cameraSupport == -1) {
			PackageManager packageManager = applyActivity.getPackageManager();
			FeatureInfo[] features = packageManager
					.getSystemAvailableFeatures();
			for (FeatureInfo feature : features) {
				if (feature.name.equals(PackageManager.FEATURE_CAMERA)) {
					cameraSupport = FLAG_SET;
					return isCamera;
				}
			}
			isCamera = false;
		} else {
			// Reached only after a camera was found earlier, so this yields true.
			isCamera = (cameraSupport == FLAG_SET);
		}
		return isCamera;
	}

	private void initViews() {
		Typeface fontFace = Typeface.createFromAsset(getAssets(),
				"fonts/stxihei.ttf");
		versionInfo = new AppUpdater(this);
		// Logs the installed version code; the version name is what gets displayed below.
		Logger.verboseWithTag("","当前版本"+versionInfo.readLocalVersionCode());
		versionNameView=(TextView) this.findViewById(R.id.versionName);
		versionCodeView=(TextView) this.findViewById(R.id.versionCode);
		versionDesView=(TextView) this.findViewById(R.id.versionDes);
		versionTitleView=(TextView) this.findViewById(R.id.versionTitle);
		versionTitleView.setTypeface(fontFace);
		versionCodeView.setTypeface(fontFace);
		versionCodeView.setText(versionInfo.readLocalVersionName());
		versionNameView.setTypeface(fontFace);
		versionDesView.setTypeface(fontFace);
		applyIncludeLayout = (RelativeLayout) findViewById(R.id.applyInclude);
		rightButton = (Button) findViewById(R.id.rightBtn);
		rightButton.setVisibility(View.GONE);
		leftButton = (Button) findViewById(R.id.leftBtn);
		leftButton.setBackgroundResource(R.drawable.backbtn_selector);
		titleView = (TextView) findViewById(R.id.centerTitle);
		titleView.setText(R.string.apply);
		buttonLayout = (LinearLayout) findViewById(R.id.buttonLinearLayout);
		coverLayout = (LinearLayout) findViewById(R.id.coverLinearlayout);
		galleryButton = (Button) findViewById(R.id.gallery);
		photoButton = (Button) findViewById(R.id.photo);
		recoverButton = (Button) findViewById(R.id.recover);
		setCoverLayout = (LinearLayout) findViewById(R.id.setCoverLinearlayout);
		cancelButton = (Button) findViewById(R.id.cancel);
		setCoverButton = (Button) findViewById(R.id.setCover);
		nameImageView = (ImageView) findViewById(R.id.applyNameImageview);
		photoView = (ImageView) findViewById(R.id.imageviewPhoto);
		backgroundView = (ImageView) findViewById(R.id.imageview);
		nameImageView.setVisibility(View.INVISIBLE);
		taskManager = new ThreadRunner();
		welcomeLayout = (RelativeLayout) this.findViewById(R.id.welcomeRl);
		// A fully cached cover is shown as photoView's image; with none, loadCover falls back to a
		// thumbnail or a download.
		coverStore = new ImageCache(ApplyActivity.this);
		Bitmap cachedBitmap = coverStore.loadCachedBitmap();
		if (cachedBitmap != null) {
			photoView.setImageBitmap(cachedBitmap);
		} else {
			loadCover();
		}
		configPrefs = getSharedPreferences("config", MODE_PRIVATE);
		photoPrefs = getSharedPreferences("photo", MODE_PRIVATE);
		windowManager = this.getWindowManager();
		coverLeft = nameImageView.getLeft();
		coverTop = nameImageView.getTop();
		// Restores the name image's offset from the "lastx"/"lasty" preferences; with neither
		// stored it sits at zero margins, the layout's top-left.
		int lastX = configPrefs.getInt("lastx", 0);
		int lastY = configPrefs.getInt("lasty", 0);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) nameImageView
				.getLayoutParams();
		params.leftMargin = lastX;
		params.topMargin = lastY;
		nameImageView.setLayoutParams(params);
	}

	final void loadCover() {
		// A thumbnail shows as photoView's background and reveals the welcome layout; with none, a
		// progress dialog opens and the download thread starts.
		previewBitmap = coverStore.loadThumbnail();
		if (previewBitmap != null) {
			photoView.setBackgroundDrawable(new BitmapDrawable(previewBitmap));
			welcomeLayout.setVisibility(View.VISIBLE);
		} else {
			showProgress(getResources().getString(R.string.apply_downloading));
			startDownload();
		}
	}

	/**
	 * 启动下载线程
	 */
	private void startDownload() {
		// The loader gets a reference to this activity; the thread is handed to ThreadRunner
		// rather than started here.
		downloadThread = new Thread(
				new StartFigureLoader(ApplyActivity.this));
		taskManager.execute(downloadThread);
	}

	/**
	 * 显示进度条信息
	 * 
	 * @param message
	 *            提示信息
	 */
	private void showProgress(String message) {
		progressDialog.setMessage(message);
		// The dialog can be dismissed by back or an outside touch, so the download continues
		// without it on screen.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	private void bindListeners() {
		leftButton.setOnClickListener(this);
		galleryButton.setOnClickListener(this);
		photoButton.setOnClickListener(this);
		recoverButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		setCoverButton.setOnClickListener(this);
		photoView.setOnClickListener(this);
		backgroundView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// A tap on the background toggles the bars only while the set-cover panel is hidden, so
		// the panel's buttons cannot slide away during placement.
		case R.id.imageview:
			if (!setCoverLayout.isShown()) {
				togglePanel();
			}
			break;
		case R.id.imageviewPhoto:
			// 判断缓存有没有 如果没有判断下载的变量是否存在
			if (coverStore.loadCachedBitmap() != null) {
				if (!setCoverLayout.isShown()) {
					togglePanel();
				}
				break;
			} else if (previewBitmap != null) {
				if (!setCoverLayout.isShown()) {
					togglePanel();
				}
				break;
			} else {
				previewBitmap = coverStore.loadThumbnail();
				if (previewBitmap == null && !NetUtils.isRapidClick()) {
					startDownload();
				}
			}
			break;
		case R.id.leftBtn:
			finish();
			break;
		case R.id.gallery:
			if (!NetUtils.isRapidClick()) {
				welcomeLayout.setVisibility(View.GONE);
				targetWidth = photoView.getWidth();
				targetHeight = photoView.getHeight();
				// The old cover is cleared here. A cancelled camera or gallery result puts it back in
				// onActivityResult.
				photoView.setBackgroundDrawable(null);
				Intent intent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent, requestGallery);
			}
			break;
		case R.id.photo:
			if (!isCameraAvailable(this)) {
				messageToast.show(getResources().getString(R.string.no_camera));
				break;
			}
			if (!NetUtils.isRapidClick()) {
				welcomeLayout.setVisibility(View.GONE);
				targetWidth = photoView.getWidth();
				targetHeight = photoView.getHeight();
				photoView.setBackgroundDrawable(null);
				captureIntent = new Intent(
						android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
				// Every capture targets the same file name inside myBgDir, creating the directory
				// first so the camera app can write there.
				photoDir = new File(AppConfig.myBgDir);
				if (!photoDir.exists()) {
					photoDir.mkdirs();
				}
				String fileName = AppConfig.phoneNameKey + ".jpg";
				photoFilePath = new File(photoDir, fileName).getPath();
				// EXTRA_OUTPUT makes the camera write the full photo to photoFilePath;
				// onActivityResult reads it from that path.
				captureIntent
						.putExtra(
								MediaStore.EXTRA_OUTPUT,
								Uri.fromFile(new File(photoFilePath)));
				startActivityForResult(captureIntent, requestCamera);
			}
			break;
		case R.id.recover:
			// recovering is set before the dialog opens, so further taps do nothing while it stays
			// true; the dialog is not cancelable, so one of its two buttons must be chosen.
			if (!NetUtils.isRapidClick() && recovering == false) {
				recovering = true;
				welcomeLayout.setVisibility(View.GONE);
				Analytics.onEvent("恢复默认封面", "", "封面设置", 0,ApplyActivity.this);
				// The custom-cover flag is cleared as soon as recovery is requested, before the
				// user confirms.
				PreferenceStore.setMyBg(this, false);
				AlertDialog.Builder builder = new AlertDialog.Builder(ApplyActivity.this);
				builder.setTitle(R.string.set_promptmessage);
				builder.setMessage(R.string.apply_setmessage);
				builder.setCancelable(false);
				builder.setPositiveButton(R.string.confirm,
						new ApplyClearCacheListener(this));
				builder.setNegativeButton(R.string.cancle,
						new ApplyCancelListener(this));
				builder.show();
			}
			break;
		case R.id.cancel:
			// Cancel leaves placement mode and shows the cached cover with the flag set true, or
			// falls back to the thumbnail or download with the flag false.
			applyIncludeLayout.setVisibility(View.VISIBLE);
			coverLayout.setVisibility(View.VISIBLE);
			setCoverLayout.setVisibility(View.GONE);
			nameImageView.setVisibility(View.GONE);
			photoView.setImageBitmap(null);
			if (coverStore.loadCachedBitmap() != null) {
				photoView.setImageBitmap(coverStore.loadCachedBitmap());
				PreferenceStore.setMyBg(this, true);
			} else {
				loadCover();
				PreferenceStore.setMyBg(this, false);
			}
			break;
		case R.id.setCover:
			// After the flag is set true, the new cover is composed and saved under
			// applySuccessfulKey.
			PreferenceStore.setMyBg(this, true);
			photoView.setBackgroundDrawable(null);
			nameImageView.setVisibility(View.GONE);
			viewWidth = photoView.getWidth();
			viewHeight = photoView.getHeight();
			// backgroundView's bitmap is scaled to the target size before the preview is overlaid.
			// For an 800-high target and a 288-high landscape preview the offset is 400 - 144 =
			// 256; a full-height 800 preview gets 0.
			Bitmap background = ((BitmapDrawable) backgroundView
					.getBackground()).getBitmap();
			if (background != null) {
				background = BitmapUtil.scaleBitmap(background, targetWidth,
						targetHeight);
			}
			background = BitmapUtil.overlay(background, previewBitmap,
					targetHeight / 2 - previewBitmap.getHeight() / 2, 0);
			logoBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.applogo);
			// The logo offset adds half the set-cover panel's height to the name image's recorded
			// top, using the left recorded when the image was shown.
			coverBitmap = BitmapUtil.overlay(background, logoBitmap, coverTop
					+ setCoverLayout.getHeight() / 2, coverLeft);
			photoView.setImageBitmap(coverBitmap);
			// The toast text depends on whether the JPEG was written under applySuccessfulKey.
			messageToast.show(getResources().getString(saveCover(coverBitmap,
					AppConfig.applySuccessfulKey) ? R.string.apply_successful : R.string.apply_fail));
			applyIncludeLayout.setVisibility(View.VISIBLE);
			coverLayout.setVisibility(View.VISIBLE);
			setCoverLayout.setVisibility(View.GONE);
			if (coverSource != null) {
				if ("camera".equals(coverSource)) {
					Analytics.onEvent("拍照设置封面", "", "封面设置", 0,ApplyActivity.this);
				} else if ("picture".equals(coverSource)) {
					Analytics.onEvent("本地选取设置封面", "", "封面设置", 0,ApplyActivity.this);
				}
			}
			break;
		default:
			break;
		}
	}

	private void togglePanel() {
		if (panelShown) {
			// Hiding slides the title bar up by its own height and the button bar down by its own;
			// showing reverses both. Each animation is attached before the visibility change so it
			// plays as the view goes or comes.
			Animation animOut = createHideAnimation(0.0f, -1.0f);
			applyIncludeLayout.setAnimation(animOut);
			applyIncludeLayout.setVisibility(View.GONE);
			Animation animIn = createHideAnimation(0.0f, 1.0f);
			buttonLayout.setAnimation(animIn);
			buttonLayout.setVisibility(View.GONE);
			panelShown = false;
		} else {
			Animation animOut = createShowAnimation(-1.0f, 0.0f);
			applyIncludeLayout.setAnimation(animOut);
			applyIncludeLayout.setVisibility(View.VISIBLE);
			Animation animIn = createShowAnimation(1.0f, 0.0f);
			buttonLayout.setAnimation(animIn);
			buttonLayout.setVisibility(View.VISIBLE);
			panelShown = true;
		}
	}

	private Animation createShowAnimation(float fromYDelta, float toYDelta) {
		// RELATIVE_TO_SELF makes each delta a multiple of the view's own size, so 1.0 is one full
		// height; X never moves and each slide lasts 500 ms.
		Animation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, fromYDelta,
				Animation.RELATIVE_TO_SELF, toYDelta);
		translateAnimation.setDuration(500);
		return translateAnimation;
	}

	private Animation createHideAnimation(float fromYDelta, float toYDelta) {
		// Same translation and duration as createShowAnimation; togglePanel uses this one when
		// sliding the bars out.
		Animation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, fromYDelta,
				Animation.RELATIVE_TO_SELF, toYDelta);
		translateAnimation.setDuration(500);
		return translateAnimation;
	}

	// 照相生成的文件旋转角度
	public static int readExifRotation(String pathString) {
		// Returns 0 when the orientation tag is normal, missing or any value other than the three
		// rotations, and also when the file cannot be read.
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(pathString);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			default:
				break;
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return degree;
	}

	/**
	 * 照片旋转角度
	 */
	public static Bitmap rotateBitmap(Bitmap bitmap, int rotateDegree) {
		// A zero rotation or null bitmap returns the input as is. Only 90, 180 and 270 are
		// handled, and readExifRotation returns only these or 0.
		if (rotateDegree == 0 || rotateDegree == 0 || bitmap == null) {
			return bitmap;
		}

		Matrix matrix = new Matrix();
		matrix.setRotate(rotateDegree, (float) bitmap.getWidth(),
				(float) bitmap.getHeight());
		Bitmap rotateBitmap = null;
		try {
			if (rotateDegree == 90 || rotateDegree == 270) {
				rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0,
						bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			} else if (rotateDegree == 180) {
				rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0,
						bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			}
			// Bitmap.createBitmap can hand back its source when nothing changes, so the source is
			// recycled only when a distinct bitmap came back.
			if (bitmap != rotateBitmap) {
				bitmap.recycle();
				bitmap = rotateBitmap;
			}
		} catch (OutOfMemoryError e) {
		}
		return bitmap;
	}

	// /////////////////////////////////进入系统相机调用方法

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The keys here must match those read in onRestoreInstanceState; the camera app can push
		// this activity out of memory, and the result handler needs the path and target size.
		outState.putString("fileNameKey", photoFilePath);
		outState.putInt("targetW", targetWidth);
		outState.putInt("targetH", targetHeight);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null) {
			photoFilePath = savedInstanceState
					.getString("fileNameKey");
			targetHeight = savedInstanceState.getInt("targetH");
			targetWidth = savedInstanceState.getInt("targetW");
		}
	}

	/**
	 * 
	 * 处理拍照和相册返回的图片
	 * 
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled capture or pick puts back the cached cover, or the default one when none is cached.
		if ((requestCode == requestCamera || requestCode == requestGallery)
				&& resultCode == RESULT_CANCELED) {
			if (coverStore.loadCachedBitmap() != null) {
				photoView.setBackgroundDrawable(new BitmapDrawable(
						coverStore.loadCachedBitmap()));
			} else {
				coverStore.setBackground(photoView);
			}
		}
		// The camera path requires no returned Intent and reads the photo from photoFilePath. It
		// decodes at the target size, rotates by EXIF, then scales.
		if (requestCode == requestCamera && resultCode == RESULT_OK
				&& data == null) {
			if (photoFilePath != null) {
				rotationDegree = readExifRotation(photoFilePath);// 获取拍照文件旋转的角度
				Log.i("degree==============",
						String.valueOf(rotationDegree));
				// 使用自定义图片压缩方法
				previewBitmap = BitmapUtil.decodeFileScaledTo(targetWidth,
						targetHeight, photoFilePath);
				// On a failed decode the method returns before entering placement mode, leaving
				// photoView's background cleared.
				if (previewBitmap == null) {
					messageToast.show(getResources().getString(R.string.image_fail));
					return;
				}
				previewBitmap = rotateBitmap(previewBitmap, rotationDegree);// 旋转照片

				// With a 480x800 target, a landscape photo becomes 480 x (480*480/800) = 480x288. A
				// portrait photo fills the whole 480x800, whatever the rotation. targetHeight must be
				// non-zero here, or the integer division throws.
				if (previewBitmap.getWidth() > previewBitmap
						.getHeight()) {
					// 按照比例 当前宽度 当前高度
					previewBitmap = BitmapUtil.scaleBitmap(
							previewBitmap,
							targetWidth,
							targetWidth * targetWidth / targetHeight);
				} else {
					previewBitmap = BitmapUtil.scaleBitmap(
							previewBitmap, targetWidth, targetHeight);
				}
			}
			// Placement mode hides the title and cover layouts and shows the set-cover panel with
			// the draggable name image. Its position is recorded now that it is laid out.
			applyIncludeLayout.setVisibility(View.GONE);
			coverLayout.setVisibility(View.GONE);
			setCoverLayout.setVisibility(View.VISIBLE);
			nameImageView.setVisibility(View.VISIBLE);
			coverLeft = nameImageView.getLeft();
			coverTop = nameImageView.getTop();
			nameImageView
					.setOnTouchListener(new CoverTouchListener(
							this));
			photoView.setImageBitmap(previewBitmap);
			// SD卡有变化时通知系统，让相册能及时更新
			Intent intentBroadcast = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			Uri uri = Uri.fromFile(new File(photoFilePath));
			intentBroadcast.setData(uri);
			this.sendBroadcast(intentBroadcast);
			// insertImage stores the scaled preview, not the original file, titled with
			// photoFilePath and described by a yyyyMMddHHmmss timestamp; a failure is only logged.
			try {
				MediaStore.Images.Media
						.insertImage(getContentResolver(), previewBitmap,
								photoFilePath, new SimpleDateFormat(
										"yyyyMMddHHmmss")
										.format(new Date(System
												.currentTimeMillis())));
			} catch (Exception e) {
				e.printStackTrace();
			}
			coverSource = "camera";
		}
		if (requestCode == requestGallery && resultCode == RESULT_OK
				&& data != null) {
			// The picked content Uri is resolved to a file path through the DATA column; a null
			// cursor, empty result, missing column or null path all end in the image_fail toast.
			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			if (null == cursor) {
				messageToast.show(getResources().getString(R.string.image_fail));
			} else {
				String filePath = null;
				if (cursor.moveToFirst()) {
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					if (columnIndex >= 0) {
						filePath = cursor.getString(columnIndex);
					}
				}
				cursor.close();
				previewBitmap = filePath == null ? null : BitmapUtil.decodeFileScaledTo(targetWidth,
						targetHeight, filePath);
				if (previewBitmap == null) {
					messageToast.show(getResources().getString(R.string.image_fail));
					return;
				}
				// Same scaling as the camera path, but no EXIF rotation is read for gallery
				// images.
				if (previewBitmap.getWidth() > previewBitmap.getHeight()) {
					previewBitmap = BitmapUtil.scaleBitmap(previewBitmap,
							targetWidth, targetWidth * targetWidth
									/ targetHeight);
				} else {
					previewBitmap = BitmapUtil.scaleBitmap(previewBitmap,
							targetWidth, targetHeight);
				}
				applyIncludeLayout.setVisibility(View.GONE);
				coverLayout.setVisibility(View.GONE);
				setCoverLayout.setVisibility(View.VISIBLE);
				nameImageView.setVisibility(View.VISIBLE);
				coverLeft = nameImageView.getLeft();
				coverTop = nameImageView.getTop();
				// Gallery placement uses GalleryTouchListener, where the camera path uses
				// CoverTouchListener.
				nameImageView
						.setOnTouchListener(new GalleryTouchListener(
								this));
				photoView.setImageBitmap(previewBitmap);
				coverSource = "picture";
			}
		}
	}

	/**
	 * 
	 * 图片以文件保存在SD卡
	 * 
	 * @param b
	 *            图片数据流
	 * @param fileName
	 *            文件名
	 * @return whether the file was written
	 */
	public boolean saveCover(Bitmap b, String fileName) {
		// The name is appended to myBgDir with no separator, so the directory string must already
		// end in one. JPEG quality is 100. Only an IOException returns false; any other exception
		// propagates to the caller.
		File myCaptureFile = new File(AppConfig.myBgDir + fileName
				+ ".jpg");
		try {
			myCaptureFile.createNewFile();
			FileOutputStream fos = new FileOutputStream(myCaptureFile);
			b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			// Write failures are reported to analytics as well as logged; the caller tells the
			// user.
			Analytics. reportError(e, this);
			return false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Analytics.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cancels any visible toast so it does not linger over the next screen.
		if (messageToast != null) {
			messageToast.cancel();
		}
		Analytics.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each bitmap this activity produced is recycled once, skipping any already recycled, such
		// as a preview that rotateBitmap replaced.
		if (previewBitmap != null && previewBitmap.isRecycled() == false) {
			previewBitmap.recycle();
		}

		if (logoBitmap != null && logoBitmap.isRecycled() == false) {
			logoBitmap.recycle();
		}

		if (coverBitmap != null && coverBitmap.isRecycled() == false) {
			coverBitmap.recycle();
		}
	}
}
