package jp.co.Elbelio.soft.j2ee.commongui.ph1.look.table;

/**
 * <P>
 * 検索フィルタのルックを定義するクラス。<br>
 * </P>
 */
public class FilterDialogLook
{
    /**
     * ダイアログ内のボタン群の左部分をルック定義
     */
    private String m_button_group;

    /**
     * ダイアログ内のボタン間に挟むスペースをルック定義
     */
    private String m_button_space;

    /**
     * ダイアログ内のボタン群の真ん中部分をルック定義
     */
    private String m_dialog_actions;

    /**
     * ダイアログ内のボタン群の右部分をルック定義
     */
    private String m_text_right;

    /**
     * ダイアログ内のサマリテーブルをルック定義
     */
    private String m_dialogSummaryTitle;

    /**
     * ダイアログ内のサマリテーブルの左カラムテキストをルック定義
     */
    private String m_dialogSummaryLeftTitle;

    /**
     * ダイアログ内のサマリテーブルの中央カラムテキストをルック定義
     */
    private String m_dialogSummaryMiddleTitle;

    /**
     * ダイアログ内のサマリテーブルの右カラムテキストをルック定義
     */
    private String m_dialogSummaryRightTitle;
    
    /**
     * ダイアログ内のコンテンツテーブルをルック定義
     */
    private String m_dialogContents;

    /**
     * ダイアログのタイトルをルック定義
     */    
    private String m_dialogTitle;
    
    /**
     * ダイアログ内のコンテンツテーブルの左カラムテキストをルック定義
     */
    private String m_dialogContentsInfo;

    /**
     * ダイアログ内のコンテンツテーブル内のテーブルをルック定義
     */
    private String m_dialogTable;

    /**
     * ダイアログ内のコンテンツテーブルの右カラムテキストをルック定義
     */
    private String m_dialogInfo;

    /**
     * ダイアログ内のボタン群をルック定義
     */
    private String m_dialog_button;
    
    /**
     * 検索項目のテーブルをルック定義
     */
    private String m_contents;
    
    /**
     * 検索項目テーブルテーブル内のTDをルック定義
     */
    private String m_td_searchitems;
    
    /**
     * 検索項目テーブルの行のSPANをルック定義
     */
    private String m_span_hidden;

    /**
     * 検索項目テーブルテーブルTHをルック定義
     */
    private String m_th_searchlabel;

    /**
     * 実行ボタンのルック定義
     */
    private String m_inputButton;

    /**
     * 検索条件クリアボタンのルック定義
     */
    private String m_anchorButton;
    
    /**
     * ダイアログ内のボタンの左部分を取得する。<br>
     * @return m_button_groupを返す。
     * @uml.property name="m_button_group"
     */
    public String getButton_group()
    {
        // JavaBeans introspection names the property from this accessor button_group, not the
        // m_button_group in the tag. Anything that looks properties up by accessor name uses the
        // former, and renaming the accessor changes it.
        return m_button_group;
    }

    /**
     * ダイアログ内のボタン間に挟むスペースを取得する。<br>
     * @return m_button_space を返す。
     * @uml.property name="m_button_space"
     */
    public String getButton_space()
    {
        return m_button_space;
    }

    /**
     * ダイアログ内のボタンの真ん中部分を取得する。<br>
     * @return m_dialog_actions を返す。
     * @uml.property name="m_dialog_actions"
     */
    public String getDialog_actions()
    {
        return m_dialog_actions;
    }

    /**
     * ダイアログ内のボタン群を取得する。<br>
     * @return m_dialog_button を返す。
     * @uml.property name="m_dialog_button"
     */
    public String getDialog_button()
    {
        // Distinct from m_dialog_actions. The button group as a whole and its middle part are
        // stored separately, and neither setter fills in the other.
        return m_dialog_button;
    }

    /**
     * ダイアログ内のコンテンツテーブルを取得する。<br>
     * @return m_dialogContents を返す。
     * @uml.property name="m_dialogContents"
     */
    public String getDialogContents()
    {
        return m_dialogContents;
    }

    /**
     * ダイアログ内のコンテンツテーブルの左カラムテキストを取得する。<br>
     * @return m_dialogContentsInfo を返す。
     * @uml.property name="m_dialogContentsInfo"
     */
    public String getDialogContentsInfo()
    {
        return m_dialogContentsInfo;
    }

    /**
     * ダイアログ内のコンテンツテーブルの右カラムテキストを取得する。<br>
     * @return m_dialogInfo を返す。
     * @uml.property name="m_dialogInfo"
     */
    public String getDialogInfo()
    {
        return m_dialogInfo;
    }

