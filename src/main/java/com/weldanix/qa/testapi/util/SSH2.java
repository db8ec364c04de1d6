/*
 * Declares the contract for obtaining a JSch Session for a host name.
 */
package com.weldanix.qa.testapi.util;

import com.jcraft.jsch.Session;

public class SSH2 {

	public interface Auth{
		Session getSession(String host);
	}
}
