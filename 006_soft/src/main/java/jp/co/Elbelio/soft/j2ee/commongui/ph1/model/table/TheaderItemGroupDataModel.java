/*
 * Groups the pieces of one header section. A select-all item and a fixed radio column are each
 * created up front and can be replaced. Three append-only lists hold inline items, header items
 * and label items. Each list pairs an add method with a getLast method that reads the element at
 * size minus one, so a caller appends an item and then fetches it to fill in. The three lists are
 * independent, and adding to one leaves the others unchanged.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.model.table;

import java.util.ArrayList;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;

/**
 * <h2>概要：TheaderItemGroupDataModel</h2>
 */
public class TheaderItemGroupDataModel extends DataModelBase {
    
    /**
     * SelectAllItemDataModel
     */
    private SelectAllItemDataModel m_SelectAllItemDataModel = new SelectAllItemDataModel();
    
    /**
     * getSelectAllItem
     */
    public SelectAllItemDataModel getSelectAllItem() {
        // Never null unless setSelectAllItem was given null, since the field starts with a new
        // instance; the same holds for the radio column.
        return m_SelectAllItemDataModel;
    }
    
    /**
     * setSelectAllItem
     * @param f_SelectAllItemDataModel
     */
    public void setSelectAllItem(SelectAllItemDataModel f_SelectAllItemDataModel) {
        m_SelectAllItemDataModel = f_SelectAllItemDataModel;
    }
    
    /**
     * RadioColumnFixDataModel
     */
    private RadioColumnFixDataModel m_RadioColumnFixDataModel = new RadioColumnFixDataModel();

    /**
     * getRadioColumnFix
     */
    public RadioColumnFixDataModel getRadioColumnFix() {
        return m_RadioColumnFixDataModel;
    }

    /**
     * setRadioColumnFix
     * @param f_RadioColumnFixDataModel
     */
    public void setRadioColumnFix(RadioColumnFixDataModel f_RadioColumnFixDataModel) {
        m_RadioColumnFixDataModel = f_RadioColumnFixDataModel;
    }
    
    /**
     * InlineItemDataModelリスト
     */
    private ArrayList m_InlineItemDataModelList = new ArrayList();

    /**
     * インラインアイテムリストにインラインアイテムを追加する
     * @param f_InlineItemDataModel インラインアイテム
     */
    public void addInlineItem(InlineItemDataModel f_InlineItemDataModel) {
        m_InlineItemDataModelList.add(f_InlineItemDataModel);
    }

    /**
     * 最後に挿入されたインラインアイテムを返す
     * @return インラインアイテム
     */
    public InlineItemDataModel getLastInlineItem() {
        // After two addInlineItem calls the size is 2, so element 1, the second item, is returned;
        // with an empty list the index is -1 and get throws IndexOutOfBoundsException.
        return (InlineItemDataModel) m_InlineItemDataModelList.get(
            m_InlineItemDataModelList.size() - 1);
    }

    /**
     * TheaderItemDataModelリスト
     */
    private ArrayList m_TheaderItemDataModelList = new ArrayList();

    /**
     * ヘッダアイテムリストにヘッダアイテムを追加する
     * @param f_TheaderItemDataModel ヘッダアイテム
     */
    public void addTheaderItem(TheaderItemDataModel f_TheaderItemDataModel) {
        m_TheaderItemDataModelList.add(f_TheaderItemDataModel);
    }

    /**
     * 最後に挿入されたヘッダアイテムを返す
     * @return ヘッダアイテムモデル
     */
    public TheaderItemDataModel getLastTheaderItem() {
        // Same size-minus-one rule as the inline items: at least one addTheaderItem must come
        // first.
        return (TheaderItemDataModel) m_TheaderItemDataModelList.get(
            m_TheaderItemDataModelList.size() - 1);
    }

    /**
     * LabelItemDataModelリスト
     */
    private ArrayList m_LabelItemDataModelList = new ArrayList();

    /**
     * ラベルアイテムリストにラベルアイテムを追加する
     * @param f_LabelItemDataModel ラベルアイテム
     */
    public void addLabelItem(LabelItemDataModel f_LabelItemDataModel) {
        m_LabelItemDataModelList.add(f_LabelItemDataModel);
    }

    /**
     * 最後に挿入されたラベルアイテムを返す
     * @return ラベルアイテムモデル
     */
    public LabelItemDataModel getLastLabelItem() {
        // Same rule for label items, so an empty list throws IndexOutOfBoundsException here as
        // well.
        return (LabelItemDataModel) m_LabelItemDataModelList.get(
            m_LabelItemDataModelList.size() - 1);
    }

}
