/*
 * Abstract base for resolver writers. The constructor keeps the output interface, data model, look
 * and numberer. The model and look are fields declared here; the writer and numberer are fields
 * inherited from GUIFragmentWriterBase. A subclass implements writeSetResolverTag and reads those
 * four fields while it writes.
 */
package jp.co.elbelio.soft.sed.common.component.html.setresolver;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.setresolver.SetResolverLook;
import jp.co.elbelio.soft.sed.common.component.model.setresolver.SetResolverDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

public abstract class SetResolverGUIFragmentWriterBase extends GUIFragmentWriterBase {

    /**
     * リゾルバの見栄え情報
     */
    protected SetResolverLook look;

    /**
     * リゾルバのデータモデルクラス
     */
    protected SetResolverDataModel dataModel;




    /**
     * コンストラクタ
     * @param writerIF
     * @param dataModel
     * @param look
     * @param numberer
     */
    public SetResolverGUIFragmentWriterBase(HTMLWriterIF writerIF,
    		SetResolverDataModel dataModel, SetResolverLook look,
            Numberer numberer) {
        // The fields are assigned directly after the implicit no-argument super() call. No null
        // check is made, so a null argument fails only later, when a subclass dereferences it
        // during output.
        this.writerIF    = writerIF;
        this.dataModel   = dataModel;
        this.look        = look;
        this.numberer    = numberer;
    }

    /**
     * リゾルバ部品を構成する要素群を出力します。
     * @throws WcgException
     */
    public abstract void writeSetResolverTag() throws IOException, WcgException;

}
