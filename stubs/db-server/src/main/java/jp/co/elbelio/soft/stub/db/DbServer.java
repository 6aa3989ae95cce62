/*
 * Stand-in for the database server that the JDBC driver of 001_JDBC talks to. It listens on
 * 127.0.0.1, takes the CONNECT the driver sends to the service port (PDSERVICEGRP/PDSERVICEPORT,
 * so the name-service lookups are not served), connects back to the listener the CONNECT header
 * names, answers there and closes the first socket, as CltRpc.rpc1stCall expects. All later
 * requests come on that second socket and are answered by DbSession, which hands the SQL to an
 * embedded H2 database. The accepted user and password are settings of this server; H2 itself
 * checks them. The same port serves the direct calls (CltConnect.callServerDirect) with which the
 * driver's XA resource lists and ends prepared branches of any connection, when the client's
 * name port (PDNAMEPORT) names it.
 */
package jp.co.elbelio.soft.stub.db;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DbServer {

	/** Offsets in the CONNECT request (setPrcHeader case 13 and setPrmCONNECT). */
	static final int CNCT_TAG = 468, CNCT_USER = 506, CNCT_PASSWORD = 536, CALLERS_ADDR = 220, CALLERS_PORT = 226;
	/** Size of the RPC header put before the CONNECT reply body; rpc1stCall skips it by the int at 44. */
	static final int RPC_HEAD = 240;
	/** Code at 12 of a direct call (CltRpc.rpcSyetemCall), whose data starts at 108. */
	static final int DIRECT_CALL = 2228245, DIRECT_DATA = 108;
	/** A recover reply: 44-byte head, then up to 30 branches of 140 bytes (PrdbXAResource.recover). */
	static final int RECOVER_HEAD = 44, RECOVER_XID = 140, RECOVER_MAX = 30;
	/** XAResource.TMSTARTRSCAN and the XA codes the direct calls answer with. */
	static final int TMSTARTRSCAN = 0x01000000, XAER_NOTA = -4, XAER_RMERR = -3;

	final String m_user;
	final String m_dbUrl;
	private final ServerSocket m_listener;
	private final Set<Socket> m_sockets = ConcurrentHashMap.newKeySet();
	private Connection m_admin;

	/**
	 * @param port port on 127.0.0.1, 0 for a free one
	 * @param user user the driver must send (it sends the user upper-cased unless quoted)
	 * @param password password the driver must send (upper-cased unless quoted)
	 * @param dbUrl H2 URL of the database
	 */
	public DbServer(int port, String user, String password, String dbUrl) throws IOException, SQLException {
		m_user = user;
		m_dbUrl = dbUrl;
		m_admin = DriverManager.getConnection(dbUrl, "SA", "");
		try (Statement st = m_admin.createStatement()) {
			st.execute("CREATE USER IF NOT EXISTS \"" + user + "\" PASSWORD '" + password.replace("'", "''") + "' ADMIN");
			st.execute("CREATE SCHEMA IF NOT EXISTS \"" + user + "\" AUTHORIZATION \"" + user + "\"");
			DbSession.createCatalog(st);
		}
		m_listener = new ServerSocket();
		m_listener.setReuseAddress(true);
		m_listener.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
	}

	public int getPort() {
		return m_listener.getLocalPort();
	}

	public void start() {
		Thread t = new Thread(this::acceptLoop, "db-server-" + getPort());
		t.setDaemon(true);
		t.start();
	}

	public void stop() throws IOException, SQLException {
		m_listener.close();
		for (Socket s : m_sockets) {
			s.close();
		}
		try (Statement st = m_admin.createStatement()) {
			st.execute("SHUTDOWN");
		} catch (SQLException e) {
			// already down
		}
		m_admin.close();
	}

	private void acceptLoop() {
		while (!m_listener.isClosed()) {
			try {
				Socket s = m_listener.accept();
				Thread t = new Thread(() -> serve(s), "db-session");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				// listener closed
			}
		}
	}

	/** One client connection: CONNECT on the first socket, everything else on the one back. */
	private void serve(Socket first) {
		m_sockets.add(first);
		Socket back = null;
		DbSession session = null;
		try {
			byte[] req = readFrame(first.getInputStream());
			if (req != null && req.length >= DIRECT_DATA + 4 && getInt(req, 12) == DIRECT_CALL) {
				directCall(first, req);
				return;
			}
			if (req == null || req.length < CNCT_PASSWORD + 30
					|| !"*RB CNCT".equals(new String(req, CNCT_TAG, 8, "ISO-8859-1"))) {
				return;
			}
			byte[] addr = new byte[4];
			System.arraycopy(req, CALLERS_ADDR, addr, 0, 4);
			int port = ((req[CALLERS_PORT] & 0xff) << 8) | (req[CALLERS_PORT + 1] & 0xff);
			back = new Socket(InetAddress.getByAddress(addr), port);
			m_sockets.add(back);
			session = new DbSession(this);
			byte[] body = session.connect(complemented(req, CNCT_USER), complemented(req, CNCT_PASSWORD));
			byte[] reply = new byte[12 + RPC_HEAD + body.length];
			reply[3] = (byte) 0x80;
			putInt(reply, 4, RPC_HEAD + body.length);
			putInt(reply, 44, RPC_HEAD);
			System.arraycopy(body, 0, reply, 12 + RPC_HEAD, body.length);
			back.getOutputStream().write(reply);
			first.close();
			if (!session.isConnected()) {
				return;
			}
			InputStream in = back.getInputStream();
			OutputStream out = back.getOutputStream();
			for (;;) {
				byte[] frame = readFrame(in);
				if (frame == null) {
					return;
				}
				byte[] answer = session.handle(frame);
				if (answer == null) {
					return;
				}
				// one write: the driver reads the TACT header only from a read that brings more than it
				byte[] tact = new byte[12 + answer.length];
				tact[2] = (byte) (session.isConnected() ? 0 : 1);
				tact[3] = (byte) 0x80;
				putInt(tact, 4, answer.length);
				System.arraycopy(answer, 0, tact, 12, answer.length);
				out.write(tact);
				out.flush();
				if (!session.isConnected()) {
					return;
				}
			}
		} catch (IOException e) {
			// the client went away
		} finally {
			if (session != null) {
				session.close();
			}
			close(first);
			close(back);
		}
	}

	private void close(Socket s) {
		if (s != null) {
			m_sockets.remove(s);
			try {
				s.close();
			} catch (IOException e) {
				// nothing left to do
			}
		}
	}

	/** Reads the 12-byte TACT header and the length it gives; null at end of stream. */
	static byte[] readFrame(InputStream in) throws IOException {
		DataInputStream din = new DataInputStream(in);
		byte[] head = new byte[12];
		try {
			din.readFully(head);
		} catch (EOFException e) {
			return null;
		}
		int len = ((head[4] & 0xff) << 24) | ((head[5] & 0xff) << 16) | ((head[6] & 0xff) << 8) | (head[7] & 0xff);
		byte[] frame = new byte[12 + len];
		System.arraycopy(head, 0, frame, 0, 12);
		din.readFully(frame, 12, len);
		return frame;
	}

	/** The user and password go as complemented bytes padded to 30 with complemented blanks. */
	static String complemented(byte[] b, int off) throws IOException {
		byte[] s = new byte[30];
		for (int i = 0; i < 30; i++) {
			s[i] = (byte) ~b[off + i];
		}
		return new String(s, "UTF-8").trim();
	}

	/**
	 * A direct call of the XA resource (PrdbXAResource.createTelegram): "RC" lists the prepared
	 * branches, "CM" and "RO" commit and roll one back, "WA" tells that it is done. The answer,
	 * behind a 96-byte head, goes back on the same socket or to the listener whose port comes at 0.
	 */
	private void directCall(Socket first, byte[] req) throws IOException {
		byte[] data = Arrays.copyOfRange(req, DIRECT_DATA, req.length);
		byte[] answer = new byte[RECOVER_HEAD + RECOVER_MAX * RECOVER_XID];
		String kind = new String(data, 0, 2, "ISO-8859-1");
		synchronized (m_admin) {
			try (Statement st = m_admin.createStatement()) {
				if ("RC".equals(kind)) {
					List<byte[]> xids = new ArrayList<>();
					try (ResultSet rs = st.executeQuery("SELECT TRANSACTION_NAME FROM INFORMATION_SCHEMA.IN_DOUBT"
							+ " WHERE TRANSACTION_NAME LIKE 'XA\\_%\\_%\\_%' ORDER BY TRANSACTION_NAME")) {
						while (rs.next()) {
							xids.add(xid(rs.getString(1)));
						}
					}
					// a scan goes on from where the last block ended (rel_c, sent back at 156)
					int from = getInt(data, 148) == TMSTARTRSCAN ? 0 : getInt(data, 156);
					int count = Math.max(0, Math.min(Math.min(getInt(data, 144), RECOVER_MAX), xids.size() - from));
					for (int i = 0; i < count; i++) {
						byte[] x = xids.get(from + i);
						System.arraycopy(x, 0, answer, RECOVER_HEAD + RECOVER_XID * i, x.length);
					}
					putInt(answer, 4, count);
					putInt(answer, 12, from + count);
				} else if ("CM".equals(kind) || "RO".equals(kind)) {
					String name = xidName(data, 4);
					try (PreparedStatement ps = m_admin.prepareStatement("SELECT COUNT(*) FROM INFORMATION_SCHEMA.IN_DOUBT"
							+ " WHERE TRANSACTION_NAME = ?")) {
						ps.setString(1, name);
						try (ResultSet rs = ps.executeQuery()) {
							rs.next();
							if (rs.getInt(1) == 0) {
								putInt(answer, 4, XAER_NOTA);
							} else {
								st.execute(("CM".equals(kind) ? "COMMIT" : "ROLLBACK") + " TRANSACTION " + name);
								putInt(answer, 12, 10);       // the handle WA brings back: done
							}
						}
					}
				} else if ("WA".equals(kind)) {
					putInt(answer, 8, getInt(data, 152));
				} else {
					putInt(answer, 4, XAER_RMERR);
				}
			} catch (SQLException e) {
				putInt(answer, 4, XAER_RMERR);
				putInt(answer, 8, e.getErrorCode());
			}
		}
		byte[] reply = new byte[DIRECT_DATA + answer.length];
		reply[3] = (byte) 0x80;
		putInt(reply, 4, reply.length - 12);
		System.arraycopy(answer, 0, reply, DIRECT_DATA, answer.length);
		if (req[2] == (byte) 0x81) {
			// the client keeps the socket it sent on for the answer (PDCLIENT_CONNECT_OPTION 1)
			first.getOutputStream().write(reply);
			return;
		}
		int port = ((req[0] & 0xff) << 8) | (req[1] & 0xff);
		try (Socket back = new Socket(first.getInetAddress(), port)) {
			back.getOutputStream().write(reply);
		}
	}

	/**
	 * The H2 name of the prepared transaction of a branch: XA_, then format id, global transaction
	 * id and branch qualifier in hex, from an XID as the driver sends it (format id, the two lengths,
	 * then their bytes).
	 */
	static String xidName(byte[] b, int at) {
		int glen = getInt(b, at + 4), blen = getInt(b, at + 8);
		return String.format("XA_%08X_%s_%s", getInt(b, at), hex(b, at + 12, glen), hex(b, at + 12 + glen, blen));
	}

	private static String hex(byte[] b, int at, int len) {
		StringBuilder h = new StringBuilder();
		for (int i = 0; i < len; i++) {
			h.append(String.format("%02X", b[at + i] & 0xff));
		}
		return h.toString();
	}

	/** The XID of a name of xidName, as the driver reads it (TXAChangeXid). */
	private static byte[] xid(String name) {
		String[] part = name.split("_");
		byte[] g = unhex(part[2]), q = unhex(part[3]);
		byte[] x = new byte[12 + g.length + q.length];
		putInt(x, 0, (int) Long.parseLong(part[1], 16));
		putInt(x, 4, g.length);
		putInt(x, 8, q.length);
		System.arraycopy(g, 0, x, 12, g.length);
		System.arraycopy(q, 0, x, 12 + g.length, q.length);
		return x;
	}

	private static byte[] unhex(String h) {
		byte[] b = new byte[h.length() / 2];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) Integer.parseInt(h.substring(2 * i, 2 * i + 2), 16);
		}
		return b;
	}

	static int getInt(byte[] b, int off) {
		return ((b[off] & 0xff) << 24) | ((b[off + 1] & 0xff) << 16) | ((b[off + 2] & 0xff) << 8) | (b[off + 3] & 0xff);
	}

	static void putInt(byte[] b, int off, int v) {
		b[off] = (byte) (v >>> 24);
		b[off + 1] = (byte) (v >>> 16);
		b[off + 2] = (byte) (v >>> 8);
		b[off + 3] = (byte) v;
	}

	/** The dictionary's IS_USER_CONTAINED_IN_HDS_GROUP(group), an H2 routine (DbSession.createCatalog): whether the session's user holds the role of that name. */
	public static boolean isUserContainedInHdsGroup(Connection c, String group) throws SQLException {
		try (PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM INFORMATION_SCHEMA.RIGHTS"
				+ " WHERE GRANTEE = CURRENT_USER AND GRANTEDROLE = ?")) {
			ps.setString(1, group);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() && rs.getInt(1) > 0;
			}
		}
	}

	/**
	 * Start: java -jar stub-db-server-1.0-SNAPSHOT.jar PORT [USER PASSWORD [H2-URL]]
	 * (defaults USER1, PASS1, an in-memory database).
	 */
	public static void main(String[] args) throws Exception {
		if (args.length < 1) {
			System.err.println("usage: DbServer port [user password [h2-url]]");
			System.exit(2);
		}
		int port = Integer.parseInt(args[0]);
		String user = args.length > 2 ? args[1] : "USER1";
		String password = args.length > 2 ? args[2] : "PASS1";
		String url = args.length > 3 ? args[3] : "jdbc:h2:mem:db;DB_CLOSE_DELAY=-1";
		DbServer server = new DbServer(port, user, password, url);
		server.start();
		System.out.println("database stand-in listening on 127.0.0.1:" + server.getPort() + ", user " + user);
		Thread.currentThread().join();
	}
}
