package jp.co.elbelio.soft.hntrlib2;

/**
 * A trace: the instance methods shared by {@link HntrPureTrace} (pure Java, writes files),
 * {@link HntrJniTrace} (native library hntr2tj) and {@link HntrEmptyTrace} (writes nothing).
 *
 * <p>Levels run from -1 to 1000; a message of level {@code l} is written when
 * {@code l <= logLevel} and ({@code l <= shmThreshold} or {@code l >= fileThreshold}); a log level
 * of -1 turns tracing off. Methods returning {@link HntrErrCode} return {@code null} when nothing
 * went wrong (or nothing was done) and an {@code HntrErrCode} describing the failure otherwise.
 */
public interface HntrTrace
{
	/** Sets the log level (-1..1000, others ignored); returns the previous value. */
	int setLogLevel( int logLevel );

	/** Returns the current log level. */
	int getLogLevel();

	/** Sets the file threshold (-1..1000, others ignored); returns the previous value. */
	int setFileThreshold( int fileThreshold );

	/** Sets the shared-memory threshold (-1..1000, others ignored); returns the previous value. */
	int setShmThreshold( int shmThreshold );

	/**
	 * Starts tracing for {@code appName} into files named after {@code logPath}.
	 * The two ints are the number of rotated files and the size of one file in bytes
	 * ({@link HntrJniTrace} names the first one "level"; see its comments).
	 */
	HntrErrCode startTrace( String appName, String logPath, int count, int size );

	/** Ends tracing; later puts do no harm. */
	HntrErrCode endTrace();

	/** Message with an id, under the application name given to startTrace. */
	HntrErrCode putWithId( int level, String msgId, String msg );

	/** As {@link #putWithId}, for multi-byte text. */
	HntrErrCode putWithIdMb( int level, String msgId, String msg );

	/** Message with an id, under the given application name. */
	HntrErrCode putWithIdEx( int level, String appName, String msgId, String msg );

	/** As {@link #putWithIdEx}, for multi-byte text. */
	HntrErrCode putWithIdExMb( int level, String appName, String msgId, String msg );

	/** Message with an id and a message type, under the given application name. */
	HntrErrCode putWithMsgType( int level, String appName, String msgId, String msgType, String msg );

	/** As {@link #putWithMsgType}, for multi-byte text. */
	HntrErrCode putWithMsgTypeMb( int level, String appName, String msgId, String msgType, String msg );

	/** Deletes trace files in directory {@code path}, keeping the newest {@code count}. */
	HntrErrCode logFileClearByNum( String path, int count );

	/** Deletes trace files in directory {@code path} last written more than {@code days} days ago. */
	HntrErrCode logFileClearByTime( String path, int days );

	/** Copies the current trace files into directory {@code path}. */
	HntrErrCode traceBackup( String path );

	/** Sets the text encoding of the trace. */
	HntrErrCode setEncoding( String encoding );

	/** Returns the text encoding set by setEncoding, or null. */
	String getEncoding();

	/** Changes the permission bits (e.g. 0644) of the trace files. */
	HntrErrCode chFileAttr( int mode );
}
