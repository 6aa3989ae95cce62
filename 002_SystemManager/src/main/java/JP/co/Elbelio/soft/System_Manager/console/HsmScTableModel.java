/*
 * Builds the rows of a read-only schedule table from time-schedule records. Callers pick a column
 * layout with setType and a record kind with setScheduleId, then load, append or remove records.
 * Each record becomes one HsmScTableCell holding its display strings. setData does this by routing
 * power/cluster records and report records to separate formatters, which share getType and
 * getTime. After every change the rows are re-sorted by the records' time key and listeners are
 * notified, and getValueAt hands the whole cell to the renderer, which picks the string for the
 * column.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmPwClsTimeScheduleData;
import JP.co.Elbelio.soft.System_Manager.data.HsmTimeScheduleData;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/*===========================================
  ノード名,日時,アクション をセットする
*===========================================*/

public class HsmScTableModel extends AbstractTableModel {

	/**
	 * Rows of the table, one HsmScTableCell each, kept in time-key order by sortSchedule, which
	 * replaces this Vector with a new one on every call.
	 */
	protected Vector data = new Vector();

	// テーブルのTitle表示
	protected String header[] = null;

	/**
	 * Record kind chosen by setScheduleId: 0 formats records as power/cluster entries, 1 and 2 as
	 * report entries, and any other value makes setData add no row.
	 */
	protected int scheduleId_;

	/**
	 * Column layout chosen by setType; addCell writes items in the same order as the header that
	 * setType builds for the same value.
	 */
	protected int type_;

	/**
	 * Starts with no header, so setType must run before the table asks for its columns.
	 */
	HsmScTableModel () {
    }

    /*===========================================
     セルを追加する
    ===========================================*/
    private void addCell(
    	HsmTimeScheduleData scheduleData,
        String nodeName,
        String type,
        String time,
        String action) {

        HsmScTableCell cell = new HsmScTableCell();

		// The cell keeps its source record so that removeTimeSchedule can match rows and
		// sortSchedule can order them by it.
		cell.setOneSchedule(scheduleData);

        // Item count and order follow type_: three items for the two node layouts and two for
        // ONE_SETTING_TYPE. An unrecognised type_ still adds a cell, but with no items set.
        switch (type_) {
        	case HsmScUtil.ALL_NODE_TYPE:
        				// ノード名,日時,アクションの順にセットする
        				cell.setItemCount(3);
        				cell.setItem(0, nodeName);
						cell.setItem(1, time);
						cell.setItem(2, action);
						break;
			case HsmScUtil.ONE_NODE_TYPE:
        				// 種別:日時:アクション
        				cell.setItemCount(3);
        				cell.setItem(0, type);
						cell.setItem(1, time);
						cell.setItem(2, action);
					break;
			case HsmScUtil.ONE_SETTING_TYPE:
						cell.setItemCount(2);
						cell.setItem(0, time);
						cell.setItem(1, action);
					break;
		}
		data.addElement(cell);
	}

	/*===========================================
	 指定した Vector のデータをセットする
	===========================================*/
    public void addOneDaySchedule(Vector vec, int dateKey) {
    	// Delegates with a fixed placeholder node name; only power records with setting 1 or 2 put
    	// that name into a cell.
    	addOneDaySchedule(vec, dateKey, "notuse");
    }

    /*===========================================
	 指定した Vector のデータをセットする
	===========================================*/
    public void addOneDaySchedule(Vector vec, int dateKey, String nodeName) {
        // Unlike setOneDaySchedule, existing rows are kept. Every element of vec must be an
        // HsmTimeScheduleData or the cast fails. Sorting and the change event happen once, after
        // the whole batch.
        int num = vec.size();
        for (int i = 0; i < num; i++) {
            setData((HsmTimeScheduleData) vec.elementAt(i), dateKey, nodeName);
        }
        // 日時でソートする
        sortSchedule();
		fireTableDataChanged();
	}

	/*===========================================
		時間設定を追加する
	===========================================*/
    public void addTimeSchedule(HsmTimeScheduleData add, int dateKey) {
		int num = data.size();
		for (int i = 0; i < num; i++) {
			HsmScTableCell cell = (HsmScTableCell) data.get(i);
			cell.getOneSchedule();
		}
		// セルを設定する まずはノード名,種別(タイプ)
		setData(add, dateKey, "notuse");
			// 日時でソートする
			sortSchedule();
			// Listeners are told only after the new row has been sorted into place.
			fireTableDataChanged();
	}

	/*===========================================
		データをクリアする
	===========================================*/
    private  void clear() {
        if (!data.isEmpty()) {
            data.clear();
        }
    }