    /**
     * ダイアログ内のサマリテーブルの左カラムテキストを取得する。<br>
     * @return m_dialogSummaryLeftTitle を返す。
     * @uml.property name="m_dialogSummaryLeftTitle"
     */
    public String getDialogSummaryLeftTitle()
    {
        return m_dialogSummaryLeftTitle;
    }

    /**
     * ダイアログ内のサマリテーブルの中央カラムテキストを取得する。<br>
     * @return m_dialogSummaryMiddleTitle を返す。
     * @uml.property name="m_dialogSummaryMiddleTitle"
     */
    public String getDialogSummaryMiddleTitle()
    {
        return m_dialogSummaryMiddleTitle;
    }

    /**
     * ダイアログ内のサマリテーブルの右カラムテキストを取得する。<br>
     * @return m_dialogSummaryRightTitle を返す。
     * @uml.property name="m_dialogSummaryRightTitle"
     */
    public String getDialogSummaryRightTitle()
    {
        return m_dialogSummaryRightTitle;
    }

    /**
     * ダイアログ内のサマリテーブルを取得する。<br>
     * @return m_dialogSummaryTitle を返す。
     * @uml.property name="m_dialogSummaryTitle"
     */
    public String getDialogSummaryTitle()
    {
        return m_dialogSummaryTitle;
    }
    
    /**
     * ダイアログ内のコンテンツテーブル内のテーブルを取得する。<br>
     * @return m_dialogTable を返す。
     * @uml.property name="m_dialogTable"
     */
    public String getDialogTable()
    {
        return m_dialogTable;
    }

    /**
     * ダイアログのタイトルを取得する。<br>
     * @return m_dialogTitle を返す。
     * @uml.property name="m_dialogTitle"
     */
    public String getDialogTitle()
    {
        return m_dialogTitle;
    }

    /**
     * ダイアログ内のボタン部分の右部分を取得する。<br>
     * @return m_text_right を返す。
     * @uml.property name="m_text_right"
     */
    public String getText_right()
    {
        return m_text_right;
    }

    /**
     * ダイアログ内のボタンの左部分を設定する。<br>
     * @param value をm_button_groupに設定する。
     * @uml.property name="m_button_group"
     */
    public void setButton_group(String value)
    {
        // Stores the value as given; null and empty strings are not rejected. No field in this
        // class is initialised, so every getter returns null until its setter has run.
        m_button_group = value;
    }

    /**
     * ダイアログ内のボタン間に挟むスペースを設定する。<br>
     * @param value をm_button_space に設定する。
     * @uml.property name="m_button_space"
     */
    public void setButton_space(String value)
    {
        m_button_space = value;
    }

    /**
     * ダイアログ内のボタンの真ん中部分を設定する。<br>
     * @param value をm_dialog_actions に設定する。
     * @uml.property name="m_dialog_actions"
     */
    public void setDialog_actions(String value)
    {
        m_dialog_actions = value;
    }

    /**
     * ダイアログ内のボタン群を設定する。<br>
     * @param value をm_dialog_button に設定する。
     * @uml.property name="m_dialog_button"
     */
    public void setDialog_button(String value)
    {
        m_dialog_button = value;
    }

    /**
     * ダイアログ内のコンテンツテーブルを設定する。<br>
     * @param value をm_dialogContents に設定する。
     * @uml.property name="m_dialogContents"
     */
    public void setDialogContents(String value)
    {
        m_dialogContents = value;
    }

    /**
     * ダイアログ内のコンテンツテーブルの左カラムテキストを設定する。<br>
     * @param value をm_dialogContentsInfo に設定する。
     * @uml.property name="m_dialogContentsInfo"
     */
    public void setDialogContentsInfo(String value)
    {
        m_dialogContentsInfo = value;
    }

    /**
     * ダイアログ内のコンテンツテーブルの右カラムテキストを設定する。<br>
     * @param value をm_dialogInfo に設定する。
     * @uml.property name="m_dialogInfo"
     */
    public void setDialogInfo(String value)
    {
        m_dialogInfo = value;
    }

    /**
     * ダイアログ内のサマリテーブルの左カラムテキストを設定する。<br>
     * @param value をm_dialogSummaryLeftTitle に設定する。
     * @uml.property name="m_dialogSummaryLeftTitle"
     */
    public void setDialogSummaryLeftTitle(String value)
    {
        m_dialogSummaryLeftTitle = value;
    }

    /**
     * ダイアログ内のサマリテーブルの中央カラムテキストを設定する。<br>
     * @param value をm_dialogSummaryMiddleTitle に設定する。
     * @uml.property name="m_dialogSummaryMiddleTitle"
     */
    public void setDialogSummaryMiddleTitle(String value)
    {
        m_dialogSummaryMiddleTitle = value;
    }

