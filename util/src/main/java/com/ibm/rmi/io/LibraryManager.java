package com.ibm.rmi.io;

/**
 * LibraryManager loads the ORB's native library.
 */

public class LibraryManager
{
	public static final String LIBRARY_NAME = "orb";

	/**
	 * Returns true when the native library is loaded, false when it
	 * is not on java.library.path.
	 */
	public static boolean load()
	{
		try {
			System.loadLibrary(LIBRARY_NAME);
			return true;
		} catch (UnsatisfiedLinkError e) {
			return false;
		}
	}
}
