/*
 * Concrete resolver writer: its constructor hands the output interface, data model, look and
 * numberer to the base class, and it supplies the one output method the base declares.
 */
package jp.co.elbelio.soft.sed.common.component.html.setresolver;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.look.setresolver.SetResolverLook;
import jp.co.elbelio.soft.sed.common.component.model.setresolver.SetResolverDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

public class SetResolverGUIFragmentWriter extends SetResolverGUIFragmentWriterBase {




    /**
     * コンストラクタ
     * @param writerIF
     * @param dataModel
     * @param look
     * @param numberer
     */
	public SetResolverGUIFragmentWriter(HTMLWriterIF writerIF,
			SetResolverDataModel dataModel, SetResolverLook look,
			Numberer numberer) {
        // The base constructor stores all four references in shared fields, so this class keeps no
        // state of its own.
        super(writerIF, dataModel, look, numberer);
	}

	@Override
    public void writeSetResolverTag() throws IOException {
    }

}
