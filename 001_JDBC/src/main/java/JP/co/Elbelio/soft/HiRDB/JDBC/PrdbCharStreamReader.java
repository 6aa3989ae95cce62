package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.io.InputStream;

/**
 * Reader which inherits InputStreamReader and reads from a PrdbDataStream.
 * @see java.io.InputStreamReader
*/

public class PrdbCharStreamReader extends java.io.InputStreamReader
{
	/**
	 * Stream the reader was built on, kept typed as PrdbDataStream so its fields can be set
	 * directly.
	 */
	PrdbDataStream dab_in;

	/**
	* This method is the construction of PrdbCharStreamReader.
	* @param stream the InputStream which reads the character stream; it must be a PrdbDataStream.
 */
	PrdbCharStreamReader(InputStream stream)
	{
		super(stream);
		String md;
		if (JdbRas.m_MethodTrace != false) {
			md = "[PrdbCharStreamReader.PrdbCharStreamReader]";
			JdbRas.methodTrace(md);
			}
		// Throws ClassCastException for any stream that is not a PrdbDataStream, after super has
		// already been called with it.
		dab_in = (PrdbDataStream)stream;
	}

	// Sets the inner-call flag of the underlying data stream.
	void setInnerCall(boolean inner)
	{
		String md;
		if (JdbRas.m_MethodTrace != false) {
			md = "[PrdbCharStreamReader.setInnerCall]";
			JdbRas.methodTrace(md);
			}
		// Writes straight into the shared stream, so the flag affects every reader built on this
		// stream.
		dab_in.m_InnerCall = inner;
	}
}
