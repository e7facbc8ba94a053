/*
 * Appends timestamped debug and error entries to a log file through FileUtil.appendStringToFile.
 * The two-argument variants write to a fixed .log path under the external storage directory, and
 * the three-argument variants take the file from the caller. Debug output is skipped while
 * debug_abled is false; error output is written regardless.
 */
package com.selrovel.sdk.android.support;

import android.os.Environment;

import com.selrovel.sdk.android.common.FileUtil;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

public class FileLogUtils {

	/**
	 * Public mutable switch, checked at the start of each debug overload; neither error overload
	 * reads it.
	 */
	public static boolean debug_abled = true;
	
	public static void debug(String name,String msg) {
		if(!debug_abled) return;
		File errPath = new File(Environment.getExternalStorageDirectory(),"/Android/data/com.alibaba.android.babylon/cache/.log") ;	
		doDebug(errPath,"Debug : " + name, msg);
	}
	public static void debug(File errPath,String name,String msg) {
		if(!debug_abled) return;
		doDebug(errPath,"Debug : " + name, msg);
	}

	public static void error(String name,Throwable throwable) {
		File errPath = new File(Environment.getExternalStorageDirectory(),"/Android/data/com.alibaba.android.babylon/cache/.log") ;	
		error(errPath,name,throwable);
	}
	
	public static void error(File errPath,String name,Throwable throwable) {
		StringWriter strWriter = new StringWriter();
		// With a null throwable the entry is still written, with an empty body below its header.
		if(throwable != null)   
			throwable.printStackTrace(new PrintWriter(strWriter));
		writeError(errPath,"Error : " + name, strWriter.toString());  
	}

	private static void doDebug(File errPath,String name,String content){
		FileUtil.appendStringToFile("--" + name + " [" + new Date().toLocaleString()  + "] : "  + "--  " + content + "\n",errPath);
	}
	
	private static void writeError(File errPath,String name,String content){
		// Error entries begin with a blank line and a dashed separator, so a multi-line stack
		// trace stands apart from the single-line debug entries.
		FileUtil.appendStringToFile("\n--" + name + " [" + new Date().toLocaleString()  + "] : "  + "--\n--------------------------------------------------------------------------------------\n" + content + "\n",errPath);
	}
}
