/*
 * Provides SSH sessions from a single lazily created instance. Key text from KeyStore is
 * hex-decoded once at construction; each getSession call AES-decrypts the private key and user
 * name from it, registers the key with JSch and connects on port 22.
 */
package com.weldanix.qa.awo.crypto;

import com.weldanix.qa.testapi.util.SSH2;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class SSH_Auth implements SSH2.Auth{

	private static SSH_Auth _instance=null;
	
	private JSch ssh;
	private byte[] key;
	
	private SSH_Auth(byte[] key){
		ssh = new JSch();
		this.key = convert(key);
	}
	
	public static SSH_Auth getInstance(){
		if (_instance == null)_instance = new SSH_Auth(KeyStore.getKey());
		return _instance;
	}
	
	@Override
	public Session getSession(String host) {
		try{
			if (key.length < 1) throw new RuntimeException("Failed to get session due to invalid key!");
			// Key layout: bytes 0-15 AES key, 16-31 encrypted user name, 32 onward encrypted private key
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOfRange(key, 0, 16),"AES"));
			// Decrypts 896 bytes (128 * 7) from offset 32, so the decoded key must hold at least
			// 928 bytes.
			ssh.addIdentity("autotest", cipher.doFinal(key, 32, 128 * 7), null, null);
			return ssh.getSession(new String(cipher.doFinal(key, 16, 16)), host, 22);
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}

	
	private byte[] convert(byte[] src){
		// Each pair of hex characters yields one byte, e.g. "4a" becomes 0x4A; an odd trailing
		// character is dropped.
		byte[] newByte = new byte[src.length / 2];
		for (int i = 0; i < newByte.length;i++)
			newByte[i] = (byte)Integer.parseInt(new String(src, 2*i, 2), 16);
		return newByte;
	}
}
