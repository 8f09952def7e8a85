package com.ibm.CORBA.ras;

/**
 * ORBRas holds the ORB's trace switch and its trace logger.
 */

public class ORBRas
{
	// set by the ORB that embeds this runtime
	public static boolean isTrcLogging = false;

	public static TraceLogger orbTrcLogger = new TraceLogger();
}
