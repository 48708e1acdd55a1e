/*
 * An AsyncTask with all-Object type parameters whose default background step just returns null.
 */
package com.normenex.haerbin.tools;

import android.os.AsyncTask;

public class NormenexAsyncTask  extends AsyncTask<Object, Object, Object>{

	@Override
	protected Object doInBackground(Object... params) {
		return null;
	}

}
