/*
 * Opens an SSH session to the host named by the first argument, using SSH_Auth credentials, checks
 * its host key against known_hosts, prints the login user and disconnects.
 */
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;
import com.weldanix.qa.awo.crypto.SSH_Auth;

public class Example {

	public static void main(String[] args) throws Exception{
		Session session = SSH_Auth.getInstance().getSession(args[0]);
		JSch jsch = new JSch();
		jsch.setKnownHosts("~/.ssh/known_hosts");
		session.setHostKeyRepository(jsch.getHostKeyRepository());
		session.connect();
		System.out.println("Logged in to " + args[0] + " as " + session.getUserName());
		session.disconnect();
	}
}
