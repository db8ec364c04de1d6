/*
 * Checks that SSH_Auth builds a localhost session for the user held in a generated keystore. The
 * store holds an AES key, then the encrypted user name and encrypted RSA private key, hex-encoded
 * into a temp directory that property.folder points to.
 */
package com.weldanix.qa.awo.crypto;

import static org.junit.Assert.assertEquals;

import com.jcraft.jsch.JSch;
import com.jcraft.jsch.KeyPair;
import com.jcraft.jsch.Session;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class SSH_AuthTest {

	@Test
	public void getSessionIsForKeystoreUser() throws Exception{
		// These 16 bytes form an AES-128 key and are also written unencrypted at the start of the
		// store.
		byte[] aes = "0123456789abcdef".getBytes();
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aes, "AES"));
		ByteArrayOutputStream pem = new ByteArrayOutputStream();
		KeyPair.genKeyPair(new JSch(), KeyPair.RSA, 1024).writePrivateKey(pem);
		ByteArrayOutputStream store = new ByteArrayOutputStream();
		store.write(aes);
		store.write(cipher.doFinal("tester".getBytes()));
		store.write(cipher.doFinal(pem.toByteArray()));
		Path dir = Files.createTempDirectory("keystore");
		// Zero-padding to twice the byte count keeps leading zero bytes that the unsigned
		// BigInteger drops, e.g. a store starting 0x05 would otherwise print as 5.
		String hex = String.format("%0" + store.size() * 2 + "x", new BigInteger(1, store.toByteArray()));
		Files.write(dir.resolve("awo_auto.keystore"), hex.getBytes());
		System.setProperty("property.folder", dir.toString());
		Session session = SSH_Auth.getInstance().getSession("localhost");
		assertEquals("tester", session.getUserName());
		assertEquals("localhost", session.getHost());
		// Only a host was given, so the session keeps the default SSH port.
		assertEquals(22, session.getPort());
	}
}
