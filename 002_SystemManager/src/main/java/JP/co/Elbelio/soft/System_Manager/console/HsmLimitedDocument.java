package JP.co.Elbelio.soft.System_Manager.console;

import java.io.UnsupportedEncodingException;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;
import javax.swing.text.Segment;

/**
 * Plain text document that refuses inserts that would take its content past limit bytes in
 * Shift_JIS encoding.
 */
public class HsmLimitedDocument extends PlainDocument {
	// [[[Instance Variable Area]]] ///////////////////////////////////////////
	int limit;

	// [[[Instance Method Area]]] /////////////////////////////////////////////
	// (public)

	// -- constructor ---------------------------------------------------------
	public HsmLimitedDocument(int sizelimit) {
		limit = sizelimit;
	}

	// -- insertString --------------------------------------------------------
	public void insertString(int offset, String str, AttributeSet a) {
		try {
			// ignore input that would take the text past the limit in SJIS bytes
			Segment segText = new Segment();
			getText(0, getLength(), segText);
			// The existing text and str are measured together, so an insert that would exceed the
			// limit is refused.
			if (segText.toString().getBytes("SJIS").length + (str == null ? 0 : str.getBytes("SJIS").length) > limit) {
				return;
			}
			super.insertString(offset, str, a);
		} catch (BadLocationException e) {
			// Either failure drops the insertion and only prints the exception.
			System.out.println(e);
		} catch (UnsupportedEncodingException e) {
			System.out.println(e);
		}
	}

}
