/*
 * Reads a whole file as text, wrapping any read failure in an unchecked exception.
 */
package com.weldanix.qa.testapi.util;

import java.nio.file.Files;
import java.nio.file.Paths;

public class FileUtil {

	public static String read(String path){
		try{
			return new String(Files.readAllBytes(Paths.get(path)));
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}
}
