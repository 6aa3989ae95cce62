package jp.co.elbelio.soft.sed.common.component.html.loading;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.loading.DialogTitleLook;
import jp.co.elbelio.soft.sed.common.component.model.loading.DialogTitleDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * Base class of the dialog title fragment writer.
 */
public abstract class DialogTitleGUIFragmentWriterBase extends GUIFragmentWriterBase{

    /**
     * This model supplies the id, text, tips, object name and window flag that writeDialogTitleTag
     * reads.
     */
    protected DialogTitleDataModel dataModel;
    
    /**
     * This look supplies the CSS class names for the header div and the bold title text.
     */
    protected DialogTitleLook look;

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
    public DialogTitleGUIFragmentWriterBase(
            HTMLWriterIF writerIF,
            DialogTitleDataModel dataModel,
            DialogTitleLook look,
            Numberer numberer) {
        // writerIF and numberer are inherited fields. The arguments are stored as given without
        // null checks, and writeDialogTitleTag reads dataModel and look directly.
        this.writerIF = writerIF;
        this.dataModel = dataModel;
        this.look = look;
        this.numberer = numberer;
    }

    /**
     * Writes the dialog title.
     *
     * @throws IOException
     *             if writing fails
     * @throws WcgException
     *             on a component error
     */
    public abstract void writeDialogTitleTag() throws IOException, WcgException;
}
