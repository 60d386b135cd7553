/*
 * Builds rows for a home list of Video, Episode and PhonePaper objects, choosing a single-picture
 * layout or a three-picture layout for each item. Videos, episodes whose last image is null, and
 * phone papers with a layout number that is null, empty or "1" use the single-picture layout.
 * Other episodes and phone papers with layout "3" use the three-picture layout. Every getView call
 * inflates a new view and holder instead of reusing convertView, then fills the title, mark text,
 * pictures and duration labels. Single-picture thumbnails use a size computed from the screen
 * width in the constructor and kept in static fields.
 */
package com.selvezo.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvezo.cpcnet.R;
import com.selvezo.model.Episode;
import com.selvezo.model.PhonePaper;
import com.selvezo.model.Size;
import com.selvezo.model.Video;
import com.selvezo.util.ScreenUtils;
import com.selvezo.util.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HomeListAdapter extends BaseAdapter {
	
	private Context context;
	private List<Object> items;
	private LayoutInflater inflater = null; 
	private ImageLoader imageLoader;
	/**
	 * Static, so each new adapter overwrites the size for every instance; both values are read by
	 * the two single-picture bind methods.
	 */
	private static int itemWidth;
    private static int itemHeight;
	private Size screen;
	/**
	 * Overwritten on each getView call, so these refer only to the row bound most recently; each
	 * row's own holder is also kept as its view tag.
	 */
	private VideoHolder videoHolder;  //视频holder
	private RemoteHolder remoteHolder;   //图集holder
	/**
	 * View type values must stay in the range 0 to VIEW_TYPE_COUNT - 1, as the list view requires
	 * of getItemViewType.
	 */
	private final int TYPE_VIDEO = 0;
	private final int TYPE_REMOTE = 1;    //图集
	private final int TYPE_OTHER = 2;
	private static final int VIEW_TYPE_COUNT = 3;
	/**
	 * Overwritten by each single-picture bind with that row's picture container.
	 */
	private RelativeLayout picLayout;
	
	public HomeListAdapter(Context _context, List<Object> _items) {
		this.context = _context;
		this.items = _items;
		imageLoader = ImageLoader.getInstance();
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
    	screen = ScreenUtils.getScreenSize(context);
    	// The thumbnail is a third of the screen width less 30 px, so a 1080 px wide screen gives
    	// 330. The height multiplies before dividing to keep integer precision: 330 * 90 / 148 =
    	// 200.
    	HomeListAdapter.itemWidth = screen.getWidth() / 3 - 30;
    	HomeListAdapter.itemHeight = HomeListAdapter.itemWidth * 90 / 148;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}
	
	@Override
	public int getViewTypeCount() {
	    return VIEW_TYPE_COUNT;
	}
	
	@Override
	public int getItemViewType(int position) {
		int type = TYPE_VIDEO;
		if (items.get(position) instanceof Video) {  //视频
		    type = TYPE_VIDEO;
		} else if(items.get(position) instanceof Episode){  //剧集
			// An Episode is classified by its last image entry, the same test getView uses to pick
			// its layout; the images array must be non-empty, since index size - 1 is read.
			Episode episode = (Episode)items.get(position);
			int size = episode.getImages().length;
			if (episode.getImages()[size - 1] == null) {
				type = TYPE_VIDEO;
			} else {
				type = TYPE_REMOTE;
			}
		}
		else {                         //其他
            type = TYPE_OTHER;  	
		}
	    return type;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused: each branch below inflates a fresh layout and holder, so rows
		// never carry state from a previous item.
		Object object = items.get(position);
		if (object instanceof Video) {
			videoHolder = new VideoHolder();
			convertView = inflater.inflate(R.layout.home_page_videoandlist_adapter, null); 
 	    	convertView.setTag(videoHolder);
 	    	bindVideoViews(videoHolder, convertView, position);
 	    	// The bar image is hidden for videos and phone papers and shown only for
 	    	// single-picture episodes.
 	    	videoHolder.barView.setVisibility(View.GONE);
 	    	Video video = (Video) object;
			if (video.getTitle() != null && !video.getTitle().equals("")) {
				String videoTitle = StringUtil.cleanTitle(video.getTitle());
    			videoHolder.titleText.setText(videoTitle);
            } else {
            	videoHolder.titleText.setText(""); 
            }
			videoHolder.timeText.setVisibility(View.VISIBLE);
			videoHolder.timeText.getBackground().setAlpha(90);	
			// Durations are split on ":" and lose a "00" hour part, so "00:12:05" becomes "12:05";
			// a value starting with "00" needs three parts.
			if (video.getLength()[0] != null) {
    			String [] timeStr = video.getLength()[0].split(":");
    			if (timeStr[0].equals("00")) {
    				videoHolder.timeText.setText(timeStr[1] + ":" + timeStr[2]);
    			} else {
    				videoHolder.timeText.setText(video.getLength()[0]);
    			}
    		} else {
    			videoHolder.timeText.setText("");
    		}
        	// A non-empty FenLei value is shown as a centred mark on the remark background;
        	// otherwise the mark is removed from the layout with GONE.
        	if (video.getFenLei() != null && !video.getFenLei().equals("")) {
        		videoHolder.markText.setVisibility(View.VISIBLE);
	        	videoHolder.markText.setBackgroundResource(R.drawable.remark);
	    		videoHolder.markText.setGravity(Gravity.CENTER);
	    		videoHolder.markText.setTextColor(context.getResources().getColor(R.color.top_title_backgroud));
	    		videoHolder.markText.setText(video.getFenLei()); 
            } else {
            	videoHolder.markText.setVisibility(View.GONE);
            }
			
        	// Only the first image path is used; a null or empty path is passed on as an empty
        	// URI.
        	if (video.getImgPath()[0] != null && !video.getImgPath()[0].equals("")) {
    			imageLoader.displayImage(video.getImgPath()[0], videoHolder.picture);
            } else {
            	imageLoader.displayImage("", videoHolder.picture);
            }
        	
		} else if(object instanceof Episode) {
			Episode episode = (Episode)object;
    		int number = episode.getImages().length;
    		// Same last-image test as getItemViewType, so the type and the layout agree for
    		// episodes.
    		if (episode.getImages()[number - 1] == null) {
				videoHolder = new VideoHolder();
				convertView = inflater.inflate(R.layout.home_page_videoandlist_adapter, null); 
	 	    	convertView.setTag(videoHolder);
				// The aligned bind also sets the picture's top margin to zero.
				bindVideoViewsAligned(videoHolder, convertView, position);
	 	    	videoHolder.barView.setVisibility(View.VISIBLE);
	 	    	
	 	    	if (episode.getDesc() != null && !episode.getDesc().equals("")) {
	 	    		String episodeTitle = StringUtil.cleanTitle(episode.getDesc());
	    			videoHolder.titleText.setText(episodeTitle);
	            } else {
	            	videoHolder.titleText.setText(""); 
	            }
	 	    	
	 	    	videoHolder.timeText.setVisibility(View.GONE);  //剧集时长恒不显示
	 			// For episodes, the cover string supplies the mark text.
	 			if (episode.getCover() != null && !episode.getCover().equals("")) {
	 				videoHolder.markText.setVisibility(View.VISIBLE);
		        	videoHolder.markText.setBackgroundResource(R.drawable.remark);
		    		videoHolder.markText.setGravity(Gravity.CENTER);
		    		videoHolder.markText.setTextColor(context.getResources().getColor(R.color.top_title_backgroud));
		    		videoHolder.markText.setText(episode.getCover());
				} else {
					videoHolder.markText.setVisibility(View.GONE);
				}
				if(episode.getImages()[0] != null && !episode.getImages()[0].equals("")){
					imageLoader.displayImage(episode.getImages()[0], videoHolder.picture);
				}else{
					imageLoader.displayImage("", videoHolder.picture);
				}
			} else {  //图集
				if (episode.getImages()[number - 1] != null) {
					// The three-picture row reads entries 0 to 2 of both images and tags, so both
					// arrays need at least three entries.
					remoteHolder = new RemoteHolder();
					convertView = inflater.inflate(R.layout.home_page_remote_adapter, null); 
		 	    	convertView.setTag(remoteHolder);
		 	    	bindRemoteViews(remoteHolder, convertView, position);
					if (episode.getDesc() != null && !episode.getDesc().equals("")) {
						String desc = StringUtil.cleanTitle(episode.getDesc());
						remoteHolder.titleText.setText(desc);
					} else {
						remoteHolder.titleText.setText("");
					}
					if (episode.getCover() != null && !episode.getCover().equals("")) {
						remoteHolder.markText.setVisibility(View.VISIBLE);
						remoteHolder.markText.setBackgroundResource(R.drawable.remark);
			    		remoteHolder.markText.setGravity(Gravity.CENTER);
			    		remoteHolder.markText.setTextColor(context.getResources().getColor(R.color.top_title_backgroud));
						remoteHolder.markText.setText(episode.getCover());
					} else{
						remoteHolder.markText.setVisibility(View.GONE);
					}
					if(episode.getImages()[0] != null && !episode.getImages()[0].equals("")){
						imageLoader.displayImage(episode.getImages()[0], remoteHolder.pic1);
					}else{
						imageLoader.displayImage("", remoteHolder.pic1);
					}
					if(episode.getImages()[1] != null && !episode.getImages()[1].equals("")){
						imageLoader.displayImage(episode.getImages()[1], remoteHolder.pic2);
					}else{
						imageLoader.displayImage("", remoteHolder.pic2);
					}
					if(episode.getImages()[2] != null && !episode.getImages()[2].equals("")){
						imageLoader.displayImage(episode.getImages()[2], remoteHolder.pic3);
					}else{
						imageLoader.displayImage("", remoteHolder.pic3);
					}
					// Alpha runs from 0 to 255, so 50 leaves the duration backgrounds mostly
					// transparent.
					remoteHolder.time1.getBackground().setAlpha(50);
					remoteHolder.time2.getBackground().setAlpha(50);
					remoteHolder.time3.getBackground().setAlpha(50);
					// Tags are formatted as durations, as in the video case; a null tag leaves
					// that label with the text of the freshly inflated layout.
					if (episode.getTags()[0] != null) {
						String [] timeStr = episode.getTags()[0].split(":");
						if (timeStr[0].equals("00")) {
							remoteHolder.time1.setText(timeStr[1] + ":" + timeStr[2]);
						} else {
		    				remoteHolder.time1.setText(episode.getTags()[0]);
		    			}
					}
					if (episode.getTags()[1] != null) {
						String [] timeStr = episode.getTags()[1].split(":");
						if (timeStr[0].equals("00")) {
							remoteHolder.time2.setText(timeStr[1] + ":" + timeStr[2]);
						} else {
							remoteHolder.time2.setText(episode.getTags()[1]);
		    			}
					}
					if (episode.getTags()[2] != null) {
						String [] timeStr = episode.getTags()[2].split(":");
						if (timeStr[0].equals("00")) {
							remoteHolder.time3.setText(timeStr[1] + ":" + timeStr[2]);
						} else {
							remoteHolder.time3.setText(episode.getTags()[2]);
		    			}
					}
				}
			}
		} else if(object instanceof PhonePaper) {
			PhonePaper phonePaper = (PhonePaper) object;
			// A null, empty or "1" layout number selects the single-picture row; the null check
			// comes first, so equals is never called on null.
			if (phonePaper.getLayoutNum() == null || phonePaper.getLayoutNum().equals("") || phonePaper.getLayoutNum().equals("1")) {
				videoHolder = new VideoHolder();
				convertView = inflater.inflate(R.layout.home_page_videoandlist_adapter, null); 
	 	    	convertView.setTag(videoHolder);
				bindVideoViews(videoHolder, convertView, position);
	 	    	videoHolder.barView.setVisibility(View.GONE);
	 	    	if (phonePaper.getTitle() != null && !phonePaper.getTitle().equals("")) {
	 	    		String paperTitle = StringUtil.cleanTitle(phonePaper.getTitle());
	    			videoHolder.titleText.setText(paperTitle);
	            } else {
	            	videoHolder.titleText.setText(""); 
	            }
	 	    	
	 	    	videoHolder.timeText.setVisibility(View.GONE);   // 电子报时长恒不显示
	 			if (phonePaper.getFenLei() != null && !phonePaper.getFenLei().equals("")) {
	 				videoHolder.markText.setVisibility(View.VISIBLE);
		        	videoHolder.markText.setBackgroundResource(R.drawable.remark);
		    		videoHolder.markText.setGravity(Gravity.CENTER);
		    		videoHolder.markText.setTextColor(context.getResources().getColor(R.color.top_title_backgroud));
		    		videoHolder.markText.setText(phonePaper.getFenLei());
				} else {
					videoHolder.markText.setVisibility(View.GONE);
				}
				// Phone papers supply one picture through getImg instead of an image array.
				if(phonePaper.getImg() != null && !phonePaper.getImg().equals("")){
					imageLoader.displayImage(phonePaper.getImg(), videoHolder.picture);
				}else{
					imageLoader.displayImage("", videoHolder.picture);
				}
			} else if(phonePaper.getLayoutNum().equals("3")) {
				remoteHolder = new RemoteHolder();
				convertView = inflater.inflate(R.layout.home_page_remote_adapter, null); 
	 	    	convertView.setTag(remoteHolder);
	 	    	bindRemoteViews(remoteHolder, convertView, position);
				if (phonePaper.getTitle() != null && !phonePaper.getTitle().equals("")) {
					String paperTitle = StringUtil.cleanTitle(phonePaper.getTitle());
					remoteHolder.titleText.setText(paperTitle);
				} else {
					remoteHolder.titleText.setText("");
				}
				if (phonePaper.getFenLei() != null && !phonePaper.getFenLei().equals("")) {
					remoteHolder.markText.setVisibility(View.VISIBLE);
					remoteHolder.markText.setBackgroundResource(R.drawable.remark);
		    		remoteHolder.markText.setGravity(Gravity.CENTER);
		    		remoteHolder.markText.setTextColor(context.getResources().getColor(R.color.top_title_backgroud));
		    		remoteHolder.markText.setText(phonePaper.getFenLei());
				} else{
					remoteHolder.markText.setVisibility(View.GONE);
				}
				// The three-picture paper row reads entries 0 to 2 of getImgList, so that list
				// needs at least three entries.
				if(phonePaper.getImgList()[0] != null && !phonePaper.getImgList()[0].equals("")){
					imageLoader.displayImage(phonePaper.getImgList()[0], remoteHolder.pic1);
				}else{
					imageLoader.displayImage("", remoteHolder.pic1);
				}
				if(phonePaper.getImgList()[1] != null && !phonePaper.getImgList()[1].equals("")){
					imageLoader.displayImage(phonePaper.getImgList()[1], remoteHolder.pic2);
				}else{
					imageLoader.displayImage("", remoteHolder.pic2);
				}
				if(phonePaper.getImgList()[2] != null && !phonePaper.getImgList()[2].equals("")){
					imageLoader.displayImage(phonePaper.getImgList()[2], remoteHolder.pic3);
				}else{
					imageLoader.displayImage("", remoteHolder.pic3);
				}
				// 图集时长恒不显示
				remoteHolder.time1.setVisibility(View.GONE);
				remoteHolder.time2.setVisibility(View.GONE);
				remoteHolder.time3.setVisibility(View.GONE);
			}
		} else {
			convertView = null;
		}
		return convertView;
	}
	
	/**
	 * Looks up the single-picture views into the holder and sizes the picture to itemWidth by
	 * itemHeight. It then sets its RelativeLayout container to the same width, so the frame and
	 * the picture line up.
	 */
	private void bindVideoViews(VideoHolder videoHolder, View view, int position) {
		videoHolder.titleText  = (TextView) view.findViewById(R.id.lvTitle);
        videoHolder.picture    = (ImageView) view.findViewById(R.id.videoPicImg);
        videoHolder.timeText   = (TextView) view.findViewById(R.id.timeLengthTv);
        videoHolder.markText   = (TextView) view.findViewById(R.id.markImg);
        videoHolder.barView    = (ImageView) view.findViewById(R.id.videolist_bar);
        // The picture's params come from inflation as a child in the layout, so they are edited in
        // place and set back to take effect.
        android.view.ViewGroup.LayoutParams lp = videoHolder.picture.getLayoutParams();
        lp.width = HomeListAdapter.itemWidth;
        lp.height = HomeListAdapter.itemHeight;
        videoHolder.picture.setLayoutParams(lp);
        picLayout = (RelativeLayout) view.findViewById(R.id.homepagePicRelative);
        ViewGroup.LayoutParams param = picLayout.getLayoutParams();
        param.width = HomeListAdapter.itemWidth;
        picLayout.setLayoutParams(param);
	}

	/**
	 * Same lookups and sizing as bindVideoViews, but it casts the params to
	 * RelativeLayout.LayoutParams to zero topMargin; the cast holds only while the picture's
	 * parent is a RelativeLayout.
	 */
	private void bindVideoViewsAligned(VideoHolder videoHolder, View view, int position) {
		videoHolder.titleText  = (TextView) view.findViewById(R.id.lvTitle);
        videoHolder.picture    = (ImageView) view.findViewById(R.id.videoPicImg);
        videoHolder.timeText   = (TextView) view.findViewById(R.id.timeLengthTv);
        videoHolder.markText   = (TextView) view.findViewById(R.id.markImg);
        videoHolder.barView    = (ImageView) view.findViewById(R.id.videolist_bar);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)videoHolder.picture.getLayoutParams();
        lp.width = HomeListAdapter.itemWidth;
        lp.height = HomeListAdapter.itemHeight;  
        lp.topMargin = 0;
        videoHolder.picture.setLayoutParams(lp);
        picLayout = (RelativeLayout) view.findViewById(R.id.homepagePicRelative);
        ViewGroup.LayoutParams param = picLayout.getLayoutParams();
        param.width = HomeListAdapter.itemWidth;
        picLayout.setLayoutParams(param);
	}
	
	/**
	 * Looks up the three-picture views; unlike the single-picture binds, it leaves the picture
	 * sizes as the layout defines them.
	 */
	private void bindRemoteViews(RemoteHolder remoteHolder, View view, int position) {
		remoteHolder.titleText = (TextView) view.findViewById(R.id.remoteEdTitle);
		remoteHolder.markText  = (TextView) view.findViewById(R.id.markImg);
		remoteHolder.pic1      = (ImageView) view.findViewById(R.id.showImg1);
		remoteHolder.pic2      = (ImageView) view.findViewById(R.id.showImg2);
		remoteHolder.pic3      = (ImageView) view.findViewById(R.id.showImg3);
        remoteHolder.time1     = (TextView) view.findViewById(R.id.time1);
		remoteHolder.time2     = (TextView) view.findViewById(R.id.time2);
		remoteHolder.time3     = (TextView) view.findViewById(R.id.time3);
	}
	
	/**
	 * Views of a single-picture row, filled by bindVideoViews or bindVideoViewsAligned and stored
	 * as the row's tag.
	 */
	public static class VideoHolder {
        public TextView titleText;
        public ImageView barView;
        public ImageView picture;
        public TextView markText;   // 角标
        public TextView timeText;
	}
	
	/**
	 * Views of a three-picture row, filled by bindRemoteViews: a title, a mark, three pictures and
	 * one duration label per picture.
	 */
	public static class RemoteHolder {
        public TextView titleText;
        public TextView markText;
        public ImageView pic1;
        public ImageView pic2;
        public ImageView pic3;
        public TextView time1;
        public TextView time2;
        public TextView time3;
	}
}
