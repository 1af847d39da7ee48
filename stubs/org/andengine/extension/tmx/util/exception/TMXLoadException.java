package org.andengine.extension.tmx.util.exception;

/** Stand-in for AndEngine's TMXLoadException. */
public class TMXLoadException extends Exception {
	public TMXLoadException(Throwable pThrowable) {
		super(pThrowable);
	}
}
