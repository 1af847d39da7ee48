package com.galbetia.allprincesses;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
