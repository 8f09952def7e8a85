/*
 * Builds this ORB's version strings and checks the ORB's release line against the running JDK. The
 * static strings are fixed when the class loads, and PARTNER_VERSION joins the major number in hex
 * with the minor number in decimal. checkVersions reads java.version under a privileged action,
 * cuts it to major.minor and throws INITIALIZE when ORB and JDK lines disagree. logVersions
 * fetches java.fullversion once, keeps it, and traces it only while trace logging is on.
 */
package com.ibm.rmi.util;

import com.ibm.CORBA.ras.ORBRas;
import com.ibm.rmi.io.LibraryManager;

import java.security.AccessController;
import java.security.PrivilegedAction;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INITIALIZE;

/**
 * Version is the core ORB class which maintains information
 * about the current ORB build.
 * See #asString for the version string.
 */

public class Version
{
    public final static String PROJECT_NAME = "IBM Java ORB";
    public final static String BUILD = "cx390131-20051021";
    public final static String FULL = PROJECT_NAME + " build " + BUILD 
	+ " (SR9) ";
    /**
     * Major 20 with minor 3 gives "14:3".
     */
    public final static String PARTNER_VERSION = 
	Integer.toHexString(getVersionMajor()) + ":" + getVersionMinor();

    /**
     * FULL already ends in a space, so MAIN has two spaces before "version".
     */
    public final static String MAIN = FULL + " version " + PARTNER_VERSION;
	
    public static String asString()
    {
        // The suffix follows the boolean returned by LibraryManager.load().
        if(LibraryManager.load())
	    return FULL + " using native library";
        else
	    return FULL + " native library unavailable";
    }

    public static String getBuildLevel()
    {
	return BUILD;
    }


    public static short getVersionMajor(){
	return PartnerVersionUtil.getORB_MAJOR();
    }
    
    public static short getVersionMinor(){
	return PartnerVersionUtil.getORB_MINOR();
    }

    private static String getBaseversion()
    {
	String version = (String)AccessController.doPrivileged(
	     new PrivilegedAction() {
		 public Object run() {
		     return System.getProperty("java.version");
		 }
	     });
	
	// Remove minor micro version info
	return version.substring(0, 
				 version.indexOf('.', 
						 version.indexOf('.') + 1));
    }

    private static String fullversion = null;
    private static String getFullversion()
    {
	return (String)AccessController.doPrivileged(
	     new PrivilegedAction() {
		 public Object run() {
		     return System.getProperty("java.fullversion");
		 }
	     });
    }

    public static void logVersions()
    {
	String thisClassName = "com.ibm.rmi.util.Version";
	if (ORBRas.isTrcLogging) {
	    // The cached value is fetched on the first call made while trace logging is on, then
	    // reused.
	    if (fullversion == null)
		fullversion = getFullversion();
	    ORBRas.orbTrcLogger.trace(8208L, thisClassName, "logVersions:118", 
		       FULL); 
	    ORBRas.orbTrcLogger.trace(8208L, thisClassName, "logVersions:125", 
		       fullversion);
	}
    }

    /**
     * Check that the ORB and JDK versions match.
     */
    public static void checkVersions()
    {
	String thisClassName = "com.ibm.rmi.util.Version";
	String baseversion = getBaseversion();
	short orbMajor = getVersionMajor();
	short orbMinor = getVersionMinor();
	String message = "";
	// This parse sits outside the try, so a parse failure is not turned into INITIALIZE.
	double jdkVersion = Double.valueOf(baseversion).doubleValue();
	try {
	    if (!PartnerVersionUtil.isORB14OrGreater(orbMajor, orbMinor)
		&& (jdkVersion >= 1.4)) {
		message = "Cannot use a 1.3.x ORB with a 1.4.x JDK";
		System.err.println(message);
		throw new Exception(message);
	    }
	    if (PartnerVersionUtil.isORB14OrGreater(orbMajor, orbMinor)
	       && (jdkVersion < 1.4)) {
		message = "Cannot use a 1.4.x ORB with a 1.3.x JDK";
		System.err.println(message);
		throw new Exception(message);
	    }
	} catch(Exception e) {
	    ORBRas.orbTrcLogger.exception(4104L, thisClassName, "checkVersions:161", e);
	    throw new INITIALIZE(e.toString(),
				  1229124869, CompletionStatus.COMPLETED_NO);
	}
    }

    public static void main(String[] args)
    {
        System.out.println(MAIN);
    }
}
