/*
 * Checks the tools Version class. main's output is captured by swapping System.out and compared
 * with FULL. The static probe of the runtime Version class is expected to find a runtime whose
 * major matches the tools' own.
 */
package com.ibm.tools.rmic.iiop;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class VersionTest
{
	@Test
	public void mainPrintsFull()
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			Version.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		assertEquals(Version.FULL, out.toString().trim());
		assertTrue(Version.FULL.endsWith(" build orb80-20230428.00"));
	}

	@Test
	public void findsCompatibleRuntime()
	{
		assertTrue(Version.runtimeIsLoadable());
		assertEquals(com.ibm.rmi.util.Version.BUILD, Version.getRuntimeBuildLevel());
		// 6144 equals the tools' inline major, so the compatibility check that follows must hold.
		assertEquals(6144, Version.getRuntimeVersionMajor());
		assertTrue(Version.runtimeAndToolsAreCompatible());
	}
}
