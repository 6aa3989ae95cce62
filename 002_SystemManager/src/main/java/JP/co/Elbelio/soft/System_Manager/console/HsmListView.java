/*
 * Shows an HsmTableModel as a Swing table and adds header-click sorting, configured column widths
 * and alignment, icon cells and hexadecimal display of chosen numeric cells. Callers set the
 * sizes, positions and default sort first, then call draw with a model; draw sorts, installs the
 * model and reapplies the widths. A single cell renderer reads the column positions, the
 * document's radix and the numeric column and cell sets on every paint. Focus changes, and
 * completed selection changes while a selected node is tracked, are reported to the document and
 * to registered list listeners.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmConst;
import JP.co.Elbelio.soft.System_Manager.data.HsmEvent;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmInfo;
import JP.co.Elbelio.soft.System_Manager.data.HsmTableModel;
import JP.co.Elbelio.soft.System_Manager.data.HsmUrlData;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * 一覧表示の基底クラス。HsmTableModelを表示し、列見出しのクリックでソートする。
 * アイコン列(HsmUrlData/URL)は画像で、数値の列・セルの整数は文書の表示基数で描画する。
 */
public class HsmListView extends JTable implements HsmInfoInterface {

	protected HsmDocument hsmDocument_ = null;
	protected HsmTableModel hsmTableModel_ = null;
	/** 選択行のユーザオブジェクト（nullの間は選択を追跡しない） */
	protected Vector selectedNode_ = null;
	/**
	 * Listeners are called in the order they were added, by sendEvent and by valueChanged.
	 */
	protected Vector nListeners_ = new Vector();
	/** 一度でもモデルを描画したか */
	protected boolean isSetTableModel_ = false;
	/** 最後にソートした列（-1:未ソート） */
	protected int prevColmn_ = -1;
	/** 数値の列(10進/16進の切替対象)と、その数 */
	protected int[] decColNum_ = null;
	protected int decNum_ = 0;
	/** 数値のセル（x:列 y:行） */
	protected Vector decPoint = null;
	/** 列幅-1の列で埋める表の幅 */
	protected int adjustWidth_ = 0;
	/** trueなら表全体を10進で表示 */
	protected boolean isDecRadix_ = false;

	protected int[] columnSizes_ = null;
	protected Vector columnPositions_ = null;
	protected int defaultSortColumn_ = -1;
	protected boolean defaultSortMode_ = true;

