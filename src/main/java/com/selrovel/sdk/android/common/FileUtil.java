package com.selrovel.sdk.android.common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import android.util.Log;

public class FileUtil {

	/**
	 * Appends the text in UTF-8, making the file's missing folders first. A failure is logged.
	 */
	public static void appendStringToFile(String text, File file) {
		OutputStream out = null;
		try {
			File parent = file.getParentFile();
			if (parent != null) {
				parent.mkdirs();
			}
			out = new FileOutputStream(file, true);
			out.write(text.getBytes("UTF-8"));
		} catch (IOException e) {
			Log.e("FileUtil", "Could not append to " + file, e);
		} finally {
			IOUtils.close(out);
		}
	}
}
