/*
 * Shows a list of papers for a chosen year and month. onCreate builds the whole view once, with a
 * year row, a month row, a list and a retry image, fills the selectors with the current year and
 * month, and starts the first fetch. PaperFetchTask runs on threadPool, replaces papers and posts
 * a code to handler, which updates the list or failure view on the main thread and clears loading.
 * The click listeners in this package read and write the package-private fields directly, so the
 * selection strings, papers and loading are state shared with them.
 */
package com.selvezo.cpcnet;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 手机报
 */
public class PhonePaperFragment extends Fragment{
	/**
	 * The flag is static, so every instance of the fragment shares it; onPause and onResume keep
	 * it in step.
	 */
	private static boolean visibleToUser = false;
	static ResultCallback menuListener;
	private View rootView;
	private TextView titleView;
	private Button leftButton,rightButton;
	LinearLayout monthLayout,yearLayout;
	
	// 添加显示加载出错ImageView
	ImageView noNetImage;
	com.selvezo.util.ThreadRunner threadPool;
	Thread loadThread;
	List<com.selvezo.model.PhonePaper> papers;	//手机报信息集合
	com.selvezo.adapter.PhonePaperAdapter adapter; 
	com.selvezo.view.ProgressDialog2 progressDialog;
	ListView listView;
	String paperType;	//手机报类型
	float textSize;		//动态加载布局中的文本大小值
	com.selvezo.view.MessageToast toast;
	/**
	 * Listed from December down so that the child index, and the tag, grows toward earlier months.
	 */
	String[] allMonths = new String[] { "12", "11", "10", "9", "8", "7","6", "5", "4", "3", "2", "1" };
	/**
	 * Months offered for the earliest year only, in the same descending order.
	 */
	String[] firstYearMonths = new String[] { "12", "11", "10", "9","8", "7" };
	/**
	 * years[i] holds the year shown by the year label with tag i.
	 */
	String[] years;	//从当前年份到2012年
	
	/**
	 * First instant of the current month; no month label later than this is created.
	 */
	Date currentMonth;
	/**
	 * Field initializers run before onCreate, so every listener exists by the time bindListeners
	 * attaches them.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new PhonePaperItemClickListener(this);

	// 返回的选择的日期
	String selectedYear;
	/**
	 * These digit strings feed the next request. The year is the label text passed through
	 * StringUtil.normalize, or with its last character cut; the month is padded to two digits.
	 */
	String selectedMonth;
	Calendar calendar;

	Activity activity;

	// 是否正在加载数据
	boolean loading;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		toast = new com.selvezo.view.MessageToast(getActivity());

		// 加载数据该类
		threadPool = new com.selvezo.util.ThreadRunner();
		// 弹出加载数据dialog
		progressDialog = new com.selvezo.view.ProgressDialog2(getActivity(),R.style.CustomProgressDialog);

		// The root view is inflated here rather than in onCreateView, so the same view tree and
		// its state are reused each time the fragment's view is recreated.
		rootView = getActivity().getLayoutInflater().inflate(R.layout.phone_paper_layout, null);

		leftButton = (Button) rootView.findViewById(R.id.leftBtn);
		rightButton = (Button) rootView.findViewById(R.id.rightBtn);

		// 隐藏该页面右按钮
		rightButton.setVisibility(View.INVISIBLE);

		leftButton.setBackgroundResource(R.drawable.cehua_menu_selector);
		rightButton.setBackgroundResource(R.drawable.sosuo_btn_selector);

		titleView = (TextView) rootView.findViewById(R.id.centerTitle);
		titleView.setTextColor(getActivity().getResources().getColor(R.color.top_title_fontcolor));
		titleView.setText(getResources().getString(R.string.phonePaper));

		monthLayout = (LinearLayout) rootView.findViewById(R.id.monthLinerView);
		yearLayout = (LinearLayout) rootView.findViewById(R.id.yearLinerView);
		listView = (ListView) rootView.findViewById(R.id.phoneLv);
		// 加载数据失败时显示
		noNetImage = (ImageView) rootView.findViewById(R.id.noNetWorkImg);

		// 平板显示
		if (com.selvezo.util.ScreenUtils.isTablet(getActivity())) {
			// Tablets get the larger size. textSize must be set before initDateSelectors, which
			// applies it to every label it creates.
			textSize = 30f;
		} else {
			textSize = 19f;
		}

		// 监听按钮事件
		bindListeners();

		// 初始化日期
		initDateSelectors();

		// 获取当前选择的节目类型
		if (com.selvezo.model.Option.current != null) {
			//根据ID获取要显示的手机报信息
			paperType = com.selvezo.model.Option.current.getValue();
		} else {
			// startLoading still runs below; with paperType null, the task itself posts -2 as
			// well.
			handler.sendEmptyMessage(-2);
		}

