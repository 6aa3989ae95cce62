package jp.co.elbelio.soft.hntrlib2;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * HntrJniTrace with the stand-in libhntr2tj (java.library.path set by this module's pom).
 * The library keeps one trace per process, and HntrJniTrace.finalize() ends it when an instance
 * that started it is collected, so every test uses the same instance.
 */
public class HntrJniTraceTest
{
	private static final HntrJniTrace t = new HntrJniTrace();

	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void libraryLoaded()
	{
		assertTrue( "libhntr2tj not on java.library.path", HntrJniTrace.isAvairable() );
	}

	@After
	public void end()
	{
		t.endTrace();
	}

	private static List<String> lines( File f ) throws Exception
	{
		return Files.readAllLines( f.toPath(), StandardCharsets.UTF_8 );
	}

	@Test
	public void writesLinesAtOrBelowTheLogLevel() throws Exception
	{
		String stem = tmp.getRoot() + "/log/@App@";
		t.setLogLevel( 10 );
		t.setFileThreshold( 0 );
		t.setShmThreshold( 0 );
		// HntrJniTrace.startTrace(appName, logPath, count, size): the library reads the 3rd int as the file count
		assertNull( t.startTrace( "App", stem, 16, 4000000 ) );
		assertNull( t.putWithMsgTypeMb( 0, "App", "Start", "AB", "started" ) );
		assertNull( t.putWithMsgType( 10, "App", "Error", "ERR", "エラー\r\nsecond line" ) );
		assertNull( t.putWithMsgTypeMb( 20, "App", "Information", "INFO", "filtered out" ) );
		assertNull( t.putWithId( 10, "Id", "under the name from startTrace" ) );
		assertNull( t.endTrace() );
		HntrErrCode e = t.putWithMsgTypeMb( 0, "App", "End", "AE", "after end" );
		assertEquals( "HntrTrace.putWithMsgType", e.getApiName() );
		assertEquals( "Need initialization or repeatation to call initialize.", e.getErrPosInfo() );

		List<String> l = lines( new File( stem + "01.log" ) );
		assertEquals( 4, l.size() );
		assertTrue( l.get( 0 ), l.get( 0 ).matches( "\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3} lv=0 App Start AB \\| started" ) );
		assertTrue( l.get( 1 ), l.get( 1 ).endsWith( " lv=10 App Error ERR | エラー" ) );
		assertEquals( "\tsecond line", l.get( 2 ) );
		assertTrue( l.get( 3 ), l.get( 3 ).endsWith( " lv=10 App Id - | under the name from startTrace" ) );
	}

	@Test
	public void libraryFiltersOnItsOwnLevel() throws Exception
	{
		t.setLogLevel( 500 );
		t.setShmThreshold( 100 );
		t.setFileThreshold( 300 );
		String stem = tmp.getRoot() + "/f";
		assertNull( t.startTrace( "App", stem, 2, 10000 ) );
		for( int level : new int[]{ 50, 200, 400, 600 } ) t.putWithIdEx( level, "App", "Id" + level, "m" );
		t.endTrace();
		String all = String.join( "\n", lines( new File( stem + "01.log" ) ) );
		assertTrue( all.contains( " lv=50 App Id50 - | m" ) );
		assertTrue( all.contains( " lv=400 App Id400 - | m" ) );
		assertFalse( all.contains( "Id200" ) );
		assertFalse( all.contains( "Id600" ) );
		t.setShmThreshold( 0 );
		t.setFileThreshold( 0 );
	}

	@Test
	public void rotatesToTheNextFileAtTheSizeLimit() throws Exception
	{
		String stem = tmp.getRoot() + "/r/trace";
		t.setLogLevel( 10 );
		assertNull( t.startTrace( "App", stem, 3, 200 ) );
		for( int i = 1; i <= 9; i++ ) t.putWithMsgType( 0, "App", "Msg", "INFO", "message number " + i );
		File f1 = new File( stem + "01.log" ), f2 = new File( stem + "02.log" ), f3 = new File( stem + "03.log" );
		for( File f : new File[]{ f1, f2, f3 } ){
			assertTrue( f.isFile() );
			assertTrue( f.length() <= 200 );
			assertEquals( 3, lines( f ).size() );
		}
		assertTrue( lines( f2 ).get( 0 ).endsWith( "message number 4" ) );
		t.putWithMsgType( 0, "App", "Msg", "INFO", "message number 10" );
		assertEquals( 1, lines( f1 ).size() );
		assertTrue( lines( f1 ).get( 0 ).endsWith( "message number 10" ) );
		assertFalse( new File( stem + "04.log" ).exists() );
	}

	@Test
	public void anotherInstanceCollectedLeavesTheTraceRunning() throws Exception
	{
		String stem = tmp.getRoot() + "/s/x";
		t.setLogLevel( 10 );
		assertNull( t.startTrace( "App", stem, 2, 10000 ) );
		new HntrJniTrace().finalize();
		assertNull( t.putWithIdEx( 0, "App", "Id", "still traced" ) );
		t.endTrace();
		assertTrue( lines( new File( stem + "01.log" ) ).get( 0 ).endsWith( "still traced" ) );
	}

	@Test
	public void errorsAndUtilities() throws Exception
	{
		t.setLogLevel( 10 );
		HntrErrCode e = t.startTrace( "App", tmp.getRoot() + "/x", 0, 100 );
		assertEquals( "HntrTrace.startTrace", e.getApiName() );
		assertEquals( "Invalid arguments", e.getErrPosInfo() );
		assertEquals( "Need initialization or repeatation to call initialize.", t.traceBackup( tmp.getRoot() + "/b" ).getErrPosInfo() );
		String stem = tmp.getRoot() + "/u/x";
		assertNull( t.startTrace( "App", stem, 4, 100 ) );
		assertEquals( "Need initialization or repeatation to call initialize.", t.startTrace( "App", stem, 4, 100 ).getErrPosInfo() );
		for( int i = 0; i < 8; i++ ) t.putWithIdEx( 0, "App", "M", "0123456789012345678901234567890123456789" );
		assertNull( t.traceBackup( tmp.getRoot() + "/backup" ) );
		assertEquals( 4, new File( tmp.getRoot(), "backup" ).list().length );
		assertNull( t.chFileAttr( 0600 ) );
		assertEquals( "rw-------", java.nio.file.attribute.PosixFilePermissions.toString(
				Files.getPosixFilePermissions( new File( stem + "01.log" ).toPath() ) ) );
		assertEquals( "Invalid arguments", t.chFileAttr( 01000 ).getErrPosInfo() );
		File dir = new File( tmp.getRoot(), "u" );
		long now = System.currentTimeMillis();
		for( int i = 1; i <= 4; i++ ) new File( stem + "0" + i + ".log" ).setLastModified( now - i * 86400000L - 1000 );
		assertNull( t.logFileClearByTime( dir.getPath(), 2 ) );
		assertArrayEquals( new String[]{ "x01.log" }, dir.list() );
		assertNull( t.logFileClearByNum( dir.getPath(), 0 ) );
		assertEquals( 0, dir.list().length );
		e = t.logFileClearByNum( tmp.getRoot() + "/none", 1 );
		assertEquals( "HntrTrace.logFileClear", e.getApiName() );
		assertEquals( "Given path is invalid.", e.getErrPosInfo() );
	}
}
