package jp.co.elbelio.soft.hntrlib2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.FileTime;
import java.nio.file.attribute.PosixFilePermission;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * A trace written to files by Java alone (no native library).
 *
 * <p>{@code startTrace(appName, logPath, count, size)} traces into {@code count} files named
 * {@code logPath + "01.log"}, {@code logPath + "02.log"}, ... (two digits, more if count &gt; 99);
 * missing directories are created. A file holds at most {@code size} bytes: when the next line
 * would pass that, the trace moves on to the next file (after the last, back to the first), which
 * is emptied first. A new startTrace continues in the most recently written of the files. When the
 * next file can't be opened, the put answers "Failed at creating trace-file" and the trace stops.
 *
 * <p>One line a message, UTF-8:
 * <pre>2024/05/01 12:34:56.789 lv=10 WebConsole Start AB | message text</pre>
 * time, level, application name, message id, message type ("-" for the putWithId family, and for
 * a null field) and text. Line breaks inside the text are kept, each following line starting with
 * a tab. Level filtering is that of {@link HntrJniTrace#isLevelOK}; all thresholds start at 0.
 *
 * <p>Methods returning {@link HntrErrCode} return null on success (or when the level filters the
 * message out) and an {@code HntrErrCode} on failure, as the native library does: a put before
 * startTrace or after endTrace gives "Need initialization ..." and writes nothing.
 * The native library {@code hntr2tj} stand-in writes the same files and lines.
 */
public class
HntrPureTrace
	implements HntrTrace
{
	// API indexes of HntrErrCode.cs_apiName (the top 8 bits of an error position)
	static final int API_START = 0x06, API_END = 0x07, API_PUTWITHID = 0x09, API_CLEAR = 0x0c,
			API_BACKUP = 0x0e, API_PUTWITHIDEX = 0x23, API_PUTWITHMSGTYPE = 0x24, API_CHATTR = 0x25;
	// reasons (indexes of HntrErrCode.cs_errPos)
	static final int E_ARGS = 1, E_CREATE = 2, E_CLOSE = 3, E_WRITE = 4, E_READ = 5, E_DELETE = 8,
			E_INIT = 11, E_PATH = 17, E_MKDIR = 21, E_FILEMODE = 27;

	/** Names of trace files in a directory, as logFileClearByNum/ByTime select them. */
	static final Pattern TRACE_FILE = Pattern.compile( ".*[0-9]{2,}\\.log" );

	private int m_iLogLevel = 0;
	private int m_iFileThreshold = 0;
	private int m_iShmThreshold = 0;

	private String m_appName = null;
	private String m_logPath = null;	// file-name stem
	private int m_count = 0;
	private int m_size = 0;
	private int m_index = 0;			// 1..m_count, 0 when not tracing
	private OutputStream m_out = null;
	private long m_length = 0;			// bytes in the current file
	private Set<PosixFilePermission> m_perms = null;	// set by chFileAttr, applied to new files

	public
	HntrPureTrace()
	{
	}

	private static HntrErrCode err( int api, int reason )
	{
		return new HntrErrCode( (api << 24) | reason, 0 );
	}

	public synchronized int setLogLevel( int logLevel )
	{
		int old = m_iLogLevel;
		if( logLevel < -1 || logLevel > 1000 ) return old;
		m_iLogLevel = logLevel;
		return old;
	}

	public synchronized int getLogLevel()
	{
		return m_iLogLevel;
	}

	public synchronized int setFileThreshold( int fileThreshold )
	{
		int old = m_iFileThreshold;
		if( fileThreshold < -1 || fileThreshold > 1000 ) return old;
		m_iFileThreshold = fileThreshold;
		return old;
	}

	public synchronized int setShmThreshold( int shmThreshold )
	{
		int old = m_iShmThreshold;
		if( shmThreshold < -1 || shmThreshold > 1000 ) return old;
		m_iShmThreshold = shmThreshold;
		return old;
	}

	/** The rule of {@link HntrJniTrace#isLevelOK}. */
	protected boolean isLevelOK( int level )
	{
		if( m_iLogLevel == -1 ) return false;
		if( level == -1 || level > m_iLogLevel ) return false;
		return ( m_iShmThreshold != -1 && level <= m_iShmThreshold )
			|| ( m_iFileThreshold != -1 && level >= m_iFileThreshold );
	}

	/** The name of trace file {@code index} (1-based) of stem {@code logPath}. */
	public static String traceFileName( String logPath, int index, int count )
	{
		int width = Math.max( 2, Integer.toString( count ).length() );
		return logPath + String.format( "%0" + width + "d", index ) + ".log";
	}

	private File file( int index )
	{
		return new File( traceFileName( m_logPath, index, m_count ) );
	}

	/** The file being written, or null when not tracing. */
	public synchronized File getCurrentFile()
	{
		return m_index == 0 ? null : file( m_index );
	}

	/**
	 * @param count number of files to rotate over (1 or more)
	 * @param size  largest size of one file in bytes (1 or more)
	 */
	public synchronized HntrErrCode startTrace( String appName, String logPath, int count, int size )
	{
		if( m_index != 0 ) return err( API_START, E_INIT );
		if( logPath == null || logPath.isEmpty() || count < 1 || size < 1 ) return err( API_START, E_ARGS );
		File parent = new File( logPath + "x" ).getAbsoluteFile().getParentFile();
		if( parent != null && !parent.isDirectory() && !parent.mkdirs() && !parent.isDirectory() )
			return err( API_START, E_MKDIR );
		m_appName = appName;
		m_logPath = logPath;
		m_count = count;
		m_size = size;
		// continue in the most recently written file (by the file system's full time resolution)
		int index = 1;
		FileTime newest = null;
		for( int i = 1; i <= count; i++ ){
			File f = file( i );
			if( !f.isFile() ) continue;
			try{
				FileTime t = Files.getLastModifiedTime( f.toPath() );
				if( newest == null || t.compareTo( newest ) > 0 ){ newest = t; index = i; }
			}catch( IOException e ){ /* not a candidate */ }
		}
		try{
			open( index, false );
			if( m_length >= m_size ) open( next( index ), true );
		}catch( IOException e ){
			m_index = 0;
			return err( API_START, E_CREATE );
		}
		return null;
	}

	private int next( int index )
	{
		return index % m_count + 1;
	}

	private void open( int index, boolean truncate ) throws IOException
	{
		if( m_out != null ){ OutputStream o = m_out; m_out = null; o.close(); }
		File f = file( index );
		m_out = new FileOutputStream( f, !truncate );
		m_index = index;
		m_length = truncate ? 0 : f.length();
		if( m_perms != null ){
			try{ Files.setPosixFilePermissions( f.toPath(), m_perms ); }catch( Exception e ){ /* kept as is */ }
		}
	}

	public synchronized HntrErrCode endTrace()
	{
		if( m_index == 0 ) return err( API_END, E_INIT );
		m_index = 0;
		try{
			if( m_out != null ) m_out.close();
		}catch( IOException e ){
			return err( API_END, E_CLOSE );
		}finally{
			m_out = null;
		}
		return null;
	}

	/** One trace line, with its line break. */
	static String formatLine( Date time, int level, String appName, String msgId, String msgType, String msg )
	{
		StringBuilder b = new StringBuilder();
		b.append( new SimpleDateFormat( "yyyy/MM/dd HH:mm:ss.SSS" ).format( time ) );
		b.append( " lv=" ).append( level );
		b.append( ' ' ).append( field( appName ) );
		b.append( ' ' ).append( field( msgId ) );
		b.append( ' ' ).append( field( msgType ) );
		b.append( " | " );
		if( msg != null ) b.append( msg.replace( "\r\n", "\n" ).replace( '\r', '\n' ).replace( "\n", "\n\t" ) );
		return b.append( '\n' ).toString();
	}

	private static String field( String s )
	{
		return ( s == null || s.isEmpty() ) ? "-" : s;
	}

	private HntrErrCode put( int api, int level, String appName, String msgId, String msgType, String msg )
	{
		if( !isLevelOK( level ) ) return null;
		if( m_index == 0 ) return err( api, E_INIT );
		byte[] line = formatLine( new Date(), level, appName, msgId, msgType, msg ).getBytes( StandardCharsets.UTF_8 );
		try{
			if( m_length > 0 && m_length + line.length > m_size ) open( next( m_index ), true );
		}catch( IOException e ){
			m_index = 0;	// the next file can't be opened: the trace stops, as the native library's does
			return err( api, E_CREATE );
		}
		try{
			m_out.write( line );
			m_out.flush();
			m_length += line.length;
		}catch( IOException e ){
			return err( api, E_WRITE );
		}
		return null;
	}

	public synchronized HntrErrCode putWithId( int level, String msgId, String msg )
	{
		return put( API_PUTWITHID, level, m_appName, msgId, null, msg );
	}

	public synchronized HntrErrCode putWithIdMb( int level, String msgId, String msg )
	{
		return put( API_PUTWITHID, level, m_appName, msgId, null, msg );
	}

	public synchronized HntrErrCode putWithIdEx( int level, String appName, String msgId, String msg )
	{
		return put( API_PUTWITHIDEX, level, appName, msgId, null, msg );
	}

	public synchronized HntrErrCode putWithIdExMb( int level, String appName, String msgId, String msg )
	{
		return put( API_PUTWITHIDEX, level, appName, msgId, null, msg );
	}

	public synchronized HntrErrCode putWithMsgType( int level, String appName, String msgId, String msgType, String msg )
	{
		return put( API_PUTWITHMSGTYPE, level, appName, msgId, msgType, msg );
	}

	public synchronized HntrErrCode putWithMsgTypeMb( int level, String appName, String msgId, String msgType, String msg )
	{
		return put( API_PUTWITHMSGTYPE, level, appName, msgId, msgType, msg );
	}

	/** Trace files of a directory, newest first. */
	private static List<File> traceFiles( File dir )
	{
		File[] all = dir.listFiles( f -> f.isFile() && TRACE_FILE.matcher( f.getName() ).matches() );
		List<File> files = new ArrayList<>( Arrays.asList( all == null ? new File[0] : all ) );
		files.sort( Comparator.comparingLong( File::lastModified ).reversed() );
		return files;
	}

	public synchronized HntrErrCode logFileClearByNum( String path, int count )
	{
		if( path == null || count < 0 ) return err( API_CLEAR, E_ARGS );
		File dir = new File( path );
		if( !dir.isDirectory() ) return err( API_CLEAR, E_PATH );
		List<File> files = traceFiles( dir );
		HntrErrCode result = null;
		for( int i = count; i < files.size(); i++ )
			if( !files.get( i ).delete() ) result = err( API_CLEAR, E_DELETE );
		return result;
	}

	public synchronized HntrErrCode logFileClearByTime( String path, int days )
	{
		if( path == null || days < 0 ) return err( API_CLEAR, E_ARGS );
		File dir = new File( path );
		if( !dir.isDirectory() ) return err( API_CLEAR, E_PATH );
		long limit = System.currentTimeMillis() - days * 86400000L;
		HntrErrCode result = null;
		for( File f : traceFiles( dir ) )
			if( f.lastModified() < limit && !f.delete() ) result = err( API_CLEAR, E_DELETE );
		return result;
	}

	public synchronized HntrErrCode traceBackup( String path )
	{
		if( path == null || path.isEmpty() ) return err( API_BACKUP, E_ARGS );
		if( m_index == 0 ) return err( API_BACKUP, E_INIT );
		File dir = new File( path );
		if( !dir.isDirectory() && !dir.mkdirs() ) return err( API_BACKUP, E_MKDIR );
		for( int i = 1; i <= m_count; i++ ){
			File f = file( i );
			if( !f.isFile() ) continue;
			try{
				Files.copy( f.toPath(), new File( dir, f.getName() ).toPath(), StandardCopyOption.REPLACE_EXISTING );
			}catch( IOException e ){
				return err( API_BACKUP, E_WRITE );
			}
		}
		return null;
	}

	/** Not implemented, as in {@link HntrJniTrace#setEncoding}; the trace is always UTF-8. */
	public synchronized HntrErrCode setEncoding( String encoding )
	{
		HntrErrCode code = new HntrErrCode();
		code.setApiNameAndPos( "HntrTrace.setEncoding", "setEncoding is not implemented." );
		return code;
	}

	public synchronized String getEncoding()
	{
		return null;
	}

	/** Sets the permission bits (the low 9 bits of {@code mode}, e.g. 0644) of the trace files. */
	public synchronized HntrErrCode chFileAttr( int mode )
	{
		if( mode < 0 || mode > 0777 ) return err( API_CHATTR, E_ARGS );
		if( m_index == 0 ) return err( API_CHATTR, E_INIT );
		Set<PosixFilePermission> perms = EnumSet.noneOf( PosixFilePermission.class );
		PosixFilePermission[] bits = PosixFilePermission.values();	// OWNER_READ .. OTHERS_EXECUTE
		for( int i = 0; i < 9; i++ )
			if( ( mode & ( 0400 >> i ) ) != 0 ) perms.add( bits[i] );
		try{
			for( int i = 1; i <= m_count; i++ ){
				File f = file( i );
				if( f.isFile() ) Files.setPosixFilePermissions( f.toPath(), perms );
			}
		}catch( Exception e ){
			return err( API_CHATTR, E_FILEMODE );
		}
		m_perms = perms;
		return null;
	}
}
