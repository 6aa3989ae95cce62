package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib;

import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.DataModelBase;
import jp.co.Elbelio.soft.j2ee.commongui.ph1.common.GUIFragmentWriterBase;

/**
 * Container of transit data.
 */
public class TransitContainer {

    /**
     * Both fields start null, and the getters return null until set. The model and the writer are
     * independent, so a container may carry either one, both or neither.
     */
    private DataModelBase m_dataModel;
    private GUIFragmentWriterBase m_GUIFragmentWriter;

    /**
     * To get m_dataModel.
     * 
     * @return DataModelBase.
     */
    public DataModelBase getDataModel() {
        return m_dataModel;
    }

    /**
     * To get m_GUIFragmentWriter.
     * 
     * @return GUIFragmentWriterBase.
     */
    public GUIFragmentWriterBase getGUIFragmentWriter() {
        return m_GUIFragmentWriter;
    }

    /**
     * To set m_dataModel.
     * 
     * @param dataModel The DataModelBase to set.
     */
    public void setDataModel(DataModelBase dataModel) {
        m_dataModel = dataModel;
    }

    /**
     * To set m_GUIFragmentWriter. any class that implements
     * GUIFragmentWriterBase interface.
     * 
     * @param guiFragmentWriter The GUIFragmentWriter to set.
     */
    public void setGUIFragmentWriter(GUIFragmentWriterBase guiFragmentWriter) {
        m_GUIFragmentWriter = guiFragmentWriter;
    }

}
