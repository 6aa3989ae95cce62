/*
 * Draws one month as a hand-placed grid: a title band with year and month, a row of seven weekday
 * header cells, and six rows of seven date cells. createPanel must run after construction, before
 * any setter, because setDate walks dateCell. setDate lays the month's days onto the grid and
 * flags cells that have a weekly or single-date setting in the shared HsmScheduleData. The setters
 * either refresh that data or pass a selection to every cell, then repaint.
 */
package JP.co.Elbelio.soft.System_Manager.console;

import JP.co.Elbelio.soft.System_Manager.data.HsmScheduleData;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;

import javax.swing.JPanel;

public class HsmScUniCalendar extends JPanel {


	/**
	 * The cell sizes set the whole geometry. Seven columns of 20 make the 140-pixel width paint
	 * frames. Six rows of 30 below a 40-pixel offset end at 220, the bottom of the frame drawn
	 * from y 20 with height 200.
	 */
	static final int cellWidth = 20;
	static final int cellHeight = 30;
	static final int dayCellHeight = 20;
    
    /**
     * month is 1-based (setDate subtracts one for Calendar), and 0 means no month, so paint draws
     * no title or frame.
     */
    int year = 0;
    int month= 0;
    
  	HsmScCalendarListener listener= null;
  	HsmScheduleData scheduleData = null;
    
    HsmScDayCell dayCell[];
	HsmScDateCell dateCell[];

    /**
     * Only stores its arguments; no child cells exist until createPanel.
     */
    HsmScUniCalendar(int year, int month, HsmScheduleData scheduleData, HsmScCalendarListener listener) {
    	this.year = year;
        this.month = month;
        this.scheduleData = scheduleData;

    	this.listener= listener;    	
    }

