/*
 * Builds a fixed-size Swing form that shows the cache memory modules of a disk array as up to
 * eight rows, each with a module label, a status icon, a cache size and a status text. The
 * constructor asks the document for the cache memory data of the given function node and calls
 * createPanel with it, or builds an error dialog instead when no data comes back. createPanel
 * fills the rows and lays out every label by absolute coordinates. When there are more than eight
 * modules, it shows a scrollbar whose listener refills the same eight label sets from the captured
 * data, shifted by the scroll value. Rows are matched to modules by module number, not by list
 * position. A missing module entry or status icon raises HsmException, which leaves createPanel
 * during the first build but becomes an error dialog inside the listener.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmError;
import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvDiskArrayCacheMemoryData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvDiskArrayCacheMemoryModuleData;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.SwingConstants;

/**
 * ディスクアレイのキャッシュメモリ情報画面
 * <p>
 */

public class HsmInvHpuxRaidCacheFormView extends HsmInvFormView {

  /**
   * Scroll offset for the eight visible rows: its value is added to the row index to pick the
   * module number each row shows.
   */
  JScrollBar sclbarSlot = new JScrollBar();
  /**
   * Etched panel holding all row labels, the column headers and the scrollbar, each placed by
   * setBounds because the panel uses no layout manager.
   */
  JPanel panlHpuxMemory = new JPanel();
  /**
   * Status icon labels, one per visible row; lblSlotIconN always belongs to row N-1, and the same
   * holds for the other numbered label groups below.
   */
  JLabel lblSlotIcon1 = new JLabel();
  JLabel lblSlotIcon2 = new JLabel();
  JLabel lblSlotIcon3 = new JLabel();
  JLabel lblSlotIcon4 = new JLabel();
  JLabel lblSlotIcon5 = new JLabel();
  JLabel lblSlotIcon6 = new JLabel();
  JLabel lblSlotIcon7 = new JLabel();
  JLabel lblSlotIcon8 = new JLabel();
  JLabel lblMemoryTitle = new JLabel();
  JLabel lblSlotTitle = new JLabel();
  JLabel lblSlotStateTitle = new JLabel();
  /**
   * Status text labels for rows 0 to 7.
   */
  JLabel lblSlotState1 = new JLabel();
  JLabel lblSlotState2 = new JLabel();
  JLabel lblSlotState3 = new JLabel();
  JLabel lblSlotState4 = new JLabel();
  JLabel lblSlotState5 = new JLabel();
  JLabel lblSlotState6 = new JLabel();
  JLabel lblSlotState7 = new JLabel();
  JLabel lblSlotState8 = new JLabel();
  /**
   * Module label text for rows 0 to 7, holding the module number the row currently shows.
   */
  JLabel lblSlotNo1 = new JLabel();
  JLabel lblSlotNo2 = new JLabel();
  JLabel lblSlotNo3 = new JLabel();
  JLabel lblSlotNo4 = new JLabel();
  JLabel lblSlotNo5 = new JLabel();
  JLabel lblSlotNo6 = new JLabel();
  JLabel lblSlotNo7 = new JLabel();
  JLabel lblSlotNo8 = new JLabel();
  JLabel lblMemorySizeTitle = new JLabel();
  /**
   * Cache size labels for rows 0 to 7.
   */
  JLabel lblMemorySize1 = new JLabel();
  JLabel lblMemorySize2 = new JLabel();
  JLabel lblMemorySize3 = new JLabel();
  JLabel lblMemorySize4 = new JLabel();
  JLabel lblMemorySize5 = new JLabel();
  JLabel lblMemorySize6 = new JLabel();
  JLabel lblMemorySize7 = new JLabel();
  JLabel lblMemorySize8 = new JLabel();

