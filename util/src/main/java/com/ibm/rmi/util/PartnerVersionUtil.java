package com.ibm.rmi.util;

/**
 * PartnerVersionUtil holds this build's ORB partner version and
 * the rules that compare partner versions.
 */

public class PartnerVersionUtil
{
	private static final short ORB_MAJOR = 6144;
	private static final short ORB_MINOR = 0;

	// partner version of the first 1.4 ORB
	private static final short ORB14_MAJOR = 0x14;
	private static final short ORB14_MINOR = 0;

	public static short getORB_MAJOR()
	{
		return ORB_MAJOR;
	}

	public static short getORB_MINOR()
	{
		return ORB_MINOR;
	}

	public static boolean isORB14OrGreater(short major, short minor)
	{
		if (major != ORB14_MAJOR)
			return major > ORB14_MAJOR;
		return minor >= ORB14_MINOR;
	}
}