	/*===========================================
	  年月日のパネルを作成する
	===========================================*/
	private void createDatePanel(Container container){
	  	// 42 cells cover any month: a 31-day month whose first day falls in the last column needs
	  	// 6 + 31 = 37 cells, which reaches the sixth row.
	  	dateCell = new HsmScDateCell[42];
	  
		for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 7; j++) { 
				dateCell[i * 7 + j] = new HsmScDateCell(this.listener);
				container.add(dateCell[i * 7 + j]);
				// Date rows start at y 40, below the title band and the weekday row.
				dateCell[i * 7 + j].setBounds(j * cellWidth , i * cellHeight + 2 * dayCellHeight, cellWidth, cellHeight);    
				dateCell[i * 7 + j].setBackground(this.getBackground());
			}
		}
	}
  
	/*===========================================
	  曜日のパネルを作成する
	===========================================*/
	private void createDayPanel(Container container){
		String names[] = new String[7];
		names[0] = "\u65E5";
		names[1] = "\u6708";
		names[2] = "\u706B";
		names[3] = "\u6C34";
		names[4] = "\u6728";
		names[5] = "\u91D1";
		names[6] = "\u571F";
		dayCell = new HsmScDayCell[7];
	  
		for (int i = 0; i < 7; i++) { 
			dayCell[i] = new HsmScDayCell(i, names[i], this.listener);
			container.add(dayCell[i]);
			// The weekday row sits at y 20, directly under the title band.
			dayCell[i].setBounds(cellWidth * i , dayCellHeight , cellWidth, dayCellHeight);
		}
	}

	/*===========================================
	  パネルを作成する
	===========================================*/
	public void createPanel(){
		// Null layout lets the setBounds calls place each cell; setDate must come last because it
		// reads dateCell.
		this.setLayout(null);
		createDayPanel(this);
		createDatePanel(this);
		setDate();
	}


	/*===========================================
		年月の見出しと枠を描画する
	===========================================*/
	public void paint(Graphics g){
		super.paint(g);
		// Skips the title and frame while month is 0, the field's initial value.
		if(this.month==0){return;}
		int w = this.getWidth();
		int h = this.getHeight();

		// Colour and font are restored at the end so later painting with this Graphics is
		// unaffected.
		Color c = g.getColor();
		Font f = g.getFont();

		g.setColor(Color.lightGray);
		g.fillRect(0,0,140,20);
		g.setColor(Color.black);
		g.drawRect(0,0,140,20);
		g.drawRect(0,20,140,200);

		Font font =  new Font("SansSerif", Font.BOLD, 12);
		g.setFont(font);
		FontMetrics fm = this.getFontMetrics(font);
		String disp= new StringBuffer().append(this.year).append("年").append(this.month).append("月").toString();
		g.drawString(disp, (140 - fm.stringWidth(disp)) / 2, 15);

		g.setColor(c);
		g.setFont(f);
	}

	/*===========================================
		グリッドセルの日付のセット
	===========================================*/
	private void setDate(){
		// The calendar is set to the 1st of the month (month converted from 1-based), and week
		// becomes that day's column, from 0 for Sunday to 6 for Saturday.
		Calendar calendar = new GregorianCalendar();
		calendar.set(this.year, this.month -1, 1);
		int maxDate =calendar.getActualMaximum(Calendar.DATE);
		int week = 0;
		switch (calendar.get(Calendar.DAY_OF_WEEK)) {
			case Calendar.SUNDAY:
						week = 0;
				break;  
			case Calendar.MONDAY:
						week = 1;
				break;  
			case Calendar.TUESDAY:
						week = 2;
				break;  
			case Calendar.WEDNESDAY:
						week = 3;
				break;  
			case Calendar.THURSDAY:
						week = 4;
				break;  
			case Calendar.FRIDAY:
						week = 5;
				break;  
			case Calendar.SATURDAY:
						week = 6;
				break;  
		}

		// Each cell is reset first so flags from an earlier month or data set do not linger. For
		// week 3, cells 0 to 2 get dates -2, -1 and 0 and are marked non-existent, and cell 3
		// holds the 1st.
		for(int i = 0; i < this.dateCell.length; i++){
			this.dateCell[i].initData();
			int date = (i - week) + 1;
			if((date > 0)&&(date <= maxDate)){
				Hashtable ht= this.scheduleData.getWeeklyMap();
				
				// daySet works out to i % 7, the cell's column, which is the weekday index used as
				// the weekly-map key.
				int daySet = (date + week -1) % 7;
				if(ht.containsKey(new Integer(daySet))){
					this.dateCell[i].setWeeklySetting(true);
				}

				Hashtable daysHash = this.scheduleData.getDaysMap();
				// Single settings are matched through HsmScUtil.hasSingleSetting, so wildcard
				// entries count too.
				if(HsmScUtil.hasSingleSetting(daysHash, this.year,this.month, date)){
					this.dateCell[i].setSingleSetting(true);
				}

				this.dateCell[i].setDate(this.year, this.month, date, daySet);
			}else{
				this.dateCell[i].setExistence(false);
			}
		}
	}

	/*===========================================
		スケジュールデータのセット
	===========================================*/
	public void setScheduleData(HsmScheduleData src){
		// Re-flags the existing cells against the new data without rebuilding them.
		this.scheduleData = src;
		setDate();
		this.repaint();	
		return;
	}    

	/*===========================================
		選択した日付をセルにセットする
	===========================================*/
	public void setSelectedDate(int year,int month, int date, int daySet){
		// Every cell receives the selection and decides for itself whether it matches.
		for(int i = 0; i < this.dateCell.length; i++){
			this.dateCell[i].selectDate(year, month, date, daySet);
		}
		this.repaint();	
		return;
	}    

	/*===========================================
		選択した曜日をセルにセットする
	===========================================*/
	public void setSelectedDay(int week, int day){
		for(int i = 0; i < this.dateCell.length; i++){
			this.dateCell[i].selectDay(week, day);
		}
		for(int i = 0; i < this.dayCell.length; i++){
			this.dayCell[i].selectDay(day);
		}
		this.repaint();	
		return;
	}    

	/*===========================================
		年月をセットする
	===========================================*/
	public void setYearMonth(int year, int month){
		// Rebuilds the grid contents for the new month; createPanel must already have run.
		this.year = year;
	    this.month = month;
		setDate();
		this.repaint();	
		return;
	}    
}
