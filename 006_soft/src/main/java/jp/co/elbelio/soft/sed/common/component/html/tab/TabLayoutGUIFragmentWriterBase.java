/*
 * Abstract base holding the data model and look that a tab layout writer renders, plus the HTML
 * writer and numberer it stores in fields inherited from GUIFragmentWriterBase. Subclasses
 * implement the seven tag callbacks: a start and end pair each for the layout, a group and a
 * content panel, and one write for a tab.
 */
package jp.co.elbelio.soft.sed.common.component.html.tab;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.tab.TabLayoutLook;
import jp.co.elbelio.soft.sed.common.component.model.tab.TabLayoutDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

public abstract class TabLayoutGUIFragmentWriterBase extends GUIFragmentWriterBase {

  protected TabLayoutDataModel dataModel;

  protected TabLayoutLook look;

  
  /**
   * Assigns writerIF and numberer here, so a subclass constructor can use numberer as soon as this
   * returns.
   */
  public TabLayoutGUIFragmentWriterBase(
      HTMLWriterIF writerIF, TabLayoutDataModel dataModel, TabLayoutLook look, Numberer numberer) {
    super();
    this.writerIF = writerIF;
    this.dataModel = dataModel;
    this.look = look;
    this.numberer = numberer;
  }

  public abstract void startTabLayoutTag() throws IOException, WcgException;

  public abstract void endTabLayoutTag() throws IOException, WcgException;

  public abstract void startTabGroupTag() throws IOException, WcgException;

  public abstract void endTabGroupTag() throws IOException, WcgException;

  public abstract void writeTabTag() throws IOException, WcgException;

  public abstract void startTabContentTag() throws IOException, WcgException;

  public abstract void endTabContentTag() throws IOException, WcgException;

}
