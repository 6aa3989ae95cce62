/*
 * Builds an inventory form for an HP-UX CPU node: it fetches the node's CPU data from the
 * document, fills four table models (CPU information, boards, slots and voltages) and stacks each
 * under a title label at fixed coordinates. createPanel walks every board once, adding its board
 * row, then its slot rows and its voltage rows, so a board's rows are added together in each
 * table. addRow turns nulls into empty cells, and addTable returns the y at which the next title
 * goes.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmFuncNodeData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvCpuSlotData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvHpuxCpuData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvHpuxCpuPbData;
import JP.co.Elbelio.soft.System_Manager.data.HsmInvVoltageData;
import JP.co.Elbelio.soft.System_Manager.data.HsmTableModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * HP-UX CPU FormViewクラス．CPU情報、基板(PB)ごとの温度・電源状態、
 * スロットごとの装着・温度・FAN状態、基板の電圧を表で表示する。
 */
public class HsmInvHpuxCpuFormView extends HsmInvFormView {

    HsmInvHpuxCpuData hsmInvCpuData_ = null;

    /**
     * コンストラクタ
     * @param doc ドキュメント
     * @param node 参照ノードデータ
     */
    public HsmInvHpuxCpuFormView(HsmDocument doc, HsmFuncNodeData node) throws HsmException {
        super(doc, node);
        // The node's managed data must be HP-UX CPU data; a null result stops construction.
        hsmInvCpuData_ = (HsmInvHpuxCpuData)doc.getManagedData(node);
        if (hsmInvCpuData_ == null) {
            throw new HsmException(411336720);
        }
        createPanel();
    }

    /**
     * パネル作成
     */
    public void createPanel() throws HsmException {
        // With a null layout each title label and table below is placed by its bounds, top to
        // bottom in this 480 x 570 area.
        setSize(new Dimension(480, 570));
        setPreferredSize(new Dimension(480, 570));
        setLayout(null);

        // CPU情報
        HsmTableModel info = new HsmTableModel(new Object[] {"", ""}, 0);
        addRow(info, new Object[] {hsmResource_.getString("PROCESSOR_NAME"), hsmInvCpuData_.ProcessorName_});
        addRow(info, new Object[] {hsmResource_.getString("ORDER_CACHE_SIZE"), hsmInvCpuData_.CashSize_});
        addRow(info, new Object[] {hsmResource_.getString("DATA_CASH_SIZE"), hsmInvCpuData_.SystemCacheSize_});

        // 基板・スロット・電圧
        HsmTableModel pb = new HsmTableModel(new Object[] {hsmResource_.getString("PB"),
            hsmResource_.getString("TEMP_STATE"), "", hsmResource_.getString("POWER_STATE")}, 0);
        HsmTableModel slot = new HsmTableModel(new Object[] {hsmResource_.getString("PB"),
            hsmResource_.getString("BUSCONV_SLOT"), hsmResource_.getString("PUT_ON_STATE"),
            hsmResource_.getString("TEMP_STATE"), hsmResource_.getString("PB_FAN_STATE")}, 0);
        HsmTableModel voltage = new HsmTableModel(new Object[] {hsmResource_.getString("PB"),
            hsmResource_.getString("VOLTAGE"), hsmResource_.getString("OFFICIAL_VALUE")}, 0);
        Vector pbData = hsmInvCpuData_.getPBData();
        // A null board list leaves the board, slot and voltage tables empty, but they are still
        // laid out.
        for (int i = 0; pbData != null && i < pbData.size(); i++) {
            HsmInvHpuxCpuPbData p = (HsmInvHpuxCpuPbData)pbData.get(i);
            // The board number is boxed once and reused as the first cell of the board's slot and
            // voltage rows, tying those rows to their board.
            Integer no = Integer.valueOf(p.PbNo);
            // PbTempValue fills the board table's third column, whose heading is empty, next to
            // the temperature state.
            addRow(pb, new Object[] {no, p.PbTempCode, p.PbTempValue, p.PbPowerCode});
            Vector slots = p.getPbSlotData();
            for (int j = 0; slots != null && j < slots.size(); j++) {
                HsmInvCpuSlotData s = (HsmInvCpuSlotData)slots.get(j);
                addRow(slot, new Object[] {no, Integer.valueOf(s.SlotNo), s.SlotPut, s.SlotTempState, s.SlotFanState});
            }
            // A board without a voltage list, or with a list whose data is null, adds no voltage
            // rows.
            if (p.gethsmInvVolatageList() != null && p.gethsmInvVolatageList().getVoltageData() != null) {
                Vector volts = p.gethsmInvVolatageList().getVoltageData();
                for (int j = 0; j < volts.size(); j++) {
                    HsmInvVoltageData v = (HsmInvVoltageData)volts.get(j);
                    addRow(voltage, new Object[] {no, v.NowPow, v.TellPow});
                }
            }
        }
        // Worked layout: the CPU title sits at y=8 with its table at 33 and 80 high, returning
        // 123; boards then take 123 to 248 and return 258; slots take 258 to 423 and return 433;
        // voltages end at 458+100=558, inside the 570 height.
        int y = addTable(hsmResource_.getString("CPU"), info, 8, 80);
        y = addTable(hsmResource_.getString("PB"), pb, y, 100);
        y = addTable(hsmResource_.getString("BUSCONV_SLOT"), slot, y, 140);
        addTable(hsmResource_.getString("VOLTAGE"), voltage, y, 100);
    }

    /** 空欄はnullでなく空文字で追加する */
    void addRow(HsmTableModel model, Object[] cells) {
        // The cells are copied into a new Vector, the row form passed to HsmTableModel.addRow.
        Vector row = new Vector();
        for (int i = 0; i < cells.length; i++) {
            row.add(cells[i] == null ? "" : cells[i]);
        }
        model.addRow(row);
    }

    /** 見出しラベルとその下の表をyから配置し、次の見出しの位置を返す */
    int addTable(String title, HsmTableModel model, int y, int height) throws HsmException {
        JLabel label = new JLabel();
        label.setForeground(Color.black);
        label.setBorder(BorderFactory.createLoweredBevelBorder());
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.setText(title);
        // The label is at x=11, 80 wide and 20 high; the scroll pane starts 25 below it, leaving a
        // 5-pixel gap, and 10 more pixels stay free below the pane before the next label.
        label.setBounds(new Rectangle(11, y, 80, 20));
        // Each table gets its own HsmListView, so a header click sorts only that table.
        HsmListView table = new HsmListView(hsmDocument_);
        table.draw(model);
        JScrollPane pane = new JScrollPane();
        pane.setBounds(new Rectangle(10, y + 25, 460, height));
        pane.getViewport().add(table, null);
        add(label, null);
        add(pane, null);
        return y + 35 + height;
    }
}
