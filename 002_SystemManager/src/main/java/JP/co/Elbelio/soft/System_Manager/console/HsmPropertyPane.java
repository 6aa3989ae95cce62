/*
 * Base panel for node property panes. It keeps the document, the property data, the parent dialog
 * size and decimal-place settings. Its builders make tab pages: a table page from list data, and a
 * read-only wrapped text page. Each page puts its content in a scroll pane 40 pixels narrower and
 * 125 pixels shorter than the parent size, centred by the page panel's default flow layout.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmListData;
import JP.co.Elbelio.soft.System_Manager.data.HsmPropertyData;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;

public class HsmPropertyPane extends JPanel {

  protected HsmDocument hsmDocument_ = null;
  protected JTabbedPane tabbedPane_ = new JTabbedPane();
  protected HsmPropertyData property_ = null;
  protected Dimension parentSize_ = null;
  /**
   * Decimal-place settings given to each table view; they are passed by reference, so the view
   * shares the same Vector and array.
   */
  protected Vector decPoint = null; //小数部桁数
  protected int[] decColNum_ = null; //小数部桁数テーブルの列添字
  protected int decNum_ = 0;

  public HsmPropertyPane(HsmDocument doc, HsmPropertyData prop, Dimension dim) {
    hsmDocument_ = doc;
    property_ = prop;
    parentSize_ = dim;
  }

  /**
   * テーブルパネルの作成
   * @param propData HsmListData
   * @return JPanel
   * @throws HsmException
   */
  protected JPanel createTablePanel(HsmListData propData) throws HsmException {
    /** テーブルのロード */
    HsmListView listPane = new HsmListView(hsmDocument_);
    // Copied onto the view before draw so the table is rendered with them.
    listPane.decPoint = decPoint;
    listPane.decColNum_ = decColNum_;
    listPane.decNum_ = decNum_;
    /** テーブルが領域オーバーした場合の横スクロール　*/
    listPane.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    listPane.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // For a 570-wide parent the view adjusts to 525, 5 pixels inside the 530-wide scroll pane set
    // below.
    listPane.setAdjustSize(parentSize_.width - 45);
    listPane.draw(propData.GetTableModel());
    JScrollPane listScrollPane = new JScrollPane(listPane);
    // A 570x395 group dialog gives a 530x270 scroll area.
    listScrollPane.setPreferredSize(new Dimension(parentSize_.width - 40,
                                                  parentSize_.height - 125));
    /*
       テーブルを集中して表示させるためパネルの中央に配置
     */
    JPanel tab = new JPanel();
    tab.add(listScrollPane);
    return tab;
  }

  /**
   * テキストパネルの作成
   * @param area String
   * @return JPanel
   * @throws HsmException
   */
  protected JPanel createTextPanel(String area) throws HsmException {
    HsmPropertyTextArea textArea = new HsmPropertyTextArea(this, area);
    // テキストエリアの自動折り返し
    textArea.setLineWrap(true);
    // ワード単位で折り返し
    textArea.setWrapStyleWord(true);
    /*　テキストエリアに一切編集は不可能　*/
    textArea.setEditable(false);

    JScrollPane textScrollPane = new JScrollPane(textArea);
    textScrollPane.setPreferredSize(new Dimension(parentSize_.width - 40,
                                                  parentSize_.height - 125));
    JPanel tab = new JPanel();
    tab.add(textScrollPane);
    return tab;
  }

   /**
    * 常にビューポートの幅に合わせて表示するテキストエリア
    */
  static public class HsmPropertyTextArea extends JTextArea
  {
    private final HsmPropertyPane owner;

    /**
     * The owner is stored for the text area; the text itself goes to JTextArea unchanged.
     */
    public HsmPropertyTextArea(HsmPropertyPane owner, String text)
    {
      super(text);
      this.owner = owner;
    }

    /** @return 常にtrue */
    public boolean getScrollableTracksViewportWidth()
    {
      return true;
    }
  }
}