    /*===========================================
		HsmScTableModelのデータをクリアする
	===========================================*/
    public void clearOneDaySchedule() {
    	// Empties the rows and still fires a change, so the table redraws as empty.
    	clear();
        fireTableDataChanged();
	}

	/*===========================================
		テーブルの列数を取得する
	===========================================*/
    public int getColumnCount() {
    	// header stays null until setType has run; after it this gives 2 for ONE_SETTING_TYPE and
    	// 3 for the node layouts.
    	return this.header.length;
    }

 	/*===========================================
		テーブルのタイトル列(日本語)の取得に使用
	===========================================*/
    public String getColumnName(int column) {
        return(this.header[column]);
    }

    /*===========================================
		[電源制御] カレンダー用アクションを取得する
	===========================================*/
    private String getPwClsAction(HsmTimeScheduleData scheduleData) {
		String clSetting = null;
		String nodeSelect = null;

		// The cast assumes a power/cluster record; setData only routes here when scheduleId_ is 0.
		HsmPwClsTimeScheduleData pwClsData = (HsmPwClsTimeScheduleData) scheduleData;

		// Settings 1 and 2 return a fixed label on their own. Settings 17 to 19 pick a
		// cluster-state label and continue to the longer group/target form below, as does any
		// other value, with a placeholder text.
		byte pwSettingSrc = pwClsData.getSetting();
		// 電源制御動作指定の場合は電源設定のみを返す
		if (pwSettingSrc == 1) {
			return "\u96fb\u6e90ON";
		}
		if (pwSettingSrc == 2) {
			return "\u96fb\u6e90OFF";
		}

		if (pwSettingSrc == 17) {
			clSetting = "OnLine";
		} else if (pwSettingSrc == 18) {
			clSetting = "OffLine";
		} else if (pwSettingSrc == 19) {
			clSetting = "\u72b6\u614b\u5909\u5316\u306a\u3057";
		} else {
			clSetting = "unknown-status";
		}
		// Node selection 0 and 1 give fixed labels, 2 uses the record's own node name, and
		// anything else gives a placeholder.
		int nodeSelectSrc = pwClsData.getNodeSelect();
		if (nodeSelectSrc == 0) {
			nodeSelect = "\u30aa\u30fc\u30ca\u30fc\u30ce\u30fc\u30c9";
		} else if (nodeSelectSrc == 1) {
			nodeSelect = "\u30aa\u30fc\u30ca\u30fc\u30ce\u30fc\u30c9\u4ee5\u5916";
		} else if (nodeSelectSrc == 2) {
			nodeSelect = pwClsData.getNodeName();
		} else {
			nodeSelect = "unknown-target";
		}
		String groupName = pwClsData.getGroupName();

		// Joins the group name, a fixed label with the target, and the cluster-state text,
		// separated by spaces; String.valueOf turns a null group name into the text "null".
		return new StringBuffer(String.valueOf(groupName))
					.append(" \u79fb\u52d5\u5148:")
					.append(nodeSelect)
					.append(" ")
					.append(clSetting).toString();
	}

	/*===========================================
		[電源制御] ノード名を取得する
		設定がONまたはOFFの場合、ノード名が設定される、クラスタの場合は"クラスタ"となる
	===========================================*/
	private String getPwClsNodeName(HsmTimeScheduleData scheduleData, String nodeName) {
		String nodeRet = null;
		HsmPwClsTimeScheduleData pwClsData = (HsmPwClsTimeScheduleData) scheduleData;
		byte pwSettingSrc = pwClsData.getSetting();
		// Settings 1 and 2 show the caller's node name and 17 to 19 a fixed cluster label. Any
		// other setting leaves the result null, which then becomes the first item in
		// ALL_NODE_TYPE.
		switch (pwSettingSrc) {
			case 1:
			case 2:
				// 電源制御動作指定の場合はノード名を設定する
				nodeRet = new String(nodeName);
				break;
			case 17:
			case 18:
			case 19:
				// クラスタ状態変化指定の場合はノード名は "クラスタ"
				nodeRet = "\u30af\u30e9\u30b9\u30bf";
				break;
		}

		return nodeRet;
	}

	/*===========================================
		[レポート] カレンダー用アクションを取得する
	===========================================*/
    private String getReportAction(HsmTimeScheduleData scheduleData) {
    	String setting = null;
    	byte settingSrc;

        // Maps settings 33, 34, 49 and 50 to fixed labels and anything else to "Unknown".
        settingSrc = scheduleData.getSetting();
        if (settingSrc == 33) {
            setting = "\u30ec\u30dd\u30fc\u30c8\u3092\u901a\u77e5\u3059\u308b";
        } else if (settingSrc == 34) {
        	setting = "\u901a\u77e5\u3092\u9664\u5916\u3059\u308b";
        } else if (settingSrc == 49) {
        	setting = "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3092\u66f4\u65b0\u3059\u308b";
        } else if (settingSrc == 50) {
        	setting = "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306e\u66f4\u65b0\u304b\u3089\u9664\u5916\u3059\u308b";
        } else {
        	setting = "Unknown";
        }

        return setting;
    }

