/*
 * Abstract base for writers that emit a defined table's HTML piece by piece. It holds the output
 * writer, the table data model, the look that supplies CSS class names and the id numberer, and
 * declares one method per piece. Enclosing parts get matching start and end methods, so a subclass
 * can open an element in one call and close it in a later one, with inner pieces written in
 * between. These parts are the wrapper, the table, the header, the header item group, the body, a
 * row, a row cell and the action area. Self-contained pieces such as the paging bar, checkbox or
 * filter buttons get a single write method.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.html.table;

import java.io.IOException;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.GUIFragmentWriterBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.HTMLWriterIF;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.exception.ChicException;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.look.table.DefineTableLook;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table.DefineTableDataModel;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib.Numberer;

/**
 * Holds no output logic of its own; every rendering method is abstract and left to a concrete
 * subclass.
 */
public abstract class DefineTableGUIFragmentWriterBase extends GUIFragmentWriterBase{
	/**
	 * Table data read by subclass methods; set only by the constructor.
	 */
	protected DefineTableDataModel m_dataModel = null;
	/**
	 * Source of the CSS class names for the emitted markup; set only by the constructor.
	 */
	protected DefineTableLook m_look = null;
	
	
	/**
	 * Assigns the writer and numberer, which are declared in GUIFragmentWriterBase, along with
	 * this class's model and look. Nothing is checked for null, so a missing argument only fails
	 * when a subclass method first uses it.
	 */
	public DefineTableGUIFragmentWriterBase(HTMLWriterIF f_writerIF, DefineTableDataModel f_dataModel, DefineTableLook f_look,
			Numberer f_numberer){
		m_writerIF = f_writerIF;
		m_dataModel = f_dataModel;
		m_look = f_look;
		m_numberer = f_numberer;
	}
	
	//
	// DefineTable Tag Function
	//
	abstract public void startDefineTableTag() throws IOException, ChicException;
	/**
	 * Counterpart of startDefineTableTag; a subclass closes here what the start call left open.
	 */
	abstract public void endDefineTableTag() throws IOException, ChicException;
	
	//
	// PagingBar Tag Function
	//
	abstract public void writePagingBarTag() throws IOException, ChicException;
	
	//
	// Table Tag Function
	//
	abstract public void startTableTag() throws IOException, ChicException;
	/**
	 * Counterpart of startTableTag, following the same start and end pairing as the wrapper above.
	 */
	abstract public void endTableTag() throws IOException, ChicException;
	
	//
	// TableHeader Tag Function
	//
	
	//THead start
	abstract public void startTheaderTag() throws IOException, ChicException;
	
	//THead end
	abstract public void endTheaderTag() throws IOException, ChicException;
		
	//THeadItemGroup start
	abstract public void startTheaderItemGroupTag() throws IOException, ChicException;
	
	//THeadItemGroup end
	abstract public void endTheaderItemGroupTag() throws IOException, ChicException;	
	
	//SelectAllItem
	abstract public void writeSelectAllItemTag() throws IOException, ChicException;
	
	//InlineItem
	abstract public void writeInlineItemTag() throws IOException, ChicException ;
	
	//THeadItem
	abstract public void writeTheaderItemTag() throws IOException, ChicException ;
	
	//LabelItem
	abstract public void writeLabelItemTag() throws IOException, ChicException ;
	
	//
	// TableBody Tag Function
	//
	
	//TBody start
	abstract public void startTbodyTag() throws IOException, ChicException;
	
	//TBody end
	abstract public void endTbodyTag() throws IOException, ChicException;
	
	//Row start
	abstract public void startRowTag() throws IOException, ChicException;
	
	//Row end
	abstract public void endRowTag() throws IOException, ChicException;
	
	//RowItem start
	abstract public void startRowItemTag() throws IOException, ChicException;
	
	//RowItem end
	abstract public void endRowItemTag() throws IOException, ChicException;
	
	//CheckBox 
	abstract public void writeCheckBoxTag() throws IOException, ChicException;
	
	//InlineAction
	abstract public void writeInlineActionTag() throws IOException, ChicException ;
	
	//
	// TableAction Tag Function
	//
	
	//TableAction Start
	abstract public void startActionAreaTag() throws IOException, ChicException;
	
	//TableAction End
	abstract public void endActionAreaTag() throws IOException, ChicException;
	
	//TableAction
	abstract public void writeTableActionTag() throws IOException, ChicException ;
	
	//RuledLine
	abstract public void writeRuledLineTag() throws IOException, ChicException ;
	
	//FilterButtons
	abstract public void writeFilterButtonsTag() throws IOException, ChicException ;
	
	//RadioColumnFix 
	abstract public void writeRadioColumnFixTag() throws IOException, ChicException ;

}
