/*
 * Pairs a DataModelBase with a GUIFragmentWriterBase, so that one object carrying both can be
 * pushed onto a TransitContainerManager stack. Neither is set by the constructor, each stays null
 * until its setter runs, and nothing checks that the two belong together.
 */
package jp.co.elbelio.soft.sed.common.component.taglib;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;

public final class TransitContainer {

	private DataModelBase           dataModel;
	private GUIFragmentWriterBase GUIFragmentWriter;

	public TransitContainer() {

	}

	public DataModelBase getDataModel() {
		return dataModel;
	}

	public GUIFragmentWriterBase getGUIFragmentWriter() {
		return GUIFragmentWriter;
	}

	public void setDataModel(DataModelBase dataModel) {
		this.dataModel = dataModel;
	}

	public void setGUIFragmentWriter(GUIFragmentWriterBase w) {
		this.GUIFragmentWriter = w;
	}

}
