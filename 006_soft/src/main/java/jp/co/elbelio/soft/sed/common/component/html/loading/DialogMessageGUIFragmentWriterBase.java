package jp.co.elbelio.soft.sed.common.component.html.loading;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.loading.DialogMessageLook;
import jp.co.elbelio.soft.sed.common.component.model.loading.DialogMessageDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * Base class of the dialog message fragment writer.
 */
public abstract class DialogMessageGUIFragmentWriterBase extends GUIFragmentWriterBase{

	/** Data model */
	protected DialogMessageDataModel dataModel;
    
    /** Look */
	protected DialogMessageLook look;

    /**
     * Constructor.
     *
     * @param writerIF
     *            HTMLWriterIF instance
     * @param dataModel 
     *            data model
     * @param look
     *            look
     * @param numberer
     *            numberer
     */
    public DialogMessageGUIFragmentWriterBase(
            HTMLWriterIF writerIF,
            DialogMessageDataModel dataModel,
            DialogMessageLook look,
            Numberer numberer) {

        // writerIF and numberer are inherited fields, and dataModel and look are declared here.
        // All four are stored as given without checks, and the writer methods dereference
        // dataModel and look directly.
        this.writerIF = writerIF;
        this.dataModel = dataModel;
        this.look = look;
        this.numberer = numberer;
    }

    /**
     * Writes the start of the dialog message.
     *
     * @throws IOException
     *             if writing fails
     * @throws WcgException
     *             on a component error
     */
    public abstract void startDialogMessageTag() throws IOException, WcgException;

    /**
     * Writes the end of the dialog message.
     *
     * @throws IOException
     *             if writing fails
     * @throws WcgException
     *             on a component error
     */
    public abstract void endDialogMessageTag() throws IOException, WcgException;
}