    /**
     * ダイアログ内のサマリテーブルの右カラムテキストを設定する。<br>
     * @param value をm_dialogSummaryRightTitle に設定する。
     * @uml.property name="m_dialogSummaryRightTitle"
     */
    public void setDialogSummaryRightTitle(String value)
    {
        m_dialogSummaryRightTitle = value;
    }

    /**
     * ダイアログ内のサマリテーブルを設定する。<br>
     * @param value をm_dialogSummaryTitle に設定する。
     * @uml.property name="m_dialogSummaryTitle"
     */
    public void setDialogSummaryTitle(String value)
    {
        m_dialogSummaryTitle = value;
    }

    /**
     * ダイアログ内のコンテンツテーブル内のテーブルを設定する。<br>
     * @param value をm_dialogTable に設定する。
     * @uml.property name="m_dialogTable"
     */
    public void setDialogTable(String value)
    {
        m_dialogTable = value;
    }

    /**
     * ダイアログのタイトルを設定する。<br>
     * @param value をm_dialogTitle に設定する。
     * @uml.property name="m_dialogTitle"
     */
    public void setDialogTitle(String value)
    {
        m_dialogTitle = value;
    }

    /**
     * ダイアログ内のボタン部分の右部分を設定する。<br>
     * @param value をm_text_right に設定する。
     * @uml.property name="m_text_right"
     */
    public void setText_right(String value)
    {
        m_text_right = value;
    }

    /**
     * 検索項目のテーブルを取得する。<br>
     * @return m_contents を返す。
     * @uml.property name="m_contents"
     */
    public String getContents()
    {
        // Reads m_contents, the search item table, which is a separate field from m_dialogContents
        // read by getDialogContents. Setting one leaves the other unchanged.
        return m_contents;
    }

    /**
     * 検索項目のテーブルを設定する。<br>
     * @param value をm_contents に設定する。
     * @uml.property name="m_contents"
     */
    public void setContents(String value)
    {
        m_contents = value;
    }

    /**
     * 実行ボタンを取得する。<br>
     * @return m_inputButton を返す。
     * @uml.property name="m_inputButton"
     */
    public String getInputButton()
    {
        // The execute button and the search condition clear button keep separate looks. Setting
        // m_inputButton does not set m_anchorButton, and each stays null until set.
        return m_inputButton;
    }

    /**
     * 検索条件クリアボタンを取得する。<br>
     * @return m_anchorButton を返す。
     * @uml.property name="m_anchorButton"
     */
    public String getAnchorButton()
    {
        return m_anchorButton;
    }
    
    /**
     * 実行ボタンを設定する。<br>
     * @param value をm_inputButton に設定する。
     * @uml.property name="m_inputButton"
     */
    public void setInputButton(String value)
    {
        m_inputButton = value;
    }

    /**
     * 検索条件クリアボタンを設定する。<br>
     * @param value をm_anchorButton に設定する。
     * @uml.property name="m_anchorButton"
     */
    public void setAnchorButton(String value)
    {
        m_anchorButton = value;
    }
    
    /**
     * 検索項目テーブルの行を取得する。<br>
     * @return m_span_hidden を返す。
     * @uml.property name="m_span_hidden"
     */
    public String getSpan_hidden()
    {
        return m_span_hidden;
    }

    /**
     * 検索項目テーブルテーブル内のTDを取得する。<br>
     * @return m_td_searchitems を返す。
     * @uml.property name="m_td_searchitems"
     */
    public String getTd_searchitems()
    {
        return m_td_searchitems;
    }

    /**
     * 検索項目テーブルテーブルTHをルック定義を取得する。<br>
     * @return m_th_searchlabel を返す。
     * @uml.property name="m_th_searchlabel"
     */
    public String getTh_searchlabel()
    {
        return m_th_searchlabel;
    }

    /**
     * 検索項目テーブルの行を設定する。<br>
     * @param value をm_span_hidden に設定する。
     * @uml.property name="m_span_hidden"
     */
    public void setSpan_hidden(String value)
    {
        // Writes only m_span_hidden. The TD and TH looks of the same search item table are set
        // through their own setters and are not derived from this value.
        this.m_span_hidden = value;
    }

    /**
     * 検索項目テーブルテーブル内のTDを設定する。<br>
     * @param value をm_td_searchitems に設定する。
     * @uml.property name="m_td_searchitems"
     */
    public void setTd_searchitems(String value)
    {
        this.m_td_searchitems = value;
    }


    /**
     * 検索項目テーブルテーブルTHを設定する。<br>
     * @param value をm_th_searchlabel に設定する。
     * @uml.property name="m_th_searchlabel"
     */
    public void setTh_searchlabel(String value)
    {
        this.m_th_searchlabel = value;
    }

}