		com.selvezo.model.PhonePaper obj = new com.selvezo.model.PhonePaper();
		// Starts as an empty list so the handler's isEmpty checks work before the first successful
		// fetch.
		papers = new ArrayList<com.selvezo.model.PhonePaper>();
		// Runs after initDateSelectors so the task captures the default year and month.
		startLoading();
	}

	// 加载数据
	private void startLoading() {
		showProgress(getActivity().getResources().getString(R.string.loading));
		//调用子线程加载数据
		loadThread = new Thread(new PaperFetchTask(selectedYear, selectedMonth));
		// The Thread object is only handed to threadPool as a Runnable. loading is set after
		// submission and cleared by PhonePaperHandler2 after any message, so the click listeners
		// skip new fetches while one is pending.
		threadPool.execute(loadThread);
		loading = true;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// Both branches store the same value, so the static flag simply mirrors the latest
			// hint.
			visibleToUser = isVisibleToUser;
		} else {
			visibleToUser = isVisibleToUser;
		}
	}

	public boolean isUserVisible(){
		return visibleToUser;
	}

	/**
	 * 加载数据线程
	 *
	 */
	class PaperFetchTask implements Runnable {
		private String year;
		private String month;

		public PaperFetchTask(String year, String month) {
			this.year = year;
			this.month = month;
		}

		@Override
		public void run() {
			// Locks on the host activity, so fetch tasks from fragments sharing that activity run
			// one at a time.
			synchronized (activity) {
				try {

					//没有网络
					if (com.selvezo.util.NetUtils.getNetworkType(getActivity()) == -1) {
						// When NetUtils reports a network type of -1, the task posts -1, which
						// shows the no-network image or a toast.
						handler.sendEmptyMessage(-1);

					} else {

						// Without a paperType, no request is made and -2 is posted. Otherwise the
						// dt parameter is the year string followed by the two-digit month, such as
						// the year digits then "09".
						if(paperType!=null){
							//连接网络成功获取信息成功
							String data = new com.selvezo.util.HttpHelper().fetchString(com.selvezo.util.AppConfig.articleListUrl
									+ "type=" + paperType + "&id="
									+ com.selvezo.model.Option.current.getKey()
									+ "&dt=" + year + month);
							System.out.println("data" + data);
							//如果有手机报数据
							if (data != null) {
								// papers is replaced on this background thread before message 1 is
								// posted, so the handler sees the new list when it builds the
								// adapter.
								papers = com.selvezo.util.ResponseParser.parseArticleList(data);
								handler.sendEmptyMessage(1);
								//如果无手机报数据
							} else {
								handler.sendEmptyMessage(-2);
							}

						}else{
							handler.sendEmptyMessage(-2);
						}


					}
				} catch (Exception e) {
					Log.v("","请求手机报数据异常------------------------------------");
					e.printStackTrace();
					// Any exception, including a parse failure, ends as -2, so the handler still
					// clears loading and closes the dialog.
					handler.sendEmptyMessage(-2);
				}
			}
		}
	}


	// 显示进度条
	void showProgress(String title) {
		progressDialog.setMessage(title);
		// The user can cancel the dialog; that only hides it and neither stops the task nor clears
		// loading.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	// 监听按钮事件
	private void bindListeners() {
		leftButton.setOnClickListener(buttonClickListener);

		// The retry image shares the button listener, which tells the two apart by view id.
		noNetImage.setOnClickListener(buttonClickListener);
		listView.setOnItemClickListener(itemClickListener);
	}

	public void setMenuListener(ResultCallback listener) {
		menuListener = listener;
	}

	private void initDateSelectors() {
		try {
			String startYear = "2012";
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
			Date start = sdf.parse(startYear);
			// Date.getYear counts years from 1900 in the default time zone. The difference below
			// is therefore the number of years since the start year, and the row gets count + 1
			// labels.
			Date end = new Date(System.currentTimeMillis());
			// 算出从2012到该年的年份数量
			int count = end.getYear() - start.getYear();
			// The calendar is fixed to GMT+8, so the current year and month come from that zone.
			// YearClickListener later reuses this same calendar.
			calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));

			// 根据设备获取当前系统时间
			int currentYear = calendar.get(Calendar.YEAR);
			// Calendar.MONTH is zero-based, hence the +1. The parse below turns "yyyy-M" into the
			// first day of that month, so months compare as whole months.
			int currentMonth2 = calendar.get(Calendar.MONTH) + 1;
			// 当前月
			currentMonth = new SimpleDateFormat("yyyy-MM").parse(currentYear
					+ "-" + currentMonth2);

			years = new String[count + 1];

			// 初始化年份
			for (int i = 0; i < count + 1; i++) {
				TextView textView = new TextView(getActivity());
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.weight = 1;
				lp.leftMargin = 20;
				lp.rightMargin = 20;
				textView.setLayoutParams(lp);
				textView.setTextSize(textSize);
				textView.setTextColor(getActivity().getResources()
						.getColor(R.color.list_title));
				// Labels run from the current year downward. Label i shows currentYear - i plus a
				// one-character suffix, which the year listener later cuts off.
				textView.setText((currentYear - i) + "年");
				textView.setTag(i);
				textView.setOnClickListener(yearClickListener);
				yearLayout.addView(textView);

				years[i] = "" + (currentYear - i);
			}

			// 获取年份textView的值
			TextView year1 = (TextView) yearLayout.getChildAt(0);
			// The newest year is the default selection and is highlighted.
			selectedYear = (String) year1.getText();
			selectedYear = com.selvezo.util.StringUtil.normalize(selectedYear);
			year1.setTextColor(getActivity().getResources().getColor(
					R.color.top_title_backgroud));

			//如果第一年的月份
			if (("2012").equals(currentYear + "")) {

				// Only the earliest year gets the fixed six-month list; any other current year
				// gets the filtered full list.
				for (int i = 0; i < firstYearMonths.length; i++) {
					TextView monthTextView1 = new TextView(getActivity());
					LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					lp1.weight = 1;
					lp1.leftMargin = 10;
					lp1.rightMargin = 10;
					monthTextView1.setLayoutParams(lp1);
					monthTextView1.setTextSize(textSize);
					monthTextView1.setTextColor(getActivity().getResources().getColor(R.color.list_title));
					monthTextView1.setText(" " + firstYearMonths[i] + "月 ");
					// Tag i equals the child index, which MonthClickListener relies on.
					monthTextView1.setTag(i);
					monthTextView1.setOnClickListener(monthClickListener);
					monthLayout.addView(monthTextView1);

				}

			} else {
				for (int j = 0, k = 0; j < allMonths.length; j++) {
					Date date = new SimpleDateFormat("yyyy-MM")
							.parse(currentYear + "-" + allMonths[j]);
					calendar.setTime(date);

					// Keeps months up to and including the current one; in March, for example,
					// only 3, 2 and 1 pass.
					if (calendar.getTime().before(currentMonth)
							|| calendar.getTime().equals(currentMonth)) {
						final TextView monthTextView = new TextView(getActivity());
						LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						lp1.weight = 1;
						lp1.leftMargin = 10;
						lp1.rightMargin = 10;
						monthTextView.setLayoutParams(lp1);
						monthTextView.setTextSize(textSize);
						monthTextView.setTextColor(getActivity().getResources()
								.getColor(R.color.list_title));
						monthTextView.setText(" " + allMonths[j] + "月 ");
						// k counts only the labels actually added, so tags stay equal to child
						// indexes. In March, labels 3, 2 and 1 get tags 0, 1 and 2.
						monthTextView.setTag(k++);
						monthTextView.setOnClickListener(monthClickListener);
						monthLayout.addView(monthTextView);
					}
				}
			}

			// 获取月份textView的值
			TextView month1 = (TextView) monthLayout.getChildAt(0);
			// The first child is the latest available month and becomes the default selection.
			selectedMonth = month1.getText().toString().trim();
			selectedMonth = com.selvezo.util.StringUtil.normalize(selectedMonth);

			// Same two-digit padding as MonthClickListener: "3" becomes "03".
			if (Integer.parseInt(selectedMonth) >= 1 && Integer.parseInt(selectedMonth) <= 9) {
				selectedMonth = "0" + selectedMonth;
			} else {
				selectedMonth = selectedMonth;
			}

			month1.setTextColor(getActivity().getResources().getColor(R.color.top_title_backgroud));

		} catch (Exception e) {
			// A failure here leaves the selectors partly built, and the selection strings keep
			// whatever was assigned before it; the exception is only printed.
			e.printStackTrace();
		}
	}

	// 监听年份
	private View.OnClickListener yearClickListener = new YearClickListener(this);

	// 监听月份
	View.OnClickListener monthClickListener = new MonthClickListener(this);

	// 按钮点击监听
	private View.OnClickListener buttonClickListener = new PhonePaperButtonListener(this);

	/**
	 * The handler is created during construction, so it binds to the Looper of the constructing
	 * thread, normally the main thread, where handleMessage then runs.
	 */
	Handler handler = new PhonePaperHandler2(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) { 
		// A View can have only one parent, and the reused rootView may still be attached from an
		// earlier onCreateView, so it is detached before being returned.
		if (rootView.getParent() != null) {
			//如果parent控件不为null，则需要先清空parent中的视图
			ViewGroup parent = (ViewGroup) rootView.getParent();
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onPause() {
		// The hint is updated before the superclass call, so isUserVisible already reports false
		// during the pause.
		setUserVisibleHint(false);
		super.onPause();
	}

	@Override
	public void onResume() {
		setUserVisibleHint(true);
		super.onResume();
	}

	@Override
	public void onDestroy() {

		// Releases the drawable shown by noNetImage; the shared bitmap itself stays usable.
		if (noNetImage != null) {
			BitmapDrawable db = (BitmapDrawable) noNetImage.getDrawable();
			if (db != null && !db.getBitmap().isRecycled()) {
				noNetImage.setImageDrawable(null);
			}
		}

		// The list is cleared and dropped only when it holds items; an empty list stays
		// referenced.
		if (papers != null) {
			if (!papers.isEmpty()) {
				papers.clear();
				papers = null;
			}

		}

		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		threadPool.shutdown();
		super.onDestroy();
	}
}
