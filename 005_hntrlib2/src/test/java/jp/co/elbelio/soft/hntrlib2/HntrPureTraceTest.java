/*
 * Checks HntrPureTrace against real files in a temporary folder. Each test sets levels, calls
 * startTrace with a path stem, puts messages and ends the trace, then reads back the files named
 * stem plus a two-digit number plus ".log". Together the tests pin the line format, level
 * filtering, size rotation and wrap-round, and which file a restart resumes in. They also cover
 * how a failed rotation stops the trace, the argument checks and the file utilities; the last test
 * checks that HntrEmptyTrace creates nothing.
 */
package jp.co.elbelio.soft.hntrlib2;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.attribute.FileTime;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HntrPureTraceTest
{
	/**
	 * A fresh folder for each test, removed afterwards, so file numbers and modification times
	 * never carry over between tests.
	 */
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Reads as UTF-8, which is how the multi-byte message text is compared.
	 */
	private static List<String> lines( File f ) throws Exception
	{
		return Files.readAllLines( f.toPath(), StandardCharsets.UTF_8 );
	}

	/** What 003's ErrorLog does: level 10, file threshold 0, then messages at 0, 10 and 20. */
	@Test
	public void writesLinesAtOrBelowTheLogLevel() throws Exception
	{
		String stem = tmp.getRoot() + "/WEB-INF/log/@WebConsole@";	// the log directory does not exist yet
		HntrPureTrace t = new HntrPureTrace();
		// The previous value returned shows that a new trace starts at log level 0.
		assertEquals( 0, t.setLogLevel( 10 ) );
		// With file threshold 0 every level from 0 up passes the threshold test, so only the log
		// level filters: 0 and 10 are written, 20 is not.
		t.setFileThreshold( 0 );
		assertNull( t.startTrace( "WebConsole", stem, 16, 4000000 ) );
		assertNull( t.putWithMsgTypeMb( 0, "WebConsole", "Start", "AB", "WebConsole Application started" ) );
		// A message with two newlines becomes three file lines; each line after the first gets one
		// tab in front, so a line that already begins with a tab ends up with two.
		assertNull( t.putWithMsgTypeMb( 10, "WebConsole", "Error", "ERR", "エラー\njava.lang.Exception: x\n\tat A.b(A.java:1)" ) );
		assertNull( t.putWithMsgTypeMb( 20, "WebConsole", "Information", "INFO", "filtered out" ) );
		assertNull( t.endTrace() );
		// a put after endTrace writes nothing and throws nothing
		HntrErrCode e = t.putWithMsgTypeMb( 0, "WebConsole", "End", "AE", "WebConsole Application ended" );
		// The error names putWithMsgType even though the Mb variant was called.
		assertEquals( "Need initialization or repeatation to call initialize.", e.getErrPosInfo() );
		assertEquals( "HntrTrace.putWithMsgType", e.getApiName() );

		// The first file is the stem plus "01.log", created together with its missing directories
		// by startTrace.
		File f = new File( stem + "01.log" );
		List<String> l = lines( f );
		assertEquals( 4, l.size() );
		assertTrue( l.get( 0 ), l.get( 0 ).matches( "\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3} lv=0 WebConsole Start AB \\| WebConsole Application started" ) );
		assertTrue( l.get( 1 ), l.get( 1 ).endsWith( " lv=10 WebConsole Error ERR | エラー" ) );
		assertEquals( "\tjava.lang.Exception: x", l.get( 2 ) );
		assertEquals( "\t\tat A.b(A.java:1)", l.get( 3 ) );
		assertFalse( String.join( "\n", l ).contains( "filtered out" ) );
		// Two short lines stay far below the 4000000-byte size, so no second file is started.
		assertFalse( new File( stem + "02.log" ).exists() );
	}

	@Test
	public void thresholdsAndLevelOff() throws Exception
	{
		String stem = tmp.getRoot() + "/t";
		HntrPureTrace t = new HntrPureTrace();
		t.setLogLevel( 500 );
		t.setShmThreshold( 100 );
		t.setFileThreshold( 300 );
		assertEquals( 500, t.setLogLevel( 2000 ) );	// out of range: ignored
		t.startTrace( "App", stem, 2, 10000 );
		// Traced by the level rule: 50 passes (at most 500 and at most 100); 200 fails both
		// thresholds (above 100, below 300); 400 passes by the file threshold (at least 300); 600
		// is above the log level.
		for( int level : new int[]{ 50, 200, 400, 600 } ) t.putWithIdEx( level, "App", "Id" + level, "m" );
		// Level -1 turns tracing off, so even the level-0 put below writes nothing.
		t.setLogLevel( -1 );
		t.putWithIdEx( 0, "App", "Off", "m" );
		t.endTrace();
		String all = String.join( "\n", lines( new File( stem + "01.log" ) ) );
		// A put with no message type writes "-" in its place.
		assertTrue( all.contains( " lv=50 App Id50 - | m" ) );
		assertTrue( all.contains( " lv=400 App Id400 - | m" ) );
		assertFalse( all.contains( "Id200" ) );
		assertFalse( all.contains( "Id600" ) );
		assertFalse( all.contains( "Off" ) );
	}

	@Test
	public void rotatesToTheNextFileAtTheSizeLimit() throws Exception
	{
		String stem = tmp.getRoot() + "/r/trace";
		HntrPureTrace t = new HntrPureTrace();
		t.setLogLevel( 10 );
		assertNull( t.startTrace( "App", stem, 3, 200 ) );
		// Each line is about 60 bytes, so three fit in a 200-byte file and a fourth would cross
		// the limit; the nine messages fill 01, 02 and 03 with three each.
		for( int i = 1; i <= 9; i++ ) t.putWithMsgType( 0, "App", "Msg", "INFO", "message number " + i );	// ~60 bytes a line
		File f1 = new File( stem + "01.log" ), f2 = new File( stem + "02.log" ), f3 = new File( stem + "03.log" );
		for( File f : new File[]{ f1, f2, f3 } ){
			assertTrue( f + " exists", f.isFile() );
			assertTrue( f + " within size", f.length() <= 200 );
			assertEquals( 3, lines( f ).size() );
		}
		assertTrue( lines( f1 ).get( 0 ).endsWith( "message number 1" ) );
		assertTrue( lines( f2 ).get( 0 ).endsWith( "message number 4" ) );
		assertTrue( lines( f3 ).get( 2 ).endsWith( "message number 9" ) );
		// the 10th message wraps round to the first file, which is emptied
		t.putWithMsgType( 0, "App", "Msg", "INFO", "message number 10" );
		// Wrapping round empties 01 before writing, so only message 10 is left in it.
		assertEquals( 1, lines( f1 ).size() );
		assertTrue( lines( f1 ).get( 0 ).endsWith( "message number 10" ) );
		assertEquals( f1, t.getCurrentFile() );
		t.endTrace();

		// a new trace continues in the most recently written file
		f1.setLastModified( System.currentTimeMillis() + 5000 );
		HntrPureTrace t2 = new HntrPureTrace();
		t2.setLogLevel( 10 );
		// 01, dated five seconds ahead, is the newest file, so the new trace appends to it instead
		// of starting a fourth.
		t2.startTrace( "App", stem, 3, 200 );
		t2.putWithMsgType( 0, "App", "Msg", "INFO", "message number 11" );
		t2.endTrace();
		assertEquals( 2, lines( f1 ).size() );
		assertFalse( new File( stem + "04.log" ).exists() );
	}

	/** A restart after files 01 and 02 were written in one millisecond goes on in 02, the one written last. */
	@Test
	public void restartContinuesInTheFileWrittenLast() throws Exception
	{
		String stem = tmp.getRoot() + "/s/trace";
		HntrPureTrace t = new HntrPureTrace();
		t.setLogLevel( 10 );
		t.startTrace( "App", stem, 3, 200 );
		for( int i = 1; i <= 4; i++ ) t.putWithMsgType( 0, "App", "Msg", "INFO", "message number " + i );	// 01 full, 02 begun
		t.endTrace();
		// Milliseconds turned into nanoseconds: 01 gets +0.1 ms and 02 gets +0.9 ms, both inside
		// the same millisecond, and startTrace must still pick 02.
		long ms = System.currentTimeMillis() * 1000000L;
		Files.setLastModifiedTime( new File( stem + "01.log" ).toPath(), FileTime.from( ms + 100000L, TimeUnit.NANOSECONDS ) );
		Files.setLastModifiedTime( new File( stem + "02.log" ).toPath(), FileTime.from( ms + 900000L, TimeUnit.NANOSECONDS ) );
		HntrPureTrace t2 = new HntrPureTrace();
		t2.setLogLevel( 10 );
		t2.startTrace( "App", stem, 3, 200 );
		assertEquals( new File( stem + "02.log" ), t2.getCurrentFile() );
		t2.putWithMsgType( 0, "App", "Msg", "INFO", "message number 5" );
		t2.endTrace();
		// Message 5 goes into 02, which now holds two lines, while 01 keeps its three.
		assertEquals( 3, lines( new File( stem + "01.log" ) ).size() );
		assertEquals( 2, lines( new File( stem + "02.log" ) ).size() );
	}

	/** The folder goes mid-trace: the put that can't open the next file answers so, and the trace stops. */
	@Test
	public void stopsWhenTheNextFileCannotBeOpened() throws Exception
	{
		File dir = new File( tmp.getRoot(), "gone" );
		HntrPureTrace t = new HntrPureTrace();
		t.setLogLevel( 10 );
		assertNull( t.startTrace( "App", dir + "/t", 2, 100 ) );
		assertNull( t.putWithId( 0, "M", "the first line, some sixty bytes long" ) );
		// Removes the open file and its folder, so the next rotation has nowhere to create
		// t02.log.
		assertTrue( new File( dir, "t01.log" ).delete() && dir.delete() );
		// Two lines of about 60 bytes exceed the 100-byte size, so this put has to open the next
		// file and fails.
		assertEquals( "Failed at creating trace-file", t.putWithId( 0, "M", "the second line, which needs the next file" ).getErrPosInfo() );
		// After that failure the trace is stopped: there is no current file, and later puts and
		// endTrace report it as not started.
		assertNull( t.getCurrentFile() );
		assertEquals( "Need initialization or repeatation to call initialize.", t.putWithId( 0, "M", "short" ).getErrPosInfo() );
		assertEquals( "Need initialization or repeatation to call initialize.", t.endTrace().getErrPosInfo() );
	}

	@Test
	public void badArgumentsAndUtilities() throws Exception
	{
		HntrPureTrace t = new HntrPureTrace();
		// A file count of 0 is rejected; the next call shows that a null path is rejected too,
		// under the startTrace API name.
		assertEquals( "Invalid arguments", t.startTrace( "App", tmp.getRoot() + "/x", 0, 100 ).getErrPosInfo() );
		assertEquals( "HntrTrace.startTrace", t.startTrace( "App", null, 1, 100 ).getApiName() );
		String stem = tmp.getRoot() + "/u/x";
		assertNull( t.startTrace( "App", stem, 4, 100 ) );
		// A second startTrace on a running trace is refused with the not-started message.
		assertEquals( "Need initialization or repeatation to call initialize.", t.startTrace( "App", stem, 4, 100 ).getErrPosInfo() );
		// Each line is about 80 bytes, so one fits per 100-byte file; eight puts go round the four
		// files twice, and all four exist for the backup.
		for( int i = 0; i < 8; i++ ) t.putWithId( 0, "M", "0123456789012345678901234567890123456789" );
		File dir = new File( tmp.getRoot(), "u" );
		assertNull( t.traceBackup( tmp.getRoot() + "/backup" ) );
		assertEquals( 4, new File( tmp.getRoot(), "backup" ).list().length );
		long now = System.currentTimeMillis();
		// File i is dated i days and one second back, so 01 is just over 1 day old, 02 just over 2
		// days, and so on.
		for( int i = 1; i <= 4; i++ ) new File( stem + "0" + i + ".log" ).setLastModified( now - i * 86400000L - 1000 );
		assertNull( t.logFileClearByTime( dir.getPath(), 2 ) );	// deletes 02 (2 days + 1s), 03, 04
		assertArrayEquals( new String[]{ "x01.log" }, dir.list() );
		// A count of 0 keeps none, so every trace file in the folder is deleted.
		assertNull( t.logFileClearByNum( dir.getPath(), 0 ) );
		assertEquals( 0, dir.list().length );
		assertEquals( "Given path is invalid.", t.logFileClearByNum( tmp.getRoot() + "/none", 1 ).getErrPosInfo() );
		// The pure trace does not implement setEncoding, so getEncoding stays null.
		assertEquals( "setEncoding is not implemented.", t.setEncoding( "UTF-8" ).getErrPosInfo() );
		assertNull( t.getEncoding() );
		t.endTrace();
	}

	/** HntrEmptyTrace: accepts everything, writes nothing. */
	@Test
	public void emptyTraceWritesNothing() throws Exception
	{
		HntrTrace t = new HntrEmptyTrace();
		String stem = tmp.getRoot() + "/e/x";
		// An empty trace starts at level -1, which it returns as the previous value.
		assertEquals( -1, t.setLogLevel( 10 ) );
		assertNull( t.startTrace( "App", stem, 2, 100 ) );
		assertNull( t.putWithMsgTypeMb( 0, "App", "Start", "AB", "hello" ) );
		assertNull( t.endTrace() );
		// Not even the folder named in the stem is created.
		assertFalse( new File( tmp.getRoot(), "e" ).exists() );
	}
}
