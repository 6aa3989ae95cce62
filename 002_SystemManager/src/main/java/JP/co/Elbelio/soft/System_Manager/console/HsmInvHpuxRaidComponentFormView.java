/*
 * Builds a fixed-size Swing panel that draws a disk array as a grid of disk status icons, six
 * ports wide and six rows deep, with RAID group outlines over it and a two-column table of group
 * number and type beside it. The constructor fetches the component data from the document and
 * hands it to createPanel. createPanel places the labels, fills the grid for scroll offsets of
 * zero, records the highest port and row numbers, and sizes the two scroll bars from them. Each
 * scroll bar listener clears the grid and redraws the disks, headings and groups for the new
 * offsets. createGroup stores each group's four edge segments in shared coordinate arrays, which
 * paint then draws over the child components.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvDiskArrayComponentData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvDiskArrayDiskData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvDiskArrayGroupData;
import JP.co.Elbelio.soft.System_Manager.data.HsmTableModel;
import JP.co.Elbelio.soft.System_Manager.data.HsmUrlData;

import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Extends HsmInvFormView, whose inherited hsmResource_ and hsmDocument_ supply the label strings
 * and the base code URL used to resolve icon URLs.
 */
public class HsmInvHpuxRaidComponentFormView
    extends HsmInvFormView {

  //宣言
  javax.swing.JLabel lblDiskArrayCompTitle = new JLabel();
  javax.swing.JLabel lblPhysicalCompTitle = new JLabel();
  javax.swing.JLabel lblLogicalCompTitle = new JLabel();
  /**
   * Icon cells indexed [row slot][port slot], each 0..5 relative to the current scroll offsets; a
   * disk at port p and row r lands in slot [r - rowOffset][p - portOffset].
   */
  javax.swing.JLabel[][] lblDiskArrayIcon = new JLabel[6][6];
  /**
   * Group name labels with the same [row][port] indexing; a group's name appears only in the cell
   * of its start port and start row, and only while that cell is in view.
   */
  javax.swing.JLabel[][] lblGroup = new JLabel[6][6];
  /**
   * Column headings across the top, one per visible port slot.
   */
  javax.swing.JLabel[] lblPortNo = new JLabel[6];
  /**
   * Row headings down the left edge, one per visible row slot.
   */
  javax.swing.JLabel[] lblCol = new JLabel[6];

  /**
   * Endpoints of each group's top, bottom, right and left edges in panel pixels, indexed by the
   * group's position in the group list. paint skips an edge unless all four of its values are
   * non-zero, so createGroup writes zeros to hide an edge. Indices at or beyond grpSize are never
   * read.
   */
  int[] UpStartX = new int[256];
  int[] UpStartY = new int[256];
  int[] UpEndX = new int[256];
  int[] UpEndY = new int[256];
  int[] DownStartX = new int[256];
  int[] DownStartY = new int[256];
  int[] DownEndX = new int[256];
  int[] DownEndY = new int[256];
  int[] RightStartX = new int[256];
  int[] RightStartY = new int[256];
  int[] RightEndX = new int[256];
  int[] RightEndY = new int[256];
  int[] LeftStartX = new int[256];
  int[] LeftStartY = new int[256];
  int[] LeftEndX = new int[256];
  int[] LeftEndY = new int[256];

  /**
   * Number of groups; bounds both the table loop and the paint loop.
   */
  int grpSize = 0;
  /**
   * Detail id from the function node, read by createPanel to choose the second table heading.
   */
  int detalId = 0;

  /**
   * Highest port and row numbers found among the disks, gathered once in createPanel; they drive
   * the heading loops and the scroll bar maximums, and stay 0 when there are no disks.
   */
  int MaxPortNo = 0;
  int MaxRowNo = 0;

  JScrollBar sclbarDiskArrayVretical = new JScrollBar();
  JScrollBar sclbarDiskArrayHorizontal = new JScrollBar();
  javax.swing.JScrollPane sclpanlRaid = new JScrollPane();

  /**
   * Two-column RAID group table, shown inside sclpanlRaid.
   */
  JTable tblRaid = new JTable();

  /**
   * コンストラクタ
   *
   * @param doc HsmDocument ドキュメント
   * @param funcNodeData HsmFuncNodeData ファンクション・ノード・データ
   * @throws HsmException Hsm例外
   */
  public HsmInvHpuxRaidComponentFormView(HsmDocument doc,
                                         HsmFuncNodeData funcNodeData) throws
      HsmException {
    super(doc, funcNodeData);

    // The managed data for this node is cast straight to the disk array component type; a missing
    // entry raises an HsmException before any component is built.
    HsmInvDiskArrayComponentData diskArrayData =
        (HsmInvDiskArrayComponentData) doc.getManagedData(funcNodeData);
    if (diskArrayData == null) {
      HsmException ex = new HsmException(412385296);
      throw ex;
    }

    // Must be stored before createPanel runs, because createPanel reads detalId while building the
    // table headings.
    this.detalId = funcNodeData.getDetailId(0);

    createPanel(diskArrayData);

  }

  /**
   * Each of the four ...LineWrite methods stores one segment (x1, y1, x2, y2) for group slot
   * index. createGroup calls all four in every branch, so a slot never keeps an edge left over
   * from an earlier scroll position.
   */
  public void DownLineWrite(int index, int a, int b, int c, int d) {
    DownStartX[index] = a;
    DownStartY[index] = b;
    DownEndX[index] = c;
    DownEndY[index] = d;
  }

  public void LeftLineWrite(int index, int a, int b, int c, int d) {
    LeftStartX[index] = a;
    LeftStartY[index] = b;
    LeftEndX[index] = c;
    LeftEndY[index] = d;
  }

  public void RightLineWrite(int index, int a, int b, int c, int d) {
    RightStartX[index] = a;
    RightStartY[index] = b;
    RightEndX[index] = c;
    RightEndY[index] = d;
  }

  public void UpLineWrite(int index, int a, int b, int c, int d) {
    UpStartX[index] = a;
    UpStartY[index] = b;
    UpEndX[index] = c;
    UpEndY[index] = d;
  }

  /**
   * 表示範囲内の行ラベルとポートラベルを設定
   */
  public void createDataPanelColmun(int i_numCol, int i_numPort, int i_portCount,
                                    int i_rowCount) {

    int numCol = 0, numPort = 0;

    for (int j = 0; j <= i_numCol; j++) {
      // Walks row numbers 0..i_numCol and writes a heading only for those inside the six-row
      // window starting at i_rowCount; e.g. with i_numCol 8 and i_rowCount 3, rows 3 through 8
      // fill slots 0 through 5.
      if ( (j - i_rowCount) >= 0 && (j - i_rowCount) < 6) {
        this.lblCol[j - i_rowCount].setText(new StringBuffer(String.valueOf(hsmResource_.
            getString("DSKARRY_ROW"))).append(String.valueOf(j)).toString());

      }
    }

    // Same windowing for the port headings, using the offset i_portCount.
    for (int i = 0; i <= i_numPort; i++) {

      if ( (i - i_portCount) >= 0 && (i - i_portCount) < 6) {
        this.lblPortNo[i - i_portCount].setText(new StringBuffer(String.valueOf(hsmResource_.
            getString("BUSCONV_PORT"))).append(String.valueOf(i)).toString());
      }
    }
  }

  /**
   * コンポーネントを配置
   */
  public void createDiskDataPanel(int portNo, int rowNo, URL iconUrl,
                                  int portCount, int rowCount) {
    // Converts the absolute port and row into window slots by subtracting the scroll offsets.
    // Disks outside the 6 by 6 window, and disks without an icon URL, leave their cell untouched,
    // so callers clear the grid first.
    int i = portNo - portCount;
    int j = rowNo - rowCount;

    if (i < 6 && i >= 0 && j < 6 && j >= 0) {
      if (iconUrl != null) {
        // アイコン画像のセット
        this.lblDiskArrayIcon[j][i].setIcon(new ImageIcon(iconUrl));
      }
    }
  }

  /**
   * グループ情報を作成
   */
  public void createGroup(HsmInvDiskArrayGroupData groupData, int portCount,
                          int rowCount, int numGrp) {

    //グループを変数へ
    int groupStartPortNo = groupData.getStartPortNo(); //グループ範囲の一番左端
    int groupStartRowNo = groupData.getStartRowNo(); //グループ範囲の一番上端
    int groupDepth = groupData.getDepth(); //グループの深さ（範囲の高さ）
    int groupWidth = groupData.getWidth(); //グループの横（範囲の幅）
    int groupNo = groupData.getRaidGroupNo();
    // Inclusive last port and row covered by the group; e.g. start port 1 with width 2 ends at
    // port 2.
    int groupEndPortNo = groupStartPortNo + groupWidth - 1;
    int groupEndRowNo = groupStartRowNo + groupDepth - 1;

    // Pixel grid: slot (0,0) starts at (60, 84), and each cell is 65 wide and 61 tall, matching
    // the label bounds set in createPanel.
    final int symbolStartX = 60, symbolStartY = 84;
    final int symbolOffsetX = 65, symbolOffsetY = 61; //コンポーネント配置のオフセット
    // Right and bottom limits of the window, 60 + 6*65 - 3 = 447 and 84 + 6*61 - 8 = 442: the far
    // edge of the last cell without its trailing gap. Clipped edges run to these values.
    final int symbolMaxX = 447, symbolMaxY = 442; //最大範囲
    // Height from the top of a group label to the bottom of its icon: 84 + 53 = 137, which is the
    // icon's lower edge at 105 + 32.
    final int symbolBox = 53; //コンポーネントの一番下
    final int lblGroupWidth = 62; //ラベルの幅
    int diff = 3; //ラベルとラベルの横のオフセット
    int draw_Grp_Width, draw_Grp_Height;
    int groupXPos, groupYPos;

    //グループの開始位置
    groupXPos = symbolStartX + (groupStartPortNo - portCount) * symbolOffsetX;
    // Pixel origin of the group's start cell relative to the window. It goes negative when the
    // group starts left of or above the view; e.g. start port 0 with offset 2 gives 60 - 130 =
    // -70.
    groupYPos = symbolStartY + (groupStartRowNo - rowCount) * symbolOffsetY;
    //初期設定
    draw_Grp_Width = groupWidth * lblGroupWidth + (groupWidth - 1) * diff;
    // Outline size is whole cells minus one trailing gap, since 62 + 3 = 65 and 53 + 8 = 61. A
    // group of width 2 and depth 3 measures 2*62 + 3 = 127 by 3*53 + 2*8 = 175 pixels, so at start
    // port 1, row 0 and offsets 0 its box runs from (125, 84) to (252, 259).
    draw_Grp_Height = groupDepth * symbolBox + (groupDepth - 1) * (symbolOffsetY - symbolBox);
    groupData.getRaidType();

    // The branches below test start port, start row, end port and end row each against the window
    // [offset, offset + 6). An edge whose end lies outside is clipped to symbolMaxX or symbolMaxY,
    // an edge whose start lies outside begins at symbolStartX or symbolStartY, and an edge wholly
    // outside is written as zeros so that paint skips it.
    if (groupStartPortNo >= portCount && groupStartPortNo < (6 + portCount)) {
      if (groupStartRowNo >= rowCount && groupStartRowNo < (6 + rowCount)) { //「スタートポートがレンジに含まれる」かつ「スタートロウがレンジに含まれる」ならば
        //新しくグループを作る
        this.lblGroup[groupStartRowNo - rowCount][groupStartPortNo -
            portCount].
            setText(new StringBuffer(String.valueOf(hsmResource_.getString("DSKARRY_GROUP"))).
                    append(String.valueOf(groupNo)).toString());

        // The start cell is visible, so the top and left edges begin at the group origin; what
        // remains is whether the far corner is visible too.
        if (groupEndPortNo >= portCount && groupEndPortNo < (6 + portCount)) {
          if (groupEndRowNo >= rowCount && groupEndRowNo < (6 + rowCount)) { //「スタートポートがレンジに含まれる」かつ「スタートロウがレンジに含まれる」
            //「エンドポートがレンジに含まれる」かつ「エンドロウがレンジに含まれる」ならば
            //外枠の作成
            UpLineWrite(numGrp, groupXPos, groupYPos,
                        groupXPos + draw_Grp_Width, groupYPos);
            DownLineWrite(numGrp, groupXPos, groupYPos + draw_Grp_Height,
                          groupXPos + draw_Grp_Width,
                          groupYPos + draw_Grp_Height);
            RightLineWrite(numGrp, groupXPos + draw_Grp_Width, groupYPos,
                           groupXPos + draw_Grp_Width,
                           groupYPos + draw_Grp_Height);
            LeftLineWrite(numGrp, groupXPos, groupYPos, groupXPos,
                          groupYPos + draw_Grp_Height);
          } // if (groupEndRowNo
          else { //「スタートポートがレンジに含まれる」かつ「スタートロウがレンジに含まれる」
            //「エンドポートがレンジに含まれる」かつ「エンドロウがレンジに含まれない」ならば
            UpLineWrite(numGrp, groupXPos, groupYPos,
                        groupXPos + draw_Grp_Width, groupYPos);
            // The bottom row is below the window, so the bottom edge is hidden and both sides are
            // drawn down to symbolMaxY.
            DownLineWrite(numGrp, 0, 0, 0, 0);
            RightLineWrite(numGrp, groupXPos + draw_Grp_Width, groupYPos,
                           groupXPos + draw_Grp_Width, symbolMaxY);
            LeftLineWrite(numGrp, groupXPos, groupYPos, groupXPos, symbolMaxY);
          } // if (groupEndRowNo
        } // if(groupEndPortNo
        else {
          //「スタートポートがレンジに含まれる」かつ「スタートロウがレンジに含まれる」ならば
          //「エンドポートがレンジに含まれない」ならば
          UpLineWrite(numGrp, groupXPos, groupYPos, symbolMaxX, groupYPos);
          RightLineWrite(numGrp, 0, 0, 0, 0);

          if (groupEndRowNo >= rowCount && groupEndRowNo < (6 + rowCount)) { // 「スタートポートがレンジに含まれる」かつ「スタートロウがレンジに含まれる」
            //「エンドポートがレンジに含まれない」、エンドロウがレンジに含まれる」ならば
            DownLineWrite(numGrp, groupXPos, groupYPos + draw_Grp_Height,
                          symbolMaxX, groupYPos + draw_Grp_Height);
            LeftLineWrite(numGrp, groupXPos, groupYPos, groupXPos,
                          groupYPos + draw_Grp_Height);
          } // if (groupEndRowNo
          else {
            //「スタートポートがレンジに含まれる」かつ「スタートロウがレンジに含まれる」ならば
            //「エンドポートがレンジに含まれない」、エンドロウがレンジに含まれない」ならば

            DownLineWrite(numGrp, 0, 0, 0, 0);
            // The group runs off both the right and the bottom, so only the top and left edges
            // remain.
            LeftLineWrite(numGrp, groupXPos, groupYPos, groupXPos, symbolMaxY);
          }
        }
      } // if (groupStartRowNo >= rowCount
      else {
        //「スタートポートがレンジに含まれる」かつ「スタートロウがレンジに含まれない」ならば
        //外枠の作成
        if (groupEndPortNo >= portCount && groupEndPortNo < (6 + portCount)) {
          if (groupEndRowNo >= rowCount && groupEndRowNo < (6 + rowCount)) { //「スタートポートがレンジに含まれる」かつ「スタートロウがレンジに含まれない」
            //「エンドポートがレンジに含まれる」かつ「エンドロウがレンジに含まれる」ならば
            UpLineWrite(numGrp, 0, 0, 0, 0);
            DownLineWrite(numGrp, groupXPos, groupYPos + draw_Grp_Height,
                          groupXPos + draw_Grp_Width,
                          groupYPos + draw_Grp_Height);
            RightLineWrite(numGrp, groupXPos + draw_Grp_Width, symbolStartY,
                           groupXPos + draw_Grp_Width,
                           groupYPos + draw_Grp_Height);
            LeftLineWrite(numGrp, groupXPos, symbolStartY, groupXPos,
                          groupYPos + draw_Grp_Height);
          } // if (groupEndRowNo
          else if (groupStartRowNo <= rowCount && groupEndRowNo > (rowCount + 5)) { //「スタートポートがレンジに含まれる」かつ「スタートロウがレンジに含まれない」
            //「エンドポートがレンジに含まれる」かつ「エンドロウがレンジに含まれない」ならば
            UpLineWrite(numGrp, 0, 0, 0, 0);
            DownLineWrite(numGrp, 0, 0, 0, 0);
            RightLineWrite(numGrp, groupXPos + draw_Grp_Width, symbolStartY,
                           groupXPos + draw_Grp_Width, symbolMaxY);
            LeftLineWrite(numGrp, groupXPos, symbolStartY, groupXPos, symbolMaxY);
          } // if (groupEndRowNo
          else { //「スタートポートがレンジに含まれる」かつ「スタートロウがレンジに含まれない」
            //「エンドポートがレンジに含まれる」かつ「エンドロウがレンジに含まれない」
            UpLineWrite(numGrp, 0, 0, 0, 0);
            // Remaining case: the group's rows lie wholly above or wholly below the window, so
            // none of it is drawn.
            DownLineWrite(numGrp, 0, 0, 0, 0);
            RightLineWrite(numGrp, 0, 0, 0, 0);
            LeftLineWrite(numGrp, 0, 0, 0, 0);
          }
        } // if (groupEndPortNo
        else {
          //「スタートポートがレンジに含まれる」かつ「スタートロウがレンジに含まれない」ならば
          //「エンドポートがレンジに含まれない」
          UpLineWrite(numGrp, 0, 0, 0, 0);
          // The end port is right of the window and the start row is outside, so the top and right
          // edges are hidden here.
          RightLineWrite(numGrp, 0, 0, 0, 0);

          if (groupEndRowNo >= rowCount && groupEndRowNo < (6 + rowCount)) { //「スタートポートがレンジに含まれる」かつ「スタートロウがレンジに含まれない」
            //「エンドポートがレンジに含まれない」かつ「エンドロウがレンジに含まれる」ならば
            DownLineWrite(numGrp, groupXPos, groupYPos + draw_Grp_Height,
                          symbolMaxX, groupYPos + draw_Grp_Height);
            LeftLineWrite(numGrp, groupXPos, symbolStartY, groupXPos,
                          groupYPos + draw_Grp_Height);
          } // if (groupEndRowNo
          else if (groupStartRowNo < rowCount && groupEndRowNo > (rowCount + 5)) { //「スタートポートがレンジに含まれる」かつ「スタートロウがレンジに含まれない」
            //「エンドポートがレンジに含まれない」かつ「エンドロウがレンジに含まれない」ならば
            DownLineWrite(numGrp, 0, 0, 0, 0);
            LeftLineWrite(numGrp, groupXPos, symbolStartY, groupXPos, symbolMaxY);
          } // if (groupEndRowNo
          else {
            //「スタートポートがレンジに含まれる」かつ「スタートロウがレンジに含まれない」ならば
            //「エンドポートがレンジに含まれない」かつ「エンドロウがレンジに含まれない」
            UpLineWrite(numGrp, 0, 0, 0, 0);
            DownLineWrite(numGrp, 0, 0, 0, 0);
            RightLineWrite(numGrp, 0, 0, 0, 0);
            LeftLineWrite(numGrp, 0, 0, 0, 0);
          } // if (groupEndRowNo
        }
      }
    }
    else {
      //「スタートポートがレンジに含まれない」

      if (groupStartRowNo >= rowCount && groupStartRowNo < (6 + rowCount)) { //「スタートポートがレンジに含まれない」かつ「スタートロウがレンジに含まれる」ならば
        // The start port is outside the window. When the end port is visible, the group began to
        // the left, so the top and bottom edges start at symbolStartX and the left edge is hidden.
        // Example: offset 2, start port 0 and width 4 give origin -70 and a right edge at -70 +
        // 257 = 187, the right side of slot 1.
        if (groupEndPortNo >= portCount && groupEndPortNo < (6 + portCount)) {
          if (groupEndRowNo >= rowCount && groupEndRowNo < (6 + rowCount)) { //「スタートポートがレンジに含まれない」かつ「スタートロウがレンジに含まれる」
            //「エンドポートがレンジに含まれる」かつ「エンドロウがレンジに含まれる」ならば
            //外枠の作成
            UpLineWrite(numGrp, symbolStartX, groupYPos,
                        groupXPos + draw_Grp_Width, groupYPos);
            DownLineWrite(numGrp, symbolStartX, groupYPos + draw_Grp_Height,
                          groupXPos + draw_Grp_Width,
                          groupYPos + draw_Grp_Height);
            RightLineWrite(numGrp, groupXPos + draw_Grp_Width, groupYPos,
                           groupXPos + draw_Grp_Width,
                           groupYPos + draw_Grp_Height);
            LeftLineWrite(numGrp, 0, 0, 0, 0);
          } // if (groupEndRowNo
          else { //「スタートポートがレンジに含まれない」かつ「スタートロウがレンジに含まれる」
            //「エンドポートがレンジに含まれる」かつ「エンドロウがレンジに含まれない」ならば
            UpLineWrite(numGrp, symbolStartX, groupYPos,
                        groupXPos + draw_Grp_Width, groupYPos);
            DownLineWrite(numGrp, 0, 0, 0, 0);
            RightLineWrite(numGrp, groupXPos + draw_Grp_Width, groupYPos,
                           groupXPos + draw_Grp_Width, symbolMaxY);
            LeftLineWrite(numGrp, 0, 0, 0, 0);
          } // if (groupEndRowNo
        } // if(groupEndPortNo
        else {
          //「スタートポートがレンジに含まれない」かつ「スタートロウがレンジに含まれる」ならば
          //「エンドポートがレンジに含まれない」ならば
          if (groupEndRowNo >= rowCount && groupEndRowNo < (rowCount + 6)) {
            //「スタートポートがレンジに含まれない」かつ「スタートロウがレンジに含まれる」
            //「エンドポートがレンジに含まれない」かつ「エンドロウがレンジに含まれる」ならば
            if (groupStartPortNo < portCount && groupEndPortNo > (portCount + 5)) {
              // The start port is left and the end port right of the window, so the group spans
              // the full width: the top and bottom run from symbolStartX to symbolMaxX, with no
              // sides.
              UpLineWrite(numGrp, symbolStartX, groupYPos, symbolMaxX, groupYPos);
              RightLineWrite(numGrp, 0, 0, 0, 0);
              DownLineWrite(numGrp, symbolStartX,
                            groupYPos + draw_Grp_Height, symbolMaxX,
                            groupYPos + draw_Grp_Height);
              LeftLineWrite(numGrp, 0, 0, 0, 0);
            }
            else {
              // Otherwise the group's ports lie wholly left or wholly right of the view, so it is
              // not drawn.
              UpLineWrite(numGrp, 0, 0, 0, 0);
              RightLineWrite(numGrp, 0, 0, 0, 0);
              DownLineWrite(numGrp, 0, 0, 0, 0);
              LeftLineWrite(numGrp, 0, 0, 0, 0);
            }
          } // if (groupEndRowNo
          else { //「スタートポートがレンジに含まれない」かつ「スタートロウがレンジに含まれる」
            //「エンドポートがレンジに含まれない」かつ「エンドロウがレンジに含まれない」ならば
            RightLineWrite(numGrp, 0, 0, 0, 0);
            // The top row is visible but the bottom row is below the window. Only a full-width top
            // edge can show, and only when the group spans every visible port.
            DownLineWrite(numGrp, 0, 0, 0, 0);
            LeftLineWrite(numGrp, 0, 0, 0, 0);

            if (groupStartPortNo < portCount && groupEndPortNo > (portCount + 5)) {
              UpLineWrite(numGrp, symbolStartX, groupYPos, symbolMaxX, groupYPos);
            }
            else {
              UpLineWrite(numGrp, 0, 0, 0, 0);
            }
          }
        }
      }
      else {
        //「スタートポートがレンジに含まれない」かつ「スタートロウがレンジに含まれない」ならば
        if (groupEndPortNo >= portCount && groupEndPortNo < (6 + portCount)) {
          // Neither start coordinate is visible, so the top and left edges are hidden in every
          // branch below.
          if (groupEndRowNo >= rowCount && groupEndRowNo < (6 + rowCount)) {
            //「スタートポートがレンジに含まれない」かつ「スタートロウがレンジに含まれない」
            //「エンドポートがレンジに含まれる」かつ「エンドロウがレンジに含まれる」ならば
            UpLineWrite(numGrp, 0, 0, 0, 0);
            // Both end coordinates are visible: the bottom edge runs from symbolStartX and the
            // right edge from symbolStartY, closing the group's lower right corner.
            DownLineWrite(numGrp, symbolStartX, groupYPos + draw_Grp_Height,
                          groupXPos + draw_Grp_Width,
                          groupYPos + draw_Grp_Height);
            RightLineWrite(numGrp, groupXPos + draw_Grp_Width, symbolStartY,
                           groupXPos + draw_Grp_Width,
                           groupYPos + draw_Grp_Height);
            LeftLineWrite(numGrp, 0, 0, 0, 0);
          } // if (groupEndRowNo
          else if (groupStartRowNo < rowCount && groupEndRowNo > (rowCount + 5)) { //「スタートポートがレンジに含まれない」かつ「スタートロウがレンジに含まれない」
            //「エンドポートがレンジに含まれる」かつ「エンドロウがレンジに含まれない」ならば
            UpLineWrite(numGrp, 0, 0, 0, 0);
            // The rows span the whole window height and only the end port is visible, which leaves
            // a single full-height right edge.
            DownLineWrite(numGrp, 0, 0, 0, 0);
            RightLineWrite(numGrp, groupXPos + draw_Grp_Width, symbolStartY,
                           groupXPos + draw_Grp_Width, symbolMaxY);
            LeftLineWrite(numGrp, 0, 0, 0, 0);
          } // if (groupEndRowNo
          else { //「スタートポートがレンジに含まれない」かつ「スタートロウがレンジに含まれない」
            //「エンドポートがレンジに含まれる」かつ「エンドロウがレンジに含まれない」ならば
            UpLineWrite(numGrp, 0, 0, 0, 0);
            DownLineWrite(numGrp, 0, 0, 0, 0);
            RightLineWrite(numGrp, 0, 0, 0, 0);
            LeftLineWrite(numGrp, 0, 0, 0, 0);
          }
        } // if (groupEndPortNo
        else {
          //「スタートポートがレンジに含まれない」かつ「スタートロウがレンジに含まれない」ならば
          //「エンドポートがレンジに含まれない」ならば
          UpLineWrite(numGrp, 0, 0, 0, 0);
          // With the end port also outside, at most the bottom edge shows. It runs across the full
          // width, and only when the ports span the window and the bottom row is visible.
          RightLineWrite(numGrp, 0, 0, 0, 0);
          LeftLineWrite(numGrp, 0, 0, 0, 0);

          if (groupEndRowNo >= rowCount && groupEndRowNo < (rowCount + 6)) {
            if (groupStartPortNo < portCount && groupEndPortNo > (portCount + 5)) {
              DownLineWrite(numGrp, symbolStartX, groupYPos + draw_Grp_Height, symbolMaxX, groupYPos + draw_Grp_Height);
            }

            else {
              DownLineWrite(numGrp, 0, 0, 0, 0);
            }
          }
          else {
            DownLineWrite(numGrp, 0, 0, 0, 0);
          }
        }
      }
    }
    // Requests a repaint so that paint redraws the outlines from the updated arrays.
    repaint();
  }

  /**
   * パネルを作成
   * @throws HsmException Hsm例外
   */
  public void createPanel(HsmInvDiskArrayComponentData diskArrayCompData) throws
      HsmException {
    // Absolute layout: every child gets explicit bounds, and the grid coordinates used by
    // createGroup assume these exact positions.
    this.setSize(new Dimension(700, 480));
    this.setPreferredSize(new Dimension(700, 480));
    this.setLayout(null);

    //Iconラベルのセット.
    for (int j = 0; j < 6; j++) {
      for (int i = 0; i < 6; i++) {
        this.lblDiskArrayIcon[j][i] = new JLabel();
        // Each icon sits 15 pixels right and 21 pixels below its cell origin (60 + i*65, 84 +
        // j*61), under the 17-pixel group label of the same cell.
        lblDiskArrayIcon[j][i].setBounds(new Rectangle(75 + (i * 65), 105 + (j * 61), 32, 32));
        this.add(lblDiskArrayIcon[j][i]);

        // Groupラベル
        this.lblGroup[j][i] = new JLabel();
        lblGroup[j][i].setForeground(Color.black);
        lblGroup[j][i].setHorizontalAlignment(SwingConstants.CENTER);
        lblGroup[j][i].setBounds(new Rectangle( (60 + i * 65), (84 + j * 61), 62, 17));
        this.add(lblGroup[j][i]);

      }
      // ポートラベル
      this.lblPortNo[j] = new JLabel();
      lblPortNo[j].setForeground(Color.black);
      lblPortNo[j].setHorizontalAlignment(SwingConstants.CENTER);
      // Port headings share the x spacing of the grid columns and sit just above the first row, at
      // y 63.
      lblPortNo[j].setBounds(new Rectangle( (60 + j * 65), 63, 62, 17));
      this.add(lblPortNo[j]);

      //Colラベル
      this.lblCol[j] = new JLabel();
      lblCol[j].setForeground(Color.black);
      // Row headings sit at x 12, level with the icons of their row (110 + j*61).
      lblCol[j].setBounds(new Rectangle(12, (110 + j * 61), 46, 17));
      this.add(lblCol[j]);
    }

    //ディスクアレイコンポーネント情報ラベル.
    this.lblDiskArrayCompTitle.setForeground(Color.black);
    this.lblDiskArrayCompTitle.setBorder(BorderFactory.
                                         createLoweredBevelBorder());
    this.lblDiskArrayCompTitle.setHorizontalAlignment(SwingConstants.CENTER);
    this.lblDiskArrayCompTitle.setText(hsmResource_.getString(
        "DSKARRY_COMPINFO"));
    lblDiskArrayCompTitle.setBounds(new Rectangle(12, 8, 157, 20));

    //物理コンポーネント情報ラベル.
    this.lblPhysicalCompTitle.setForeground(Color.black);
    this.lblPhysicalCompTitle.setBorder(BorderFactory.createLoweredBevelBorder());
    this.lblPhysicalCompTitle.setHorizontalAlignment(SwingConstants.CENTER);
    this.lblPhysicalCompTitle.setText(hsmResource_.getString(
        "DSKARRY_PHYSICAL_COMP"));
    this.lblPhysicalCompTitle.setBounds(new Rectangle(12, 31, 100, 20));

    //論理コンポーネント（RAIDグループ）情報ラベル.
    this.lblLogicalCompTitle.setForeground(Color.black);
    this.lblLogicalCompTitle.setBorder(BorderFactory.createLoweredBevelBorder());
    this.lblLogicalCompTitle.setHorizontalAlignment(SwingConstants.CENTER);
    this.lblLogicalCompTitle.setText(hsmResource_.getString(
        "DSKARRY_RAID_GROUP_INFO"));
    this.lblLogicalCompTitle.setBounds(new Rectangle(483, 31, 100, 20));

    //物理コンポーネント配置.
    // ディスク情報の作成
    final int diskCount = diskArrayCompData.getDiskData().size();
    //グループ情報の作成
    this.grpSize = diskArrayCompData.getGroupData().size();
    // Final copies let the anonymous listeners below read the counts and the data. The loop bounds
    // are fixed at construction time.
    final int groupCount = this.grpSize;
    final HsmInvDiskArrayComponentData diskArrayData = diskArrayCompData;

    // 垂直スクロールバー
    sclbarDiskArrayVretical.setBounds(new Rectangle(455, 84, 15, 358));
    // Vertical scrolling: the event value is the new row offset, paired with the horizontal bar's
    // current value as the port offset. Every icon and group label is cleared first, because
    // createDiskDataPanel and createGroup write only the cells that are in view.
    sclbarDiskArrayVretical.addAdjustmentListener(new AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        try {
          int j, k;
          // アイコンと、グループテキストのクリア
          for (j = 0; j < 6; j++) {
            for (k = 0; k < 6; k++) {
              lblDiskArrayIcon[j][k].setIcon(null);
              lblGroup[j][k].setText("");
            }
          }

          //各ディスクの情報を表示
          for (int i = 0; i < diskCount; i++) {

            // ディスクデータの取得
            HsmInvDiskArrayDiskData diskData = (HsmInvDiskArrayDiskData) (diskArrayData.getDiskData().
                elementAt(i));
            if (diskData == null) {
              HsmException ex = new HsmException(412450832);
              throw ex;
            }
            // ポート番号
            int portNo = diskData.getDiskPortNo();
            // 列番号
            int rowNo = diskData.getDiskRowNo();
            HsmUrlData urld = diskData.getDiskStatusIcon();
            URL iconUrl = urld.getUrl(hsmDocument_.getBaseCodeUrl());
            createDiskDataPanel(portNo, rowNo, iconUrl,
                                sclbarDiskArrayHorizontal.getValue(), e.getValue());
          }

          // The headings use MaxRowNo and MaxPortNo, which are filled in by the disk scan further
          // down in createPanel, before the scroll bars are configured.
          createDataPanelColmun(MaxRowNo, MaxPortNo,
                                sclbarDiskArrayHorizontal.getValue(), e.getValue());

          for (int i = 0; i < groupCount; i++) {
            // グループデータの取得
            HsmInvDiskArrayGroupData groupData = (HsmInvDiskArrayGroupData) (diskArrayData.getGroupData().
                elementAt(i));
            // Here a null group entry is skipped without an error.
            if (groupData != null) {
              createGroup(groupData, sclbarDiskArrayHorizontal.getValue(), e.getValue(), i);
            }
          }
        }
        catch (HsmException excpt) {
          // Any HsmException from the redraw is shown in an error dialog; cells cleared above and
          // not yet refilled stay empty.
          new HsmErrorDlg(excpt.getError(), hsmDocument_);
        }
      }

    });

    // 水平スクロールバー
    sclbarDiskArrayHorizontal.setOrientation(Adjustable.HORIZONTAL);
    sclbarDiskArrayHorizontal.setBounds(new Rectangle(60, 452, 387, 15));

    // Horizontal scrolling mirrors the vertical listener, with the event value as the port offset
    // and the vertical bar's value as the row offset.
    sclbarDiskArrayHorizontal.addAdjustmentListener(new AdjustmentListener() {

      public void adjustmentValueChanged(AdjustmentEvent e) {

        try {
          int j, k;

          // アイコンと、グループテキストのクリア
          for (j = 0; j < 6; j++) {
            for (k = 0; k < 6; k++) {
              lblDiskArrayIcon[j][k].setIcon(null);
              lblGroup[j][k].setText("");
            }
          }

          //各ディスクの情報を表示
          for (int i = 0; i < diskCount; i++) {
            HsmInvDiskArrayDiskData diskData = (HsmInvDiskArrayDiskData) (diskArrayData.getDiskData().
                elementAt(i));
            if (diskData == null) {
              HsmException ex = new HsmException(412450832);
              throw ex;
            }
            int portNo = diskData.getDiskPortNo();
            int rowNo = diskData.getDiskRowNo();
            HsmUrlData urld = diskData.getDiskStatusIcon();
            URL iconUrl = urld.getUrl(hsmDocument_.getBaseCodeUrl());
            createDiskDataPanel(portNo, rowNo, iconUrl, e.getValue(),
                                sclbarDiskArrayVretical.getValue());
          }
          createDataPanelColmun(MaxRowNo, MaxPortNo, e.getValue(),
                                sclbarDiskArrayVretical.getValue());

          for (int i = 0; i < groupCount; i++) {
            //グループ情報をセット
            HsmInvDiskArrayGroupData groupData = (HsmInvDiskArrayGroupData) (diskArrayData.getGroupData().
                elementAt(i));
            // Here a null group entry aborts the redraw with an HsmException, which the catch
            // below reports in an error dialog.
            if (groupData == null) {
              HsmException ex = new HsmException(412450832);
              throw ex;
            }
            createGroup(groupData, e.getValue(), sclbarDiskArrayVretical.getValue(), i);

          }
        }
        catch (HsmException excpt) {

          new HsmErrorDlg(excpt.getError(), hsmDocument_);

        }
      }
    });
    //各ディスクの情報を表示

    for (int i = 0; i < diskCount; i++) {
      HsmInvDiskArrayDiskData diskData = (HsmInvDiskArrayDiskData) (diskArrayData.getDiskData().
                                            elementAt(i));

      if (diskData == null) {
        HsmException ex = new HsmException(412450832);
        throw ex;
      }
      // Initial fill at offsets (0, 0), which also records the highest port and row numbers for
      // the headings and the scroll bars.
      int portNo = diskData.getDiskPortNo();
      if(portNo>MaxPortNo){
        MaxPortNo=portNo;
      }
      int rowNo = diskData.getDiskRowNo();
      if(rowNo>MaxRowNo){
        MaxRowNo=rowNo;
      }
      HsmUrlData urld = diskData.getDiskStatusIcon();
      URL iconUrl = urld.getUrl(hsmDocument_.getBaseCodeUrl());
      createDiskDataPanel(portNo, rowNo, iconUrl, 0, 0);

    }
    // Headings for the initial window: ports and rows 0 through 5, or fewer when the maxima are
    // smaller.
    createDataPanelColmun(MaxRowNo, MaxPortNo, 0, 0);

    //RaidGroup一覧の作成

    Vector vec = new Vector();
    // The second column heading depends on detalId: DSKARRY_RAID_LEBEL for this one detail id, and
    // DSKARRY_TYPE otherwise.
    vec.addElement(hsmResource_.getString("DSKARRY_RAID_GROUP")); //1
    //ディテールIDが0x420000の場合は RAID LEVEL と表示する
    if (detalId == 0x420000) {
      vec.addElement(hsmResource_.getString("DSKARRY_RAID_LEBEL")); //2
    }
    else {
      vec.addElement(hsmResource_.getString("DSKARRY_TYPE")); //2
    }
    // Each group adds one table row (group number, RAID type) and stores its outline in slot k.
    DefaultTableModel tableModel = new HsmTableModel(vec, 0);

    for (int k = 0; k < grpSize; k++) {
      HsmInvDiskArrayGroupData groupData = (HsmInvDiskArrayGroupData) (diskArrayData.getGroupData().
                                              elementAt(k));
      Vector data = new Vector();

      if (groupData == null) {
        HsmException ex = new HsmException(412450832);
        throw ex;
      }
      data.addElement(String.valueOf(groupData.getRaidGroupNo())); //1
      data.addElement(groupData.getRaidType()); //2
      tableModel.addRow(data);

      // Both scroll bars still hold their initial values here, so the outlines are for the
      // top-left window; slot k matches the index the listeners use.
      createGroup(groupData, sclbarDiskArrayVretical.getValue(), sclbarDiskArrayHorizontal.getValue(), k);
    }
    tblRaid.setModel(tableModel);

    //スクロールバーの設定
    if ( MaxPortNo < 6) {
      // Ports 0..5 fit the window when MaxPortNo is below 6, so the horizontal bar is hidden.
      sclbarDiskArrayHorizontal.setEnabled(false);
      sclbarDiskArrayHorizontal.setVisible(false);

    }
    else {
      sclbarDiskArrayHorizontal.setEnabled(true);
      sclbarDiskArrayHorizontal.setVisible(true);
      // An extent of 6 with maximum MaxPortNo + 1 limits the offset to 0..MaxPortNo - 5; e.g.
      // MaxPortNo 9 gives offsets 0 to 4, and the last of these shows ports 4 to 9.
      sclbarDiskArrayHorizontal.setVisibleAmount(6);
      sclbarDiskArrayHorizontal.setMaximum(MaxPortNo + 1);

    }

    // The same rule applies to rows and the vertical bar.
    if (MaxRowNo < 6) {
      sclbarDiskArrayVretical.setEnabled(false);
      sclbarDiskArrayVretical.setVisible(false);

    }
    else {
      sclbarDiskArrayVretical.setEnabled(true);
      sclbarDiskArrayVretical.setVisible(true);
      sclbarDiskArrayVretical.setVisibleAmount(6);
      sclbarDiskArrayVretical.setMaximum(MaxRowNo + 1);
    }
    //RaidGroup一覧（テーブルパネル）の座標設定
    sclpanlRaid.setBounds(new Rectangle(483, 63, 200, 176));
    //ディスクアレイコンポーネント配置.
    add(lblDiskArrayCompTitle, null);
    add(sclbarDiskArrayVretical, null);
    add(sclpanlRaid, null);
    add(sclbarDiskArrayHorizontal, null);
    //物理コンポーネントラベルの配置
    add(lblPhysicalCompTitle, null);
    //論理コンポーネント（RAIDグループ）表ラベルの配置
    add(lblLogicalCompTitle, null);

    //RaidGroupの一覧の幅の設定
    tblRaid.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

    // Splits the scroll pane width, less 6 pixels, evenly over the columns; with two columns that
    // is (200 - 6) / 2 = 97 each. Auto-resize is off, so these preferred widths are kept.
    int colcnt = tableModel.getColumnCount();

    int width = (sclpanlRaid.getWidth() - 6) / colcnt;
    DefaultTableColumnModel colModel = (DefaultTableColumnModel) tblRaid.
        getColumnModel();

    for (int k = 0; k < colcnt; k++) {
      TableColumn column = colModel.getColumn(k);
      column.setPreferredWidth(width);
    }
    // The table goes into the pane's viewport last, after its model and column widths are set.
    sclpanlRaid.getViewport().add(tblRaid, null);
  }

  /**
   * paint
   *
   * @param g グラフィック
   */
  public void paint(Graphics g) {
    // Children are painted first, so the outlines drawn after super.paint lie on top of the icons
    // and labels.
    super.paint(g);
    // グループ枠の作成
    for (int i = 0; i < grpSize; i++) {

      // An edge is drawn only when all four of its coordinates are non-zero; createGroup writes
      // zeros for hidden edges. Only slots below grpSize are visited.
      if (UpStartX[i] != 0 && UpStartY[i] != 0 && UpEndX[i] != 0 &&
          UpEndY[i] != 0) {
        g.drawLine(UpStartX[i], UpStartY[i], UpEndX[i], UpEndY[i]);
      }
      if (DownStartX[i] != 0 && DownStartY[i] != 0 && DownEndX[i] != 0 &&
          DownEndY[i] != 0) {
        g.drawLine(DownStartX[i], DownStartY[i], DownEndX[i], DownEndY[i]);
      }
      if (RightStartX[i] != 0 && RightStartY[i] != 0 && RightEndX[i] != 0 &&
          RightEndY[i] != 0) {
        g.drawLine(RightStartX[i], RightStartY[i], RightEndX[i], RightEndY[i]);
      }
      if (LeftStartX[i] != 0 && LeftStartY[i] != 0 && LeftEndX[i] != 0 &&
          LeftEndY[i] != 0) {
        g.drawLine(LeftStartX[i], LeftStartY[i], LeftEndX[i], LeftEndY[i]);
      }
    }

  }
}
