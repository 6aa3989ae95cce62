/*
 * Renders a label component as an HTML fragment. writeLabelTag reads id, name, image, alt, tip,
 * type, text and target id from the data model. It writes, through the shared writer, a span
 * holding an optional icon img followed by a label element. The icon's id and name are the label's
 * with a fixed suffix, so the two elements can be addressed separately. The label's CSS class
 * comes from the model's type when set and from the look otherwise. Start, trace and end messages
 * are logged only when LoggerHolder has a logger.
 */
package jp.co.elbelio.soft.sed.common.component.html.label;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.look.label.LabelLook;
import jp.co.elbelio.soft.sed.common.component.model.label.LabelDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * HTMLタグを出力するクラス。<br>
 * 本クラスにて、HTMLタグをHTMLWriterIFに出力する。
 * 
 */
public class LabelGUIFragmentWriter extends LabelGUIFragmentWriterBase
{
	private static final String CLASSNAME = "LabelGUIFragmentWriter";
	/** アイコン */
	private static final String ICON = "_icon";
	/** コンストラクタ
	 * @param HTMLWriterIF Writer
	 * @param LabelDataModel データモデル
	 * @param LabelLook 外観
	 * @param Numberer 自動採番
	 */
	public LabelGUIFragmentWriter(HTMLWriterIF writerIF, LabelDataModel dataModel,
		LabelLook look, Numberer numberer)
	{
		super(writerIF, dataModel, look, numberer);
	}

	/**
	 * @see jp.co.elbelio.soft.sed.common.component.html.label.LabelGUIFragmentWriterBase#writeLabelTag()
	 */
	public void writeLabelTag() throws IOException
	{
		final String  METHOD_NAME = "writeLabelTag";
		
		// DataModelからの値取り出し
		String dataId     = dataModel.getId();
		String dataName   = dataModel.getName();
		String dataImage  = dataModel.getImage();
		String dataAlt    = dataModel.getAlt();
		String dataTip    = dataModel.getTip();
		String dataType   = dataModel.getType();
		String dataText   = dataModel.getText();
		String dataForId  = dataModel.getForId();

		// デバッグログ出力
		if (LoggerHolder.getLogger() != null){
			LoggerHolder.getLogger().printStartMethod(CLASSNAME, METHOD_NAME, "I90000",  null);
			StringBuffer msg = new StringBuffer();
			// id and text are always logged, even when null; other fields appear only when
			// non-null.
			msg.append( "id=" + dataId );
			if(dataName != null ) msg.append( ", name=" + dataName );
			msg.append( ", text=" + dataText );
			if(dataImage != null ) msg.append( ", image=" + dataImage );
			if(dataAlt != null ) msg.append( ", alt=" + dataAlt );
			if(dataTip != null ) msg.append( ", tip=" + dataTip );
			if(dataModel.getType() != null ) msg.append( ", type=" + dataType );
			if(dataForId != null ) msg.append( ", forId=" + dataForId );
			Object[] obj = { msg.toString() };
			LoggerHolder.getLogger().printTraceMsg( CLASSNAME, METHOD_NAME, "I90002", obj );
		}
		
		// HTMLタグ作成
		writerIF.startElement("span");
		writerIF.writeAttribute("class",
				EscapeUtil.escapeHtmlAttr(look.getLabel_look()));
		// The tip becomes the title on the span, the icon and the label alike, with no fallback to
		// alt.
		writerIF.writeAttribute("title", EscapeUtil.escapeHtmlText(dataTip));

		// The icon is written only when an image source is given; without one, the span holds just
		// the label.
		if (dataImage != null)
		{
			writerIF.startElement("img");
			writerIF.writeAttribute("id",
				EscapeUtil.escapeHtmlAttr(dataId) + ICON);
			writerIF.writeAttribute("class",EscapeUtil.escapeHtmlAttr(look.getLabel_image()));
			// The icon's id is always written, but it gets a suffixed name only when the model has
			// a name.
			if (dataName != null)
			{
				writerIF.writeAttribute("name", 
					EscapeUtil.escapeHtmlAttr(dataName) + ICON);
		    }
			writerIF.writeAttribute("src", EscapeUtil.escapeHtmlAttr(dataImage));
			writerIF.writeAttribute("title", EscapeUtil.escapeHtmlText(dataTip));
			String dwkAlt = EscapeUtil.escapeHtmlText(dataAlt);
			writerIF.writeAttribute("alt", dwkAlt);
			// End タグを出力しないように
		}
		// label
		writerIF.startElement("label");
		writerIF.writeAttribute("id",EscapeUtil.escapeHtmlAttr(dataId) );
		// The for attribute links the label to another element only when a target id is set.
		if( dataForId != null ) {
		 writerIF.writeAttribute("for",EscapeUtil.escapeHtmlAttr(dataForId) );
		}
		// A model type replaces the look's text class, e.g. type "warn" gives class "warn" instead
		// of the look's label_text value.
		if(dataType == null ){
			writerIF.writeAttribute("class",EscapeUtil.escapeHtmlAttr(look.getLabel_text()));
		}else{
			writerIF.writeAttribute("class",EscapeUtil.escapeHtmlAttr(dataType) );
		}
		writerIF.writeAttribute("title", EscapeUtil.escapeHtmlText(dataTip));
		// The text is written even when null, unlike the image caption; the label closes before
		// its enclosing span.
		writerIF.writeText( EscapeUtil.escapeHtmlText(dataText) );
		writerIF.endElement("label");
		writerIF.endElement("span");
		
		// デバッグログ出力
		if (LoggerHolder.getLogger() != null){
			LoggerHolder.getLogger().printEndMethod(CLASSNAME, METHOD_NAME, "I90001", null );
		}
	}
}
