package JP.co.Elbelio.soft.System_Manager.console;

import java.io.UnsupportedEncodingException;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;
import javax.swing.text.Segment;

/**
 * Plain text document that refuses inserts once its content reaches limit bytes in Shift_JIS
 * encoding.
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
			// ignore input once the current text reaches the limit in SJIS bytes
			Segment segText = new Segment();
			getText(0, getLength(), segText);
			// Only the existing text is measured; str is not counted, so one insert made below the
			// limit goes in whole.
			if (segText.toString().getBytes("SJIS").length >= limit) {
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
