/*
 * Reads a named JVM system property, giving null when it is unset.
 */
package com.weldanix.qa.testapi.util;

public class TestProperty {

	public static String getProperty(String name){
		return System.getProperty(name);
	}
}