    /*===========================================
     行数を取得する
    ===========================================*/
    public int getRowCount() {
        return data.size();
    }

    /*===========================================
		時間の取得
	===========================================*/
	private String getTime(HsmTimeScheduleData scheduleData) {
		String time = null;
		byte hour = scheduleData.getHour();
		byte minute = scheduleData.getMinute();

		String hourString;
		String minuteString;

		// Zero-pads each part to two digits, e.g. hour 7 and minute 5 give "07:05", while 12 and
		// 30 give "12:30".
		if (hour < 10) {
			hourString = "0" + hour;
		} else {
			hourString = String.valueOf(hour);
		}

		if (minute < 10) {
			minuteString = "0" + minute;
		} else {
			minuteString = String.valueOf(minute);
		}
		time = hourString + ":" + minuteString;
		return time;
	}

	/*===========================================
		日にちの取得
	===========================================*/
	private String getType(int dateKey) {
		String type = null;
		// Keys 0 to 6 are weekday keys and get a fixed label. A key with a year of 1 or more is at
		// least 0x10000, and a wildcard year makes it negative, so neither lands in this range.
		if (dateKey >= 0 && dateKey < 7) {
			type = "[\u66dc\u65e5]";
		} else {
			short year = HsmScUtil.getYear(dateKey);
			byte month = HsmScUtil.getMonth(dateKey);
			byte day = HsmScUtil.getDayOfMonth(dateKey);

			// When year, month and day are all concrete, the record is for one specific date and
			// gets a fixed label. Otherwise each -1 field is shown as a placeholder character,
			// e.g. year -1, month 3, day -1 gives placeholder, 3, placeholder with the unit
			// characters between them.
			if (year != -1 && month != -1 && day != -1) {
				type = "[\u7279\u5b9a\u65e5]";
			} else {
				String yearText;
				String monthText;
				String dayText;
				if (year == -1) {
					yearText = "\u6bce";
				} else {
					yearText = String.valueOf(year);
				}
				if (month == -1) {
					monthText = "\u6bce";
				} else {
					monthText = String.valueOf(month);
				}
				if (day == -1) {
					dayText = "\u6bce";
				} else {
					dayText = String.valueOf(day);
				}
				String date = new StringBuffer("[").append(yearText)
							.append("\u5e74")
							.append(monthText)
							.append("\u6708")
							.append(dayText)
							.append("\u65e5")
							.append("]").toString();
				type = date;
			}
		}

		return type;
	}

    /*===========================================
     Table内のデータを取得する
    ===========================================*/
    public Object getValueAt(int row, int column) {
        // Returns the whole HsmScTableCell whatever the column; HsmScTableRenderer picks the item
        // for the column.
        return data.elementAt(row);
    }

    /*===========================================
		Cellの編集を不可にする
	===========================================*/
	public boolean isCellEditable(int row, int column) {
		return false;
	}

	/*===========================================
		時間設定を削除する
	===========================================*/
	public void removeTimeSchedule(HsmTimeScheduleData remove) {
		// Removes only the first row whose record equals remove, then re-sorts and notifies; if
		// nothing matches, the rows stay unchanged but listeners are still notified.
		int num = data.size();
		for (int i = 0; i < num; i++) {
			HsmScTableCell cell = (HsmScTableCell) data.get(i);
			HsmTimeScheduleData schedule = cell.getOneSchedule();
			if (remove.equals(schedule) == true) {
				data.removeElementAt(i);
				break;
			}
		}
		// 日時でソートする
		sortSchedule();
		fireTableDataChanged();
	}

	/*===========================================
		データを列にセットする
		セルにノード名,日時,アクションをセットする
	===========================================*/
    private void setData(HsmTimeScheduleData scheduleData,
    						  int dateKey, String nodeName) {

        // Routes by scheduleId_; an id other than 0, 1 or 2 produces no row, so the id must be set
        // before records are loaded.
        switch (scheduleId_) {
        	case 0:
								setPwClsData(scheduleData, dateKey, nodeName);
								break;
			case 1:
			case 2:
								setReportData(scheduleData, dateKey, nodeName);
								break;
		}
	}

	/*===========================================
		指定した Vector のデータをセットする
		HsmScTableModelのデータをクリアしてから指定した Vectorのデータをセットする
	===========================================*/
    public void setOneDaySchedule(Vector vec, int dateKey) {
		setOneDaySchedule(vec, dateKey, "notuse");
	}

