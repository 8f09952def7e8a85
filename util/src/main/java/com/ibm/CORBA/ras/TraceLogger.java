package com.ibm.CORBA.ras;

/**
 * TraceLogger writes one line a record to System.err: the type, the
 * class name and the method tag, then the text or the exception.
 */

public class TraceLogger
{
	public void trace(long type, String className, String methodName, String text)
	{
		System.err.println(type + " " + className + " " + methodName + " " + text);
	}

	public void exception(long type, String className, String methodName, Throwable e)
	{
		trace(type, className, methodName, String.valueOf(e));
	}
}
