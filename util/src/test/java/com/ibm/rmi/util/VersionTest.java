/*
 * Exercises the ORB Version class and its partner-version rule. withErr and withProperty swap
 * System.err or a system property around one job and restore it in finally, so each test leaves
 * the JVM's shared state as it found it.
 */
package com.ibm.rmi.util;

import static org.junit.Assert.*;

import com.ibm.CORBA.ras.ORBRas;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INITIALIZE;

public class VersionTest
{
	/**
	 * Each withErr call in the same test appends here rather than replacing earlier output.
	 */
	private final ByteArrayOutputStream err = new ByteArrayOutputStream();

	// runs the job with System.err captured in err
	private void withErr(Runnable job)
	{
		PrintStream old = System.err;
		System.setErr(new PrintStream(err, true));
		try {
			job.run();
		} finally {
			System.setErr(old);
		}
	}

	private static void withProperty(String name, String value, Runnable job)
	{
		String old = System.getProperty(name);
		System.setProperty(name, value);
		try {
			job.run();
		} finally {
			// A property that was absent is cleared rather than set, since setProperty rejects a
			// null value.
			if (old == null)
				System.clearProperty(name);
			else
				System.setProperty(name, old);
		}
	}

	@Test
	public void mainPrintsBanner()
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			Version.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		// Major 6144 prints in hex as 1800, and minor 0 prints in decimal.
		assertEquals(Version.FULL + " version 1800:0", out.toString().trim());
	}

	@Test
	public void asStringWithoutNativeLibrary()
	{
		assertTrue(Version.asString().endsWith(" native library unavailable"));
	}

	@Test
	public void logVersionsOnlyWhileTracing()
	{
		withErr(Version::logVersions);
		// With tracing off nothing is written and fullversion stays uncached, so the traced call
		// below reads test-jdk.
		assertEquals("", err.toString());
		ORBRas.isTrcLogging = true;
		try {
			withProperty("java.fullversion", "test-jdk", () -> withErr(Version::logVersions));
		} finally {
			ORBRas.isTrcLogging = false;
		}
		String[] lines = err.toString().split("\\R");
		assertEquals(2, lines.length);
		assertTrue(lines[0].endsWith("logVersions:118 " + Version.FULL));
		assertTrue(lines[1].endsWith("logVersions:125 test-jdk"));
	}

	@Test
	public void checkVersions()
	{
		Version.checkVersions();
		// Base version 1.3 is below 1.4 while major 6144 exceeds 0x14, so the 1.4 ORB with 1.3 JDK
		// mismatch fires.
		withProperty("java.version", "1.3.1", () -> withErr(() -> {
			try {
				Version.checkVersions();
				fail();
			} catch (INITIALIZE e) {
				assertEquals(1229124869, e.minor);
				assertEquals(CompletionStatus.COMPLETED_NO, e.completed);
			}
		}));
		assertTrue(err.toString().startsWith("Cannot use a 1.4.x ORB with a 1.3.x JDK"));
		assertTrue(err.toString().contains("checkVersions:161"));
		// Base x.y fails to parse before the try, so NumberFormatException escapes unwrapped.
		withProperty("java.version", "x.y.z", () -> assertThrows(NumberFormatException.class, Version::checkVersions));
	}

	@Test
	public void orb14Rule()
	{
		assertFalse(PartnerVersionUtil.isORB14OrGreater((short)0x13, (short)9));
		assertTrue(PartnerVersionUtil.isORB14OrGreater((short)0x14, (short)0));
		assertTrue(PartnerVersionUtil.isORB14OrGreater((short)6144, (short)0));
	}
}
