/*
 * Reports this tool's fixed build string and major version, and on class load probes an optional
 * runtime Version class for its build level and major version; callers then ask whether that
 * runtime loaded and whether the majors match.
 */
package com.ibm.tools.rmic.iiop;

public class Version
{
	public static final String PROJECT_NAME = "IBM Compiler for RMI over IIOP";
	public static final String BUILD = getBuildId();
	/**
	 * Static initialisers run in textual order, so BUILD is already set here.
	 */
	public static final String FULL = PROJECT_NAME + " build " + BUILD;

	private static String runtimeBuildLevel;
	private static short runtimeVersionMajor = 0;

	private static short inlineVersionMajor = 6144;

	static {
		try {
			// If the class is absent, runtimeBuildLevel stays null and runtimeIsLoadable returns
			// false.
			Class.forName("com.ibm.rmi.util.Version");
			try {
			runtimeBuildLevel = com.ibm.rmi.util.Version.getBuildLevel();
			} catch (java.lang.NoSuchMethodError nsme) {
				// the runtime Version class is present but has no getBuildLevel()
				runtimeBuildLevel = "unknown";
			}
			try {
				// If this method is missing, the major stays 0, so the compatibility check fails.
				runtimeVersionMajor = com.ibm.rmi.util.Version.getVersionMajor();
			} catch (java.lang.NoSuchMethodError nsme) {};
		} catch (ClassNotFoundException cnfe) {
			runtimeBuildLevel = null;
		}
	}

	private static String getBuildId()
	{
		return "orb80-20230428.00";
	}

	public static String asString()
	{
		return FULL;
	}

	public static String getBuildLevel()
	{
		return BUILD;
	}

	public static String getRuntimeBuildLevel()
	{
		return runtimeBuildLevel;
	}

	public static boolean runtimeIsLoadable()
	{
		return runtimeBuildLevel != null;
	}

	public static boolean runtimeAndToolsAreCompatible()
	{
		return runtimeVersionMajor == inlineVersionMajor;
	}

	public static short getVersionMajor()
	{
		return inlineVersionMajor;
	}

	public static short getRuntimeVersionMajor()
	{
		return runtimeVersionMajor;
	}

	// prints the full version string
	public static void main(String[] args)
	{
		System.out.println(FULL);
	}
}