	/*===========================================
		指定した Vector のデータをセットする
		HsmScTableModelのデータをクリアしてから指定した Vectorのデータをセットする
	===========================================*/
    public void setOneDaySchedule(Vector vec, int dateKey, String nodeName) {
    	// Clears first, so the table shows only vec's records; an empty vec leaves an empty table
    	// and still fires a change.
    	clear();
        int num = vec.size();
        for (int i = 0; i < num; i++) {
            setData((HsmTimeScheduleData) vec.elementAt(i), dateKey, nodeName);
        }
        // 日時でソートする
        sortSchedule();
		fireTableDataChanged();
	}

	/*===========================================
		[電源制御] カレンダー用データをセットする
	===========================================*/
    private void setPwClsData(HsmTimeScheduleData scheduleData, int dateKey, String nodeName) {
        // node is null for settings outside 1, 2 and 17 to 19.
        String node = getPwClsNodeName(scheduleData, nodeName);
        String type = getType(dateKey);
        String time = getTime(scheduleData);
        String action = getPwClsAction(scheduleData);
        addCell(scheduleData, node, type, time, action);
    }

	/*===========================================
		[レポート] カレンダー用データをセットする
	===========================================*/
    private void setReportData(HsmTimeScheduleData scheduleData, int dateKey, String nodeName) {
        String type = getType(dateKey);
        String time = getTime(scheduleData);
        String action = getReportAction(scheduleData);
        // Report rows carry no node name, so their first item in ALL_NODE_TYPE is empty.
        addCell(scheduleData, "", type, time, action);
	}

    /*===========================================
     タイムスケジュールの種類を切り替える
    ===========================================*/
	public void setScheduleId(int id) {
		// Affects only records added afterwards; rows already built keep their strings.
		this.scheduleId_ = id;
	}

    /*===========================================
		Table作成(表示)タイプ(モード)の指定
		ALL_NODE_TYPE	[ノード名|時間|アクション]
		ONE_NODE_TYPE	[種別|時間|アクション]
		ONE_SETTING_TYPE	[時間|アクション]
	===========================================*/
    public void setType(int type) {
		// Headers must match the items addCell writes for the same type; an unrecognised type
		// leaves the previous header in place.
		type_ = type;
		switch (type_) {
			case HsmScUtil.ALL_NODE_TYPE:
						header = new String[3];
						header[0] = "\u30ce\u30fc\u30c9\u540d";
						header[1] = "\u6642\u9593";
						header[2] = "\u30a2\u30af\u30b7\u30e7\u30f3";
						break;
		case HsmScUtil.ONE_NODE_TYPE:
			header = new String[3];
			header[0] = "\u7a2e\u5225";
			header[1] = "\u6642\u9593";
			header[2] = "\u30a2\u30af\u30b7\u30e7\u30f3";
						break;
					case HsmScUtil.ONE_SETTING_TYPE:
			header = new String[2];
			header[0] = "\u6642\u9593";
			header[1] = "\u30a2\u30af\u30b7\u30e7\u30f3";
						break;
		}
    }

	/*===========================================
		日時でソートする
	===========================================*/
	private void sortSchedule() {
		// Insertion sort into a fresh Vector: each cell goes before the first placed cell with a
		// strictly larger time key, so equal keys keep their input order, e.g. keys 5, 3, 5 become
		// 3, 5, 5.
		Vector newCard = new Vector();
		int num = data.size();
		for (int i = 0; i < num; i++) {
			HsmScTableCell cardA = (HsmScTableCell) data.elementAt(i);
			HsmTimeScheduleData a = cardA.getOneSchedule();
			int time = a.getTimeKey();
			boolean set = false;
			int newCardNum = newCard.size();
			if (newCardNum == 0) {
				// カードがない
				newCard.addElement(cardA);
			} else {
				// 日時を比較する
				for (int j = 0; j < newCardNum; j++) {
					// A cell equal to one already placed ahead of its insertion point is dropped,
					// so such duplicates collapse into one row.
					HsmScTableCell cardB = (HsmScTableCell) newCard.elementAt(j);
					// 同じセルは追加しない
					if (cardA.equals(cardB) == true) {
						set = true;
						break;
					}
					HsmTimeScheduleData b = cardB.getOneSchedule();
					int timeB = b.getTimeKey();
					if (time < timeB) {
						newCard.insertElementAt(cardA, j);
						set = true;
						break;
					}
				}
				if (set == false) {
					newCard.addElement(cardA);
				}
			}
		}
		// カードを置き換える
		data = newCard;
	}
}
