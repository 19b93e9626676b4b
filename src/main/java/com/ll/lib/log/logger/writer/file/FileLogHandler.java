/*
 * Handler running on the given looper that receives messages whose what is a level and whose obj
 * is the text, as the handler-based writers send them. Levels 1 to 9 are appended to logs.txt in
 * the directory, which is rotated into full_N.txt files once it reaches 150 KB. Any rotated files
 * are then mailed through EmailHelper and deleted. Code 9999 instead mails the message text
 * directly as an exception report.
 */
package com.ll.lib.log.logger.writer.file;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ll.lib.log.EmailHelper;
import com.ll.lib.log.logger.LogUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;

public class FileLogHandler extends Handler {

	private final String directory;
	private final Context context;
	private final EmailHelper callback;

	public FileLogHandler(Looper looper, String directory, Context context, EmailHelper callback) {
		super(looper);
		this.directory = directory;
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void handleMessage(Message msg) {
		int level = msg.what;
		String message = (String) msg.obj;
		// Android log levels run from 2 to 7, so this range covers them; any other code except
		// 9999 is ignored.
		if (level > 0 && level < 10) {
			File file = writeToFile(message);
			uploadFullLogs(context, file, callback);
		} else if (level == 9999 && callback != null) {
			String appName = "NUll";
			if (context != null) {
				appName = LogUtils.appName(context) + "_ex_" + LogUtils.appVersion(context);
			}
			callback.sendMail(appName, message);
		}
	}

	/**
	 * Returns the folder rather than the log file so uploadFullLogs can scan it for rotated files;
	 * it returns null when storage is unmounted, the directory is unset, or writing fails.
	 */
	private File writeToFile(String message) {
		FileWriter writer = null;
		try {
			if (LogUtils.isSdCardMounted() && directory != null) {
				File folder = new File(directory);
				File file = new File(folder, "logs.txt");
				// Rotation runs before appending, so after a rename the current message starts a
				// fresh logs.txt.
				rotateIfNeeded(folder, file);
				writer = new FileWriter(file, true);
				writer.append(message);
				writer.flush();
				writer.close();

				return folder;
			}
		} catch (IOException e) {
			if (writer != null) {
				try {
					writer.flush();
					writer.close();
				} catch (IOException ignored) {

				}
			}
		}
		return null;
	}

	private void uploadFullLogs(Context context, File dir, EmailHelper callback) {
		if (callback != null && callback.isConfigured()
				&& dir != null && dir.exists()) {
			String[] names = dir.list();
			// A folder holding only logs.txt has nothing rotated yet, so there is nothing to
			// upload.
			if (names == null || names.length <= 1) return;
			String[] fullFiles = dir.list(new FilenameFilter() {
				@Override
				public boolean accept(File dir, String name) {
					return name.startsWith("full");
				}
			});

			if (fullFiles.length > 0) {
				String index = dir.getAbsolutePath();
				if (TextUtils.isEmpty(index)) return;
				for (int i = 0; i < fullFiles.length; i++) {
					if (fullFiles[i] != null) {
						// Turns the bare names into absolute paths, used both as mail attachments
						// and for the deletes that follow.
						fullFiles[i] = index + File.separator + fullFiles[i];
					}
				}
				String appName = "NUll";
				if (context != null) {
					appName = LogUtils.appName(context) + "_full_" + LogUtils.appVersion(context);
				}
				callback.sendMailWithFiles(appName, fullFiles);
				// delete the attachment files once sent
				for (String fullFile : fullFiles) {
					if (fullFile != null) {
						File f = new File(fullFile);
						if (f.exists()) {
							f.delete();
						}
					}
				}
			}
		}
	}

	private void rotateIfNeeded(File folder, File currentFile) {
		long length = 0;
		if (currentFile != null && currentFile.exists()) {
			length = currentFile.length();
		}
		// The limit is 150 KB, which is 153600 bytes: a 153600-byte logs.txt is rotated, but a
		// 153599-byte one is not.
		if (length < 1024 * 150) {
			// no need for rotation just yet
			return;
		}

		currentFile.renameTo(nextRotatedFile(folder));
	}

	private File nextRotatedFile(File folder) {
		// Picks the lowest unused index: with full_0.txt and full_1.txt present it returns
		// full_2.txt, and with only full_1.txt present it returns full_0.txt.
		File file = new File(folder, String.format("%s_%s.txt", "full", 0));
		int fileNumber = 0;
		while (file.exists()) {
			fileNumber++;
			file = new File(folder, String.format("%s_%s.txt", "full", fileNumber));
		}

		return file;
	}

}
