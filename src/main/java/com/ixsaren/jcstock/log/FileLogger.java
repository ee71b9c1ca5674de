/*
 * Collects event strings for a date-named log file in the app's internal files area. getInstance
 * creates one shared instance, and its init fixes logDate and logFilePath in static fields. The
 * static file helpers read logFilePath, so getInstance must run before any of them. enqueueLog
 * adds each event to the static queue and starts a LogWriter when LogWriter.running is false. In
 * test mode it also copies the event to a text file on external storage. deleteLogFile and
 * hasLogContent share the class lock.
 */
package com.ixsaren.jcstock.log;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.common.ServerUrls;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ConcurrentLinkedQueue;

@SuppressLint("SimpleDateFormat")
public class FileLogger {
	public static String logDir;
	/**
	 * Built as logDir plus the yyyy-MM-dd date, with no extension. new File(null) throws
	 * NullPointerException, so the static helpers need init to have run first.
	 */
	public static String logFilePath;
	public static String logDate;

	static FileLogger instance;
	/**
	 * Shared across threads; the code here only adds to it, in enqueueLog.
	 */
	public static ConcurrentLinkedQueue<String> logQueue = new ConcurrentLinkedQueue<String>();
	/**
	 * SimpleDateFormat is not thread-safe, so it is only used through the synchronized formatDate.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
	private Context context;
	
	/**
     * Description:检查sdCard是否可用
     */
    public static boolean isSdCardMounted()
    {
        return (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED));
    }

	/**
	 * Delete log file
	 */
	public static synchronized void deleteLogFile(){
		File file = new File(logFilePath);
		if (file.exists()) {
			file.delete();
		}
	}


	/**
	 * get app root directory
	 */
	private static synchronized String getAppRootDir(Context context){
		File serviceFileRoot = context.getFilesDir();
		// Returns null when getFilesDir does; otherwise a path containing Plugin is cut at its
		// first occurrence, so /a/bPlugin/files gives /a/b.
		if(serviceFileRoot != null){
			if(serviceFileRoot.getAbsoluteFile().toString().contains("Plugin")){
				int length = serviceFileRoot.getAbsoluteFile().toString().indexOf("Plugin");
				return serviceFileRoot.getAbsoluteFile().toString().substring(0, length);
			}else{
				return serviceFileRoot.getAbsoluteFile().toString();
			}
		}
		return null;
	}
	
	private String updateLogDir() {
		String filePath = null;
		try{
			logDir = getLogDir(context);
			filePath = logDir + logDate;
		}catch (Exception e) {
			e.printStackTrace();
		}
        return filePath;
	}
	//get date
	private synchronized String formatDate(Object format) {
		Date date = new Date();
		DateFormat sdf = (DateFormat) format;
		return sdf.format(date);
	}

	private synchronized String getCurrentDate() {
		return formatDate(dateFormat);
	}
	public static String getLogDir(Context context){
		String appRootDir = getAppRootDir(context);
		if(appRootDir == null){
			return null;
		}
		return appRootDir + "/logs/";
	}

	public static FileLogger getInstance(Context cxt) {

		// Creation and init happen once. Later calls only replace the context, so logDate stays
		// the date of the first call.
		if (FileLogger.instance == null) {
			instance = new FileLogger();
			instance.context = cxt;
			instance.init();
		}
		instance.context = cxt;
			return instance;
	}

	public static String getSdCardPath() {
		return isSdCardMounted() ? Environment.getExternalStorageDirectory().getAbsolutePath() : null;
	}
	
	public static boolean hasLogContent() {
		synchronized (FileLogger.class) {
			File file = new File(logFilePath);
			// A file of three bytes or fewer counts as having no content.
			if (!file.exists() || file.length() <= 3) {
				return false;
			}			
		}
		return true;
	}
	
	/**
	 * 写入byte格式数据
	 */
	public static boolean appendBytes(String filePath, byte[] content) {
		try {
			// Opens in append mode. The stream is closed in finally even when write fails, and any
			// exception becomes a false return.
			FileOutputStream fout = new FileOutputStream(filePath, true);
			try {
				fout.write(content);
			} finally {
				fout.close();
			}
			return true;
		} catch (Exception e) {
			System.out.println(e.getMessage());
			return false;
		}
	}
	
	/**
	 * append
	 */
	public static void appendText(String filePath, String content) {
		try {
			byte[] bytes;
			// Encodes with the platform default charset.
			bytes = content.getBytes();
		    appendBytes(filePath, bytes);			
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
	}


	public static void writeLogFile(String logString) {
		File file = new File(logFilePath);
		// Makes missing parent folders and the file before appending. A failed create is only
		// printed, and the FileWriter below still tries to open the file.
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		try {
			FileWriter fileWriter;
			fileWriter = new FileWriter(file, true);
			BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
			try {
				bufferedWriter.write(logString);
			} finally {
				// Closing the BufferedWriter flushes it and also closes the wrapped FileWriter, so
				// the second close has nothing left to do.
				bufferedWriter.close();
				fileWriter.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	
	}

	public synchronized void enqueueLog(String eventData) {
		// Events are dropped silently until a non-null context has come in through getInstance.
		if (this.context ==null){
			return;
		}

		LogUtil.info("LogQueueService-----", eventData);

		String path = getSdCardPath();
		// Test-mode copy: one CRLF-terminated line per event, appended to a fixed file at the
		// external storage root.
		if (path != null && ServerUrls.testMode) {
			appendText(path + "/" +  "dadian_0817.txt", eventData + "\r\n");
		}

		logQueue.add(eventData);
		
		// First to check the log thread.
		if (!LogWriter.running) {
			new LogWriter().start();
		}
	}

	public void init() {
		// The date is set first because updateLogDir appends logDate to the directory.
		logDate = getCurrentDate();
		logFilePath = updateLogDir();
	}
	
}