  /**
   * <p>
   * 標準のコンストラクタ
   * </p>
   * @param    document ドキュメント
   * @param    data     機能ノードのデータ
   * @exception  HsmException   モジュール情報が不正な場合
   */
  public HsmInvHpuxRaidCacheFormView(HsmDocument document, HsmFuncNodeData data) throws HsmException
  {

    // Lets the base view store the document and node, which supplies the inherited hsmResource_
    // and hsmDocument_ used while building the panel.
    super(document, data);

    // キャッシュメモリ情報クラスを取得
    HsmInvDiskArrayCacheMemoryData idady = (HsmInvDiskArrayCacheMemoryData)document.getManagedData(data);

    // With no managed data, only the error dialog object is created and createPanel is skipped, so
    // none of the rows or headers are added to the view.
    if(idady == null)
    {
      // エラーダイアログ表示
      HsmError err = new HsmError(412254224);
      HsmErrorDlg dlg = new HsmErrorDlg(err, document);
    }
    else
    {
      // Any HsmException from building the rows propagates out of this constructor.
      createPanel(idady);
    }
  }

  /**
   * <p>
   * パネルを生成するメソッド
   * </p>
   * @param    data     キャッシュメモリ情報
   * @exception  HsmException   モジュール情報が不正な場合
   */
  public void createPanel(final HsmInvDiskArrayCacheMemoryData data) throws HsmException {

    // Row values are reused across iterations and reset at the start of each row.
    String strModuleStatus = null;
    String strSize = null;
    ImageIcon image = null;
    URL urlImage = null;

    // Final reference so the scroll listener can keep reading the same data object after this
    // method returns.
    final HsmInvDiskArrayCacheMemoryData idady = data;
    HsmInvDiskArrayCacheMemoryModuleData idam = null;

    // Fixed size with a null layout, so every child must be given explicit bounds further down or
    // it will not appear in place.
    this.setSize(new Dimension(474, 353));
    this.setPreferredSize(new Dimension(474, 353));
    this.setLayout(null);

    lblMemoryTitle.setForeground(Color.black);
    lblMemoryTitle.setBorder(BorderFactory.createLoweredBevelBorder());
    lblMemoryTitle.setHorizontalAlignment(SwingConstants.CENTER);
    lblMemoryTitle.setText(hsmResource_.getString("DSKARRY_CACHE_MEMORY"));
    lblMemoryTitle.setBounds(new Rectangle(12, 8, 224, 20));
    // The panel sits below the title label; coordinates of its children are relative to the
    // panel's top-left corner.
    panlHpuxMemory.setBorder(BorderFactory.createEtchedBorder());
    panlHpuxMemory.setBounds(new Rectangle(12, 36, 450, 305));
    panlHpuxMemory.setLayout(null);

    int i = 0;

    // Module count is captured once here; the listener reuses this value rather than recounting
    // the list.
    final int actualModuleSize = idady.getCacheMemoryModuleData().size();
    int viewModuleSize = 0;

    // モジュール数が8以下なら全て表示し、それを超える場合は8個表示してスクロールバーを有効にする。
    if(actualModuleSize < 9) {
       sclbarSlot.setEnabled(false);
       sclbarSlot.setVisible(false);

       viewModuleSize = actualModuleSize;
    } else {
        // Scroll range example: with 12 modules the maximum is 12 and the visible amount is 8, so
        // the value runs from 0 to 4, and at 4 the rows show module numbers 4 to 11.
        sclbarSlot.setEnabled(true);
        sclbarSlot.setVisible(true);
        sclbarSlot.setMaximum(actualModuleSize);
        sclbarSlot.setVisibleAmount(8);

        viewModuleSize = 8;
    }

    // On the first build, row i shows the module whose number is i, which matches a scroll value
    // of 0.
    for(i = 0; i < viewModuleSize; i++) {
      // Reset per row so a row with no matching module shows empty text instead of the previous
      // row's values.
      strModuleStatus = new String();
      strSize = new String();
      image = null;

      int j = 0;

      // The whole list is scanned because list order need not follow module numbers; if two
      // entries share a number, the later one wins.
      for(j = 0; j < actualModuleSize; j++) {
        // メモリ情報(モジュール)クラスを取得
        idam = (HsmInvDiskArrayCacheMemoryModuleData)idady.getCacheMemoryModuleData().elementAt(j);

        // A null list entry aborts the whole build with an exception, leaving rows after the
        // current one unfilled.
        if(idam == null) {
          HsmException hsme = new HsmException(412319760);
          throw hsme;
        }

        // Example: if the list holds modules numbered 0, 1 and 3, row 2 finds no match and stays
        // empty while row 3 shows module 3.
        if(i == idam.getModuleNo()) {
          // 実際のキャッシュサイズを取得
          strSize = idam.getCacheSize();
          // A missing cache size is shown as empty text rather than passed to the label as null.
          if(strSize == null) {
            strSize = "";
          }

          // モジュールステータスを取得
          strModuleStatus = idam.getModuleStatusString();

          // モジュールステータスを表すのアイコンを取得
          if(idam.getModuleStatusIcon() == null) {
            // A matching module without a status icon aborts the build the same way as a null
            // entry.
            HsmException hsme = new HsmException(412319760);
            throw hsme;
          }
          else {
            // The icon location is resolved with the document's base code URL, so the icon is
            // loaded relative to where the console code comes from.
            urlImage = idam.getModuleStatusIcon().getUrl(this.hsmDocument_.getBaseCodeUrl());
          }
          // Image is created only for a matched module, so a null image below means this row had
          // no match.
          image = new ImageIcon(urlImage);
        }
      }

      // Maps the row index onto its fixed label set; i never exceeds 7 because viewModuleSize is
      // capped at 8.
      if(i == 0) {
        lblMemorySize1.setText(strSize);
        // The icon is left untouched when no module matched this row.
        if(image != null) lblSlotIcon1.setIcon(image);
        // Row label is the localized MODULE text followed by the row index, which equals the
        // module number on this first pass.
        lblSlotNo1.setText(hsmResource_.getString("MODULE") + String.valueOf(i));
        lblSlotState1.setText(strModuleStatus);
      }
      else if(i == 1) {
        lblMemorySize2.setText(strSize);
        if(image != null) lblSlotIcon2.setIcon(image);
        lblSlotNo2.setText(hsmResource_.getString("MODULE") + String.valueOf(i));
        lblSlotState2.setText(strModuleStatus);
      }
      else if(i == 2) {
        lblMemorySize3.setText(strSize);
        if(image != null) lblSlotIcon3.setIcon(image);
        lblSlotNo3.setText(hsmResource_.getString("MODULE") + String.valueOf(i));
        lblSlotState3.setText(strModuleStatus);
      }
      else if(i == 3) {
        lblMemorySize4.setText(strSize);
        if(image != null) lblSlotIcon4.setIcon(image);
        lblSlotNo4.setText(hsmResource_.getString("MODULE") + String.valueOf(i));
        lblSlotState4.setText(strModuleStatus);
      }
      else if(i == 4) {
        lblMemorySize5.setText(strSize);
        if(image != null) lblSlotIcon5.setIcon(image);
        lblSlotNo5.setText(hsmResource_.getString("MODULE") + String.valueOf(i));
        lblSlotState5.setText(strModuleStatus);
      }
      else if(i == 5) {
        lblMemorySize6.setText(strSize);
        if(image != null) lblSlotIcon6.setIcon(image);
        lblSlotNo6.setText(hsmResource_.getString("MODULE") + String.valueOf(i));
        lblSlotState6.setText(strModuleStatus);
      }
      else if(i == 6) {
        lblMemorySize7.setText(strSize);
        if(image != null) lblSlotIcon7.setIcon(image);
        lblSlotNo7.setText(hsmResource_.getString("MODULE") + String.valueOf(i));
        lblSlotState7.setText(strModuleStatus);
      }
      else if(i == 7) {
        lblMemorySize8.setText(strSize);
        if(image != null) lblSlotIcon8.setIcon(image);
        lblSlotNo8.setText(hsmResource_.getString("MODULE") + String.valueOf(i));
        lblSlotState8.setText(strModuleStatus);
      }

    }

    // Scrollbar occupies the right edge of the panel, from the first row's top to just past the
    // last row.
    sclbarSlot.setBounds(new Rectangle(423, 36, 15, 262));
    // スクロール位置に応じて表示するモジュールを切り替える
    sclbarSlot.addAdjustmentListener(new AdjustmentListener()
    {
      // Refills all eight rows from the scroll value: at value 3, row 0 shows module number 3 and
      // row 7 shows module number 10.
      public void adjustmentValueChanged(AdjustmentEvent e)
      {

        String strModuleStatus = null;
        String strSize = null;
        ImageIcon image = null;
        URL urlImage = null;
        HsmInvDiskArrayCacheMemoryModuleData idam = null;

        int i = 0;

        try {

            // Always refreshes eight rows, since the scrollbar is only shown when there are more
            // than eight modules.
            for(i = 0; i < 8; i++)
            {

              // Reset per row so unmatched rows are blanked instead of keeping the previous
              // module's values.
              strModuleStatus = new String();
              strSize = new String();
              image = null;

              int j = 0;

              // Module list is fetched again for each entry, but the loop bound is the count
              // captured when the panel was built.
              for(j = 0; j < actualModuleSize; j++)
              {
                // メモリ情報(モジュール)クラスを取得
                idam = (HsmInvDiskArrayCacheMemoryModuleData)idady.getCacheMemoryModuleData().elementAt(j);

                // Row i matches the module whose number equals the row index plus the scroll
                // offset.
                if(i + e.getValue() == idam.getModuleNo())
                {
                  // 実際のキャッシュサイズを取得
                  strSize = idam.getCacheSize();
                  if(strSize == null)
                  {
                    strSize = "";
                  }

                  // モジュールステータスを取得
                  strModuleStatus = idam.getModuleStatusString();

                  // モジュールステータスを表すのアイコンを取得

                  if(idam.getModuleStatusIcon() == null)
                  {
                    // Caught below; rows already refilled in this pass keep their new values while
                    // later rows keep their old ones.
                    HsmException hsme = new HsmException(412319760);
                    throw hsme;
                  }
                  else
                  {
                    // Same base code URL resolution as the initial build.
                    urlImage = idam.getModuleStatusIcon().getUrl(hsmDocument_.getBaseCodeUrl());
                  }

                  image = new ImageIcon(urlImage);

                }
              }

              // Same row-to-label mapping as the first build, driven by the shifted module
              // numbers.
              if(i == 0)
              {
                lblMemorySize1.setText(strSize);
                // Unlike the first build the icon is set even when null, so a row with no matching
                // module loses its previous icon.
                lblSlotIcon1.setIcon(image);
                // Label number includes the scroll offset so it names the module actually shown in
                // this row.
                lblSlotNo1.setText(hsmResource_.getString("MODULE") + String.valueOf(i + e.getValue()));
                lblSlotState1.setText(strModuleStatus);
              }
              else if(i == 1)
              {
                lblMemorySize2.setText(strSize);
                lblSlotIcon2.setIcon(image);
                lblSlotNo2.setText(hsmResource_.getString("MODULE") + String.valueOf(i + e.getValue()));
                lblSlotState2.setText(strModuleStatus);
              }
              else if(i == 2)
              {
                lblMemorySize3.setText(strSize);
                lblSlotIcon3.setIcon(image);
                lblSlotNo3.setText(hsmResource_.getString("MODULE") + String.valueOf(i + e.getValue()));
                lblSlotState3.setText(strModuleStatus);
              }
              else if(i == 3)
              {
                lblMemorySize4.setText(strSize);
                lblSlotIcon4.setIcon(image);
                lblSlotNo4.setText(hsmResource_.getString("MODULE") + String.valueOf(i + e.getValue()));
                lblSlotState4.setText(strModuleStatus);
              }
              else if(i == 4)
              {
                lblMemorySize5.setText(strSize);
                lblSlotIcon5.setIcon(image);
                lblSlotNo5.setText(hsmResource_.getString("MODULE") + String.valueOf(i + e.getValue()));
                lblSlotState5.setText(strModuleStatus);
              }
              else if(i == 5)
              {
                lblMemorySize6.setText(strSize);
                lblSlotIcon6.setIcon(image);
                lblSlotNo6.setText(hsmResource_.getString("MODULE") + String.valueOf(i + e.getValue()));
                lblSlotState6.setText(strModuleStatus);
              }
              else if(i == 6)
              {
                lblMemorySize7.setText(strSize);
                lblSlotIcon7.setIcon(image);
                lblSlotNo7.setText(hsmResource_.getString("MODULE") + String.valueOf(i + e.getValue()));
                lblSlotState7.setText(strModuleStatus);
              }
              else if(i == 7)
              {
                lblMemorySize8.setText(strSize);
                lblSlotIcon8.setIcon(image);
                lblSlotNo8.setText(hsmResource_.getString("MODULE") + String.valueOf(i + e.getValue()));
                lblSlotState8.setText(strModuleStatus);
              }
            }
        }
        catch(HsmException hsme)
        {
          //エラーダイヤログを表示
          HsmErrorDlg dialog = new HsmErrorDlg(hsme.getError(), hsmDocument_);
        }
      }
    });

    // Rows are 26 pixels high and 34 apart, starting at y 36: row n sits at 36 + 34n, so the last
    // row ends at 300, inside the 305 pixel panel.
    lblSlotIcon1.setBounds(new Rectangle(98, 36, 99, 26));
    lblSlotIcon2.setBounds(new Rectangle(98, 70, 99, 26));
    lblSlotIcon3.setBounds(new Rectangle(98, 104, 99, 26));
    lblSlotIcon4.setBounds(new Rectangle(98, 138, 99, 26));
    lblSlotIcon5.setBounds(new Rectangle(98, 172, 99, 26));
    lblSlotIcon6.setBounds(new Rectangle(98, 206, 99, 26));
    lblSlotIcon7.setBounds(new Rectangle(98, 240, 99, 26));
    lblSlotIcon8.setBounds(new Rectangle(98, 274, 99, 26));
    // Module label column: left-aligned text from x 12, 78 pixels wide, just left of the icon
    // column at x 98.
    lblSlotNo1.setForeground(Color.black);
    lblSlotNo1.setHorizontalAlignment(SwingConstants.LEFT);
    lblSlotNo1.setBounds(new Rectangle(12, 36, 78, 26));
    lblSlotNo2.setForeground(Color.black);
    lblSlotNo2.setHorizontalAlignment(SwingConstants.LEFT);
    lblSlotNo2.setBounds(new Rectangle(12, 70, 78, 26));
    lblSlotNo3.setForeground(Color.black);
    lblSlotNo3.setHorizontalAlignment(SwingConstants.LEFT);
    lblSlotNo3.setBounds(new Rectangle(12, 104, 78, 26));
    lblSlotNo4.setForeground(Color.black);
    lblSlotNo4.setHorizontalAlignment(SwingConstants.LEFT);
    lblSlotNo4.setBounds(new Rectangle(12, 138, 78, 26));
    lblSlotNo5.setForeground(Color.black);
    lblSlotNo5.setHorizontalAlignment(SwingConstants.LEFT);
    lblSlotNo5.setBounds(new Rectangle(12, 172, 78, 26));
    lblSlotNo6.setForeground(Color.black);
    lblSlotNo6.setHorizontalAlignment(SwingConstants.LEFT);
    lblSlotNo6.setBounds(new Rectangle(12, 206, 78, 26));
    lblSlotNo7.setForeground(Color.black);
    lblSlotNo7.setHorizontalAlignment(SwingConstants.LEFT);
    lblSlotNo7.setBounds(new Rectangle(12, 240, 78, 26));
    lblSlotNo8.setForeground(Color.black);
    lblSlotNo8.setHorizontalAlignment(SwingConstants.LEFT);
    lblSlotNo8.setBounds(new Rectangle(12, 274, 78, 26));


    // Status header centered over the status column, which spans x 290 to 403.
    lblSlotStateTitle.setForeground(Color.black);
    lblSlotStateTitle.setBorder(BorderFactory.createLoweredBevelBorder());
    lblSlotStateTitle.setHorizontalAlignment(SwingConstants.CENTER);
    lblSlotStateTitle.setText(hsmResource_.getString("BUSCONV_STATE"));
    lblSlotStateTitle.setBounds(new Rectangle(306, 8, 80, 20));
    // Status column: centered text, 113 pixels wide, ending before the scrollbar at x 423.
    lblSlotState1.setForeground(Color.black);
    lblSlotState1.setHorizontalAlignment(SwingConstants.CENTER);
    lblSlotState1.setHorizontalTextPosition(SwingConstants.CENTER);
    lblSlotState1.setBounds(new Rectangle(290, 36, 113, 26));
    lblSlotState2.setForeground(Color.black);
    lblSlotState2.setHorizontalAlignment(SwingConstants.CENTER);
    lblSlotState2.setBounds(new Rectangle(290, 70, 113, 26));
    lblSlotState3.setForeground(Color.black);
    lblSlotState3.setHorizontalAlignment(SwingConstants.CENTER);
    lblSlotState3.setBounds(new Rectangle(290, 104, 113, 26));
    lblSlotState4.setForeground(Color.black);
    lblSlotState4.setHorizontalAlignment(SwingConstants.CENTER);
    lblSlotState4.setBounds(new Rectangle(290, 138, 113, 26));
    lblSlotState5.setForeground(Color.black);
    lblSlotState5.setHorizontalAlignment(SwingConstants.CENTER);
    lblSlotState5.setBounds(new Rectangle(290, 172, 113, 26));
    lblSlotState6.setForeground(Color.black);
    lblSlotState6.setHorizontalAlignment(SwingConstants.CENTER);
    lblSlotState6.setBounds(new Rectangle(290, 206, 113, 26));
    lblSlotState7.setForeground(Color.black);
    lblSlotState7.setHorizontalAlignment(SwingConstants.CENTER);
    lblSlotState7.setBounds(new Rectangle(290, 240, 113, 26));
    lblSlotState8.setForeground(Color.black);
    lblSlotState8.setHorizontalAlignment(SwingConstants.CENTER);
    lblSlotState8.setBounds(new Rectangle(290, 274, 113, 26));

    // Size header uses the same x and width as the size column so the two line up.
    lblMemorySizeTitle.setForeground(Color.black);
    lblMemorySizeTitle.setBorder(BorderFactory.createLoweredBevelBorder());
    lblMemorySizeTitle.setHorizontalAlignment(SwingConstants.CENTER);
    lblMemorySizeTitle.setText(hsmResource_.getString("MEMORY_SIZE"));
    lblMemorySizeTitle.setBounds(new Rectangle(205, 8, 76, 20));
    // Size column: centered text from x 205, 76 pixels wide, between the icon and status columns.
    lblMemorySize1.setForeground(Color.black);
    lblMemorySize1.setHorizontalAlignment(SwingConstants.CENTER);
    lblMemorySize1.setBounds(new Rectangle(205, 36, 76, 26));
    lblMemorySize2.setForeground(Color.black);
    lblMemorySize2.setHorizontalAlignment(SwingConstants.CENTER);
    lblMemorySize2.setBounds(new Rectangle(205, 70, 76, 26));
    lblMemorySize3.setForeground(Color.black);
    lblMemorySize3.setHorizontalAlignment(SwingConstants.CENTER);
    lblMemorySize3.setBounds(new Rectangle(205, 104, 76, 26));
    lblMemorySize4.setForeground(Color.black);
    lblMemorySize4.setHorizontalAlignment(SwingConstants.CENTER);
    lblMemorySize4.setBounds(new Rectangle(205, 138, 76, 26));
    lblMemorySize5.setForeground(Color.black);
    lblMemorySize5.setHorizontalAlignment(SwingConstants.CENTER);
    lblMemorySize5.setBounds(new Rectangle(205, 172, 76, 26));
    lblMemorySize6.setForeground(Color.black);
    lblMemorySize6.setHorizontalAlignment(SwingConstants.CENTER);
    lblMemorySize6.setBounds(new Rectangle(205, 206, 76, 26));
    lblMemorySize7.setForeground(Color.black);
    lblMemorySize7.setHorizontalAlignment(SwingConstants.CENTER);
    lblMemorySize7.setBounds(new Rectangle(205, 240, 76, 26));
    lblMemorySize8.setForeground(Color.black);
    lblMemorySize8.setHorizontalAlignment(SwingConstants.CENTER);
    lblMemorySize8.setBounds(new Rectangle(205, 274, 76, 26));


    // The panel is added to the form before its children; all child bounds set above are relative
    // to this panel.
    this.add(panlHpuxMemory, null);
    panlHpuxMemory.add(lblSlotTitle, null);
    panlHpuxMemory.add(lblSlotNo1, null);
    panlHpuxMemory.add(lblSlotNo2, null);
    panlHpuxMemory.add(lblSlotNo3, null);
    panlHpuxMemory.add(lblSlotNo4, null);
    panlHpuxMemory.add(lblSlotNo5, null);
    panlHpuxMemory.add(lblSlotNo6, null);
    panlHpuxMemory.add(lblSlotNo7, null);
    panlHpuxMemory.add(lblSlotNo8, null);
    panlHpuxMemory.add(lblSlotIcon2, null);
    panlHpuxMemory.add(lblSlotIcon3, null);
    panlHpuxMemory.add(lblSlotIcon6, null);
    panlHpuxMemory.add(lblSlotIcon8, null);
    panlHpuxMemory.add(lblSlotIcon7, null);
    panlHpuxMemory.add(lblSlotIcon4, null);
    panlHpuxMemory.add(lblSlotIcon5, null);
    panlHpuxMemory.add(lblSlotIcon1, null);
    panlHpuxMemory.add(lblSlotState5, null);
    panlHpuxMemory.add(lblSlotState6, null);
    panlHpuxMemory.add(lblSlotState7, null);
    panlHpuxMemory.add(lblSlotState8, null);
    panlHpuxMemory.add(lblSlotStateTitle, null);
    panlHpuxMemory.add(lblSlotState1, null);
    panlHpuxMemory.add(lblSlotState2, null);
    panlHpuxMemory.add(lblSlotState3, null);
    panlHpuxMemory.add(lblSlotState4, null);
    panlHpuxMemory.add(lblMemorySize8, null);
    panlHpuxMemory.add(lblMemorySize1, null);
    panlHpuxMemory.add(lblMemorySize2, null);
    panlHpuxMemory.add(lblMemorySize3, null);
    panlHpuxMemory.add(lblMemorySize4, null);
    panlHpuxMemory.add(lblMemorySize5, null);
    panlHpuxMemory.add(lblMemorySize6, null);
    panlHpuxMemory.add(lblMemorySize7, null);
    panlHpuxMemory.add(lblMemorySizeTitle, null);
    // Scrollbar is added in every case; for eight or fewer modules it was already hidden and
    // disabled above.
    panlHpuxMemory.add(sclbarSlot, null);
    // Title stays outside the panel, placed in form coordinates above it.
    this.add(lblMemoryTitle, null);

  }
}
