/*
 * An ImageView that shows a bitmap read from a local file, optionally after downloading that file
 * first. loadNetworkImage streams the URL into imgPath on an AsyncTask worker thread, and
 * onPostExecute, back on the UI thread, calls loadNativeImage once the download has returned its
 * path. loadNativeImage reads the whole file through getDataFromFile and decodes it with
 * bytesToBitmap. Either step yields null on failure, and the view then keeps its current image.
 */
package com.normenex.haerbin.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.normenex.haerbin.tools.NormenexAsyncTask;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class MyImageView extends ImageView{
	private Context mContext;

	public MyImageView(Context context) {
		super(context);
		mContext = context;
	}
	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}
	
	public void loadNativeImage(String imgPath){
		byte[] bytes = getDataFromFile(imgPath);
		Bitmap bitmap = bytesToBitmap(bytes);
		if(bitmap != null){
			this.setImageBitmap(bitmap);
		}
	}
	
	public void loadNetworkImage(String imgUrl,String imgPath){
		new NormenexAsyncTask() {
			@Override
			protected Object doInBackground(Object... params) {
				File imgFile = new File(imgPath);
				// imgPath must contain a directory part, because getParentFile() returns null for
				// a bare file name.
				imgFile.getParentFile().mkdirs();
				// an HTTP error throws before the file is opened
				try (InputStream is = new URL(imgUrl).openStream();
						FileOutputStream fos = new FileOutputStream(imgFile)) {
					byte[] buffer = new byte[4096];
					int len;
					while ((len = is.read(buffer)) != -1) {
						fos.write(buffer, 0, len);
					}
					// A non-null result tells onPostExecute that the file was written completely.
					return imgPath;
				} catch (IOException e) {
					e.printStackTrace();
					return null;
				}
			}

			@Override
			protected void onPostExecute(Object result) {
				if (result != null) {
					// The image is read back from disk rather than passed along in memory, so what
					// is shown is exactly what was saved to imgPath.
					loadNativeImage(imgPath);
				}
			}
		}.execute();
	}

	/**
	 * 从文件中读取数据流
	 * 
	 * @param String
	 *            fileLocation 文件的路径
	 * @return byte[] 文件的二进制数据流
	 */
	public static byte[] getDataFromFile(String fileLocation) {
		byte[] data = null;
		File getFile = new File(fileLocation);
		FileInputStream fis;

		try {
			fis = new FileInputStream(getFile);
			// A length of 0, as for an empty file, leaves data null, so empty files return null
			// just as missing ones do.
			int fileSize = (int) getFile.length();
			try {
				if (fis != null && fileSize != 0) {
					data = new byte[fileSize];

					try {
						// readFully keeps reading until the array is full, and throws EOFException
						// if the file turns out shorter than the recorded length, which resets
						// data to null.
						new DataInputStream(fis).readFully(data);
					} catch (IOException e) {
						data = null;
						e.printStackTrace();
					}
				}
			} finally {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (FileNotFoundException e1) {
			data = null;
		}

		return data;
	}

	/**
	 * 将二进制数据流转化成为Bitmap
	 * 
	 * @param byte[] bitmapBytes 二进制数据流
	 * @return Bitmap 位图
	 */
	public static Bitmap bytesToBitmap(byte[] bitmapBytes) {
		Bitmap bm = null;
		if (bitmapBytes != null && bitmapBytes.length != 0) {
			try {
				bm = BitmapFactory.decodeByteArray(bitmapBytes, 0,
						bitmapBytes.length);
			} catch (OutOfMemoryError e) {
				// A decode that runs out of memory returns null instead of crashing. System.gc()
				// only requests a collection.
				System.gc();
				bm = null;
				e.printStackTrace();
			}
		}
		return bm;
	}
}
