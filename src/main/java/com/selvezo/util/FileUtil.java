package com.selvezo.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.util.Locale;

/**
 * Files of the app's folders: text, serialized objects, sizes and deletion.
 */
public class FileUtil {

	public static String readStream(InputStream in, String charset) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int read;
		try {
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
		} finally {
			in.close();
		}
		return out.toString(charset);
	}

	/** The file's text, or null when it cannot be read. */
	public static String readFile(File file, String charset) {
		try {
			return readStream(new FileInputStream(file), charset);
		} catch (IOException e) {
			return null;
		}
	}

	/** Writes text to the path, making its folder first. */
	public static void saveString(String text, String path) {
		File file = new File(path);
		file.getParentFile().mkdirs();
		try {
			OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
			try {
				writer.write(text);
			} finally {
				writer.close();
			}
		} catch (IOException e) {
			Logger.errorWithTag("", "write failed " + path);
		}
	}

	public static void writeObject(Object object, String path) {
		File file = new File(path);
		file.getParentFile().mkdirs();
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
			try {
				out.writeObject(object);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			Logger.errorWithTag("", "write failed " + path);
		}
	}

	/** The object stored in the file, or null when there is none. */
	public static Object readObject(File file) {
		try {
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
			try {
				return in.readObject();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}

	/** Deletes a file or a folder with all it holds. */
	public static void delete2(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete2(child);
			}
		}
		file.delete();
	}

	private static long size(File file) {
		File[] children = file.listFiles();
		if (children == null) {
			return file.length();
		}
		long total = 0;
		for (File child : children) {
			total += size(child);
		}
		return total;
	}

	/** The size of a file or folder as text, for example "1.50M". */
	public static String getSizeText(File file) {
		long bytes = size(file);
		if (bytes < 1024) {
			return bytes + "B";
		}
		if (bytes < 1024 * 1024) {
			return String.format(Locale.US, "%.2fK", bytes / 1024f);
		}
		return String.format(Locale.US, "%.2fM", bytes / (1024f * 1024f));
	}

	/** Full-width letters, digits and spaces become their half-width forms. */
	public static String toHalfWidth(String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			if (chars[i] == '\u3000') {
				chars[i] = ' ';
			} else if (chars[i] > '\uFF00' && chars[i] < '\uFF5F') {
				chars[i] = (char) (chars[i] - 65248);
			}
		}
		return new String(chars);
	}
}