	public HsmListView(HsmDocument doc) {
		super();
		hsmDocument_ = doc;
		setDefaultRenderer(Object.class, new HsmListCellRenderer());
		// 見出しのクリックでソート（同じ列なら逆順）
		getTableHeader().addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// The click is mapped to the model column so sorting follows the data after
				// columns are dragged; a click outside every column gives -1, which sortByColumn
				// ignores.
				sortByColumn(convertColumnIndexToModel(getTableHeader().columnAtPoint(e.getPoint())));
			}
		});
	}

	public void addEventListener(HsmListEventListener listener) {
		nListeners_.add(listener);
	}

	public void removeEventListener(HsmListEventListener listener) {
		nListeners_.remove(listener);
	}

	/**
	 * hsmTableModel_を表示する。既定のソート列があればソートしてから表示する。
	 */
	public void draw() throws HsmException {
		if (hsmTableModel_ == null) {
			return;
		}
		// Resetting to -1 means the next header click sorts ascending; with a default sort,
		// clicking that same column first reverses it instead.
		prevColmn_ = -1;
		if (defaultSortColumn_ >= 0 && defaultSortColumn_ < hsmTableModel_.getColumnCount()) {
			hsmTableModel_.sort(defaultSortColumn_, defaultSortMode_);
			prevColmn_ = defaultSortColumn_;
		}
		setModel(hsmTableModel_);
		isSetTableModel_ = true;
		// With JTable's default settings, setModel rebuilds the columns from the model and drops
		// earlier widths, so the widths are applied again after it.
		setColumnAttributes();
	}

	public void draw(HsmTableModel model) throws HsmException {
		hsmTableModel_ = model;
		draw();
	}

	public void reload() throws HsmException {
		draw();
	}

	public void setHsmDocument(HsmDocument doc) throws HsmException {
		hsmDocument_ = doc;
	}

	public void setAdjustSize(int width) {
		adjustWidth_ = width;
	}

	/**
	 * 列幅を設定する。-1の列は表の幅(setAdjustSize)から他の列幅を引いた残り。
	 */
	public void setColumnSizes(int[] sizes) {
		columnSizes_ = sizes;
		setColumnAttributes();
	}

	/** 列の表示位置(HsmConst.COLUMN_POS_*)を列順に設定する */
	public void setColumnPositions(Vector positions) {
		columnPositions_ = positions;
	}

	public void setDefaultSortColumn(int column) {
		defaultSortColumn_ = column;
	}

	public void setDefaultSortMode(boolean ascending) {
		defaultSortMode_ = ascending;
	}

	public void showLogLimitMessage() {
		new HsmInfoDlg(new HsmInfo(HsmDocument.getResource().getString("LOG_LIMIT_OVER_MSG")), hsmDocument_);
	}

	void sendEvent(HsmEvent e) {
		for (int i = 0; i < nListeners_.size(); i++) {
			((HsmListEventListener)nListeners_.get(i)).eventOccurred(e);
		}
	}

	void sortByColumn(int column) {
		// Sorts only when the shown model is the one this view drew; a model set directly through
		// setModel is left untouched.
		if (hsmTableModel_ == null || column < 0 || getModel() != hsmTableModel_) {
			return;
		}
		// Selection is cleared because the rows move, so the same row indices would point at other
		// data.
		clearSelection();
		// Clicking the same column twice reverses the current order, e.g. column 2 ascending then
		// descending; a new column always starts ascending.
		if (column == prevColmn_) {
			hsmTableModel_.reverse();
		} else {
			hsmTableModel_.sort(column, true);
		}
		prevColmn_ = column;
	}

	protected void setColumnAttributes() {
		if (columnSizes_ == null) {
			return;
		}
		// Worked example: sizes {100, -1, 50} with adjust width 400 give fixed=150 and the middle
		// column 400-150=250.
		int fixed = 0;
		for (int i = 0; i < columnSizes_.length; i++) {
			if (columnSizes_[i] > 0) {
				fixed += columnSizes_[i];
			}
		}
		// Only columns that exist are sized, so sizes set before the first draw are applied later
		// by draw; a zero or negative result leaves that column's width as it is.
		for (int i = 0; i < columnSizes_.length && i < getColumnModel().getColumnCount(); i++) {
			int width = columnSizes_[i];
			if (width == -1) {
				width = adjustWidth_ - fixed;
			}
			if (width > 0) {
				TableColumn column = getColumnModel().getColumn(i);
				column.setPreferredWidth(width);
				column.setWidth(width);
			}
		}
	}

	/**
	 * フォーカスを得たら選択Viewとして文書に通知し、メニューを選択行に合わせる。
	 */
	protected void processFocusEvent(FocusEvent e) {
		if (e.getID() == FocusEvent.FOCUS_GAINED && hsmDocument_ != null) {
			hsmDocument_.setSelectedView(this);
			if (selectedNode_ != null) {
				hsmDocument_.reEnableMenu(selectedNode_);
			}
		}
		super.processFocusEvent(e);
	}

	public void valueChanged(ListSelectionEvent e) {
		super.valueChanged(e);
		// Events during a drag are skipped, so menus and listeners react once per finished
		// selection change.
		if (e.getValueIsAdjusting() || hsmDocument_ == null || selectedNode_ == null) {
			return;
		}
		hsmDocument_.reEnableMenu(selectedNode_);
		for (int i = 0; i < nListeners_.size(); i++) {
			((HsmListEventListener)nListeners_.get(i)).listItemSelectionChanged(new HsmEvent(this, HsmEvent.ID_LIST_ITEM_SELECTED, selectedNode_));
		}
	}

	/** 表示基数(16進)で表示する数値のセルか。数値の列(decColNum_)とセル(decPoint)に限る */
	boolean isHexCell(int row, int column) {
		// With decimal radix or no document, each number is shown as stored.
		if (isDecRadix_ || hsmDocument_ == null || hsmDocument_.getIntergerViewRadix() == 10) {
			return false;
		}
		// A column listed among the first decNum_ entries of decColNum_ makes every number in it
		// hexadecimal; otherwise only single cells found in decPoint are.
		for (int i = 0; decColNum_ != null && i < decNum_ && i < decColNum_.length; i++) {
			if (decColNum_[i] == column) {
				return true;
			}
		}
		return decPoint != null && decPoint.contains(new Point(column, row));
	}

	/**
	 * 一覧のセル描画。アイコンはURLごとに一度だけ読む。
	 */
	class HsmListCellRenderer extends DefaultTableCellRenderer {
		Hashtable icons_ = new Hashtable();

		public Component getTableCellRendererComponent(JTable table, Object value,
				boolean selected, boolean focus, int row, int column) {
			super.getTableCellRendererComponent(table, value, selected, focus, row, column);
			// The renderer component is reused for every cell, so an icon left from an earlier
			// cell must be cleared first.
			setIcon(null);
			// Positions and hex columns are kept by model index, so the view column is converted;
			// isHexCell receives the view row as given.
			int model = convertColumnIndexToModel(column);
			int pos = HsmConst.COLUMN_POS_NON;
			if (columnPositions_ != null && model < columnPositions_.size()
					&& columnPositions_.get(model) instanceof Integer) {
				pos = ((Integer)columnPositions_.get(model)).intValue();
			}
			setHorizontalAlignment(pos == HsmConst.COLUMN_POS_CENTER ? SwingConstants.CENTER
					: pos == HsmConst.COLUMN_POS_RIGHT ? SwingConstants.RIGHT : SwingConstants.LEADING);
			try {
				URL url = null;
				String alt = null;
				if (value instanceof HsmUrlData) {
					url = ((HsmUrlData)value).getUrl(hsmDocument_.getBaseCodeUrl());
					alt = ((HsmUrlData)value).getAlt();
				} else if (value instanceof URL) {
					url = (URL)value;
				}
				if (url != null) {
					ImageIcon icon = (ImageIcon)icons_.get(url.toString());
					if (icon == null) {
						icon = new ImageIcon(url);
						icons_.put(url.toString(), icon);
					}
					setIcon(icon);
					// 画像が無い場合は代替テキスト(リソースにあればその文言)を表示
					ResourceBundle res = HsmDocument.getResource();
					// An icon width above 0 means the image loaded, so the text is blank;
					// otherwise the alt key's resource text, or the alt itself, is shown.
					setText(icon.getIconWidth() > 0 || alt == null ? ""
							: res.containsKey(alt) ? res.getString(alt) : alt);
					setHorizontalAlignment(SwingConstants.CENTER);
				} else if ((value instanceof Integer || value instanceof Long)
						&& isHexCell(row, model)) {
					// For example Integer 255 is shown as FF.
					setText(Long.toHexString(((Number)value).longValue()).toUpperCase());
				} else if (value instanceof String && ((String)value).matches("-?[0-9]+")
						&& isHexCell(row, model)) {
					// Only whole-number strings qualify; "-1" becomes FFFFFFFFFFFFFFFF because the
					// long's two's-complement bits are shown.
					setText(Long.toHexString(Long.parseLong((String)value)).toUpperCase());
				}
			} catch (Exception ex) {
				// On any failure, such as a digit string too large for a long, the cell keeps the
				// text set by the default renderer.
				System.out.println(ex);
			}
			return this;
		}
	}
}
