/*
 * Renders one image component as an HTML fragment. writeImageTag reads id, name, source, size,
 * tooltip, caption and alt text from the inherited data model and takes CSS class names from the
 * look. It writes them through the shared writer as a span holding an img, a br and optional
 * caption text. Null optional values are left out of the trace log, the inline size style and the
 * caption. Logging happens only when LoggerHolder has a logger, and then frames the output with
 * start and end messages.
 */
package jp.co.elbelio.soft.sed.common.component.html.image;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.html.EscapeUtil;
import jp.co.elbelio.soft.sed.common.component.common.logger.LoggerHolder;
import jp.co.elbelio.soft.sed.common.component.look.image.ImageLook;
import jp.co.elbelio.soft.sed.common.component.model.image.ImageDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * HTMLタグを出力するクラス。<br>
 * 本クラスにて、HTMLタグをHTMLWriterIFに出力する。
 *
 */
public class ImageGUIFragmentWriter extends ImageGUIFragmentWriterBase
{
	/**
	 * Identifies this writer in the logger's start, trace and end messages.
	 */
	private static final String CLASSNAME = "ImageGUIFragmentWriter";

	/** コンストラクタ
	 * @param HTMLWriterIF Writer
	 * @param ImageDataModel データモデル
	 * @param ImageLook 外観
	 * @param Numberer 自動採番
	 */
	public ImageGUIFragmentWriter(HTMLWriterIF writer,
			ImageDataModel dataModel, ImageLook look, Numberer numberer)
	{
		super(writer, dataModel, look, numberer);
	}
	/**
	 * @see jp.co.elbelio.soft.sed.common.component.html.image.ImageGUIFragmentWriterBase#writeImageTag()
	 */
	public void writeImageTag() throws IOException
	{
		final String  METHOD_NAME = "writeImageTag";
		
		// DataModelからの値取り出し
		String dataId      = dataModel.getId();
		String dataName    = dataModel.getName();
		String dataSrc     = dataModel.getSrc();
		String dataHeight  = dataModel.getHeight();
		String dataWidth   = dataModel.getWidth();
		String dataTip     = dataModel.getTip();
		String dataText    = dataModel.getText();
		String dataAlt     = dataModel.getAlt();
		// These CSS pieces are joined below into the img inline style; tmp_style starts empty, so
		// an empty result means neither height nor width was given.
		final String entityPixel = "px";
		final String height      = "height";
		final String colon       = ":";
		final String semicolon   = ";";
		final String width       = "width";
		String tmp_style     = "";
		
		// デバッグログ出力
		if (LoggerHolder.getLogger() != null){
			LoggerHolder.getLogger().printStartMethod(CLASSNAME, METHOD_NAME, "I90000",  null);
			StringBuffer msg = new StringBuffer();
			msg.append( "id=" + dataId);
			if(dataName != null ) msg.append( ", name=" + dataName);
			msg.append( ", src = " + dataSrc );
			if(dataAlt != null ) msg.append( ", alt=" + dataAlt);
			if(dataHeight != null ) msg.append(", height = " + dataHeight );
			if(dataText != null ) msg.append(", text=" + dataText );
			if(dataTip != null ) msg.append(", tip=" + dataTip );
			if(dataWidth != null ) msg.append( ", width = " + dataWidth );
			Object[] obj = { msg.toString() };
			LoggerHolder.getLogger().printTraceMsg( CLASSNAME, METHOD_NAME, "I90002", obj );
		}
		// HTMLタグ作成
		writerIF.startElement("span");
		// The span gets two space-separated classes, the look's image style and its text style,
		// each escaped on its own.
		writerIF.writeAttribute("class",
			EscapeUtil.escapeHtmlAttr(look.getImage_look())
			+ " "
			+ EscapeUtil.escapeHtmlAttr(look.getImage_text())
			);
		writerIF.writeAttribute("style",
				"text-align:center;");
		// titleはtipを優先し、tipがなければaltを使う
		if ((dataAlt != null) && (dataTip != null))
		{
			writerIF.writeAttribute("title", EscapeUtil.escapeHtmlText(dataTip));
		}
		else if (dataTip != null)
		{
			writerIF.writeAttribute("title", EscapeUtil.escapeHtmlText(dataTip));
		}
		else
		{
			writerIF.writeAttribute("title", EscapeUtil.escapeHtmlText(dataAlt));
		}
		
		writerIF.startElement("img" );
		writerIF.writeAttribute("class",EscapeUtil.escapeHtmlAttr(look.getImage_frame()));
		writerIF.writeAttribute("id",EscapeUtil.escapeHtmlAttr(dataId));
		writerIF.writeAttribute("name",EscapeUtil.escapeHtmlAttr(dataName));
		writerIF.writeAttribute("src",EscapeUtil.escapeHtmlAttr(dataSrc));
		writerIF.writeAttribute("alt",EscapeUtil.escapeHtmlText(dataAlt));
		// Height comes first in the inline style, e.g. height "40" and width "60" give
		// "height:40px;width:60px;"; the values are taken as bare numbers and px is appended.
		if(dataHeight != null ){
			tmp_style = height + colon + EscapeUtil.escapeHtmlAttr(dataHeight) + entityPixel + semicolon;
		}
		if(dataWidth != null ){
			tmp_style = tmp_style + width + colon + EscapeUtil.escapeHtmlAttr(dataWidth) + entityPixel + semicolon;
		}
		// The style attribute is written only when at least one dimension was given, so an image
		// without sizes carries no style.
		if(!"".equalsIgnoreCase(tmp_style)){
			writerIF.writeAttribute("style",tmp_style);
		}
		// Unlike the span's title, the img title is always the tip, with no fallback to alt.
		writerIF.writeAttribute("title", EscapeUtil.escapeHtmlText(dataTip));
		// The br puts the caption below the image; caption text is written only when non-null, and
		// the fragment then closes with the span.
		writerIF.startElement("br");
		if( dataText != null ) writerIF.writeText( EscapeUtil.escapeHtmlText(dataText) );
		writerIF.endElement("span");
		
		// デバッグログ出力
		if (LoggerHolder.getLogger() != null){
			LoggerHolder.getLogger().printEndMethod(CLASSNAME, METHOD_NAME, "I90001", null );
		}
	}
	
}
