/*
 * Loads the keystore file from the configured property folder once, at class load, and hands out
 * its bytes.
 */
package com.weldanix.qa.awo.crypto;

import com.weldanix.qa.testapi.util.FileUtil;
import com.weldanix.qa.testapi.util.TestProperty;

public class KeyStore {

	private static String key;
	
	static{
		// Stays empty if the read fails, which SSH_Auth then rejects as an invalid key.
		key = "";
		try{
			key = FileUtil.read(TestProperty.getProperty("property.folder")+"/awo_auto.keystore");
		}
		catch(Exception e){}
	}
	
	public static byte[] getKey(){
		return key.getBytes();
	}
	
}
