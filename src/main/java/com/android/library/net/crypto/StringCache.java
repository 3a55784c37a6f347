/*
 * Holds one lazily created, process-wide list of strings. getItems returns that list itself, so
 * callers add and remove entries directly.
 */
package com.android.library.net.crypto;

import java.util.ArrayList;
import java.util.List;

public class StringCache {
	
	private static StringCache instance = null;
	private List<String> items = new ArrayList<String>();
	private StringCache(){}
	public static StringCache getInstance(){
		if (instance == null) {
			instance = new StringCache();
		}
		return instance;
	}
	public List<String> getItems() {
		return items;
	}
	
}
