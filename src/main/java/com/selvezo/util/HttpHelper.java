/*
 * Performs blocking HTTP requests with HttpURLConnection: text via fetchString, a decoded Bitmap
 * via fetchBitmap, and a posted form via postFeedback, while readStream buffers any stream into
 * bytes. Each request method calls scheduleTimeout before connect, arming a one-shot Timer whose
 * TimeoutTask closes the is and con fields after five seconds. The finally blocks cancel that
 * timer and close the stream and connection. Caught URL and I/O errors are printed and logged, so
 * a failed request yields null.
 */
package com.selvezo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeoutException;

public class HttpHelper {
	/**
	 * Five seconds, used as the connect and read timeouts and as the delay before TimeoutTask
	 * fires.
	 */
	private final static int TIMEOUT_MS = 5 * 1000;
	private final static String CHARSET = "UTF-8";
	private final static String METHOD_POST = "POST";
	private final static String METHOD_GET = "GET";
	
	/**
	 * Instance fields so that TimeoutTask, running on the Timer thread, can reach the request in
	 * flight; the task closes whatever these hold when it fires.
	 */
	InputStream is = null;
	HttpURLConnection con = null;
	private Timer timer; 
	
	public HttpHelper() {
		
	}

	public String fetchString(String url) throws IOException, TimeoutException {
		String ret = null;
		Logger.errorWithTag("", "请求的地址为:"+ url);
		
		try {
			URL uri = new URL(url);
			
			con = (HttpURLConnection) uri.openConnection();
			con.setDoOutput(false);
	    con.setDoInput(true);
	    con.setConnectTimeout(TIMEOUT_MS);
	    con.setReadTimeout(TIMEOUT_MS);
	    
	    // Armed before connect so the five-second bound also covers connecting and reading; if it
	    // fires first, it closes the connection out from under the request.
	    scheduleTimeout();
	    
	    con.connect();
	    is = con.getInputStream();
	    
	    if(is != null){ 
 		    ret = FileUtil.readStream(is, CHARSET);
	  	}  
		} catch (MalformedURLException e) {
			e.printStackTrace();
			Log.e("server", "异常为：***********MalformedURLException e***********");
		} catch (IOException e) {
			e.printStackTrace();
			Log.e("server", "异常为：***********IOException e***********");
		} finally{
			if(timer != null)
      	timer.cancel();
      if(is != null){
	      is.close();
	    }
      if(con != null) 
        con.disconnect();
		}
		
		return ret;
	}
		
	/**
	 * Cancels any timer left from an earlier request, so at most one TimeoutTask is pending per
	 * instance, then schedules a fresh one-shot task TIMEOUT_MS from now.
	 */
	private void scheduleTimeout(){
		if(timer != null)
			timer.cancel();
		
			timer = new Timer();
			timer.schedule(new TimeoutTask(), TIMEOUT_MS);
	  }
			
	class TimeoutTask extends TimerTask {
		@Override
		public void run() {
			Logger.errorWithTag("", "关闭连接--------------------------------");
			
			try{
				if(is != null)
					is.close();
	      
				if(con != null) 
					con.disconnect();
			}catch(Exception e){
				e.printStackTrace();
				
				if(is != null){
					try {
						is.close();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
					
      	if(con != null) 
      		con.disconnect();
      	
			}				
		}		
	}

	/**
	 * Returns null on failure or on data that cannot be decoded. The timer is cancelled and the
	 * stream and connection are closed before returning.
	 */
	public Bitmap fetchBitmap(String url) {
		Bitmap bitmap = null;
		
		try {
			
			URL uri = new URL(url);
			con = (HttpURLConnection) uri.openConnection();
			// Only the connect timeout is set here, so the TimeoutTask is what bounds reading the
			// image body.
			con.setRequestMethod(METHOD_GET);
			con.setConnectTimeout(TIMEOUT_MS);
			
			scheduleTimeout();
	      
		    con.connect();
		    
		    is = con.getInputStream();
		    bitmap = BitmapFactory.decodeStream(is);  
	    } catch (MalformedURLException e) {  
	        e.printStackTrace();  
	    } catch (IOException e) {  
	        e.printStackTrace();  
	    } finally {
			if(timer != null)
				timer.cancel();
			if(is != null){
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(con != null)
				con.disconnect();
		}
		
		return bitmap;  	
	}
	
	 /**
	  * Copies the stream in 1024-byte chunks until read returns -1, then closes both streams, so
	  * the caller's stream is closed on return; a 2500-byte stream is read as 1024, 1024 and 452
	  * bytes.
	  */
	 public static byte[] readStream(InputStream inputStream) throws Exception {  
	  	 ByteArrayOutputStream outputStream = new ByteArrayOutputStream();  
	     byte[] buffer = new byte[1024];  
	     int len = 0;  
	     while( (len=inputStream.read(buffer)) != -1){  
	         outputStream.write(buffer, 0, len);  
	     }  
	     
	     outputStream.close();
	     inputStream.close();
	     
	     return outputStream.toByteArray();  
	 } 
	 
	public String postFeedback(String url, 
			String content,
			String contact, 
			String appplat,
			String appversion, 
			String phoneversion,
			String source ) throws IOException {
		String ret = null;
		// local stream and connection; the timeout task only closes the fields
		InputStream is = null;
		HttpURLConnection con = null;
		
		try {
			URL uri = new URL(url);
			con = (HttpURLConnection) uri.openConnection();
			con.setRequestMethod(METHOD_POST);
			con.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			
			// Each value is percent-encoded as UTF-8 with spaces as '+' and joined as key=value
			// pairs with '&'; a null argument makes URLEncoder throw, which escapes this method.
			String formService = "content=" + URLEncoder.encode(content, CHARSET) 
					+ "&contact=" + URLEncoder.encode(contact, CHARSET)
					+ "&appplat=" + URLEncoder.encode(appplat, CHARSET)
					+ "&appversion=" + URLEncoder.encode(appversion, CHARSET)
					+ "&phoneversion=" + URLEncoder.encode(phoneversion, CHARSET)
					+ "&source=" + URLEncoder.encode(source, CHARSET);

	      
	      //设置请求的长度 
			con.setRequestProperty("Content-Length", String.valueOf(formService.length()));
			
			con.setConnectTimeout(TIMEOUT_MS);
			con.setReadTimeout(TIMEOUT_MS);
			con.setDoOutput(true);
			
			// Writing the body already opens the connection, so the later connect() adds nothing;
			// the timer is armed only after the upload and bounds just the response read.
			OutputStream outStream = con.getOutputStream();  
			outStream.write(formService.getBytes());
			outStream.flush();
			outStream.close();
		      
			scheduleTimeout();
			
		    con.connect();
		    
		    is = con.getInputStream();	      
	        ret = FileUtil.readStream(is, CHARSET);
	    } catch (MalformedURLException e) {  
	        e.printStackTrace();  
	        Log.v("server", "异常为：***********MalformedURLException e***********");
	    } catch (IOException e) {  
	        e.printStackTrace();  
	        Log.v("server", "异常为：***********IOException e***********");
	    }finally{
			if(timer != null)
      	timer.cancel();
			
      if(is != null){
	      is.close();
	    }
      
      if(con != null) 
        con.disconnect();
		}
		
	    return ret;  
	}

}
