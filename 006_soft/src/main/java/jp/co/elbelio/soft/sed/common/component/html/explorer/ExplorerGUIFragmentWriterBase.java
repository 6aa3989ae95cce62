package jp.co.elbelio.soft.sed.common.component.html.explorer;

import java.io.IOException;

import jp.co.elbelio.soft.sed.common.component.common.GUIFragmentWriterBase;
import jp.co.elbelio.soft.sed.common.component.common.HTMLWriterIF;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.look.explorer.ExplorerLook;
import jp.co.elbelio.soft.sed.common.component.model.explorer.ExplorerDataModel;
import jp.co.elbelio.soft.sed.common.component.taglib.Numberer;

/**
 * このクラスは、WCGで開発されるExplorer部品のHTML出力の基底クラスです。
 * Explorerの各構成要素に対応したメソッドを持ち、それらを適切な順序で組み合わせることでExplorerのHTML出力を行います。
 */
public abstract class ExplorerGUIFragmentWriterBase extends GUIFragmentWriterBase {

    /** Explorer部品に関する値を持つデータモデル*/
    protected ExplorerDataModel dataModel;
    /** Explorerの外観に関するStyle情報を持つ{@link ExplorerLook}クラス*/
    protected ExplorerLook look;

    /**
     * HTMLの出力先とデータモデルを指定するためのコンストラクタです。
     * Explorerの外観基準のStyle情報を参照します。
     * ID情報を出力するためのNumbererクラスを利用します。
     * @param writerIF HTMLの出力先クラス
     * @param dataModel Explorer部品に関する値を持つデータモデル
     * @param look Explorerの外観に関するStyle情報を持つ{@link ExplorerLook}クラス
     * @param numberer 番号付けされたIdに関する情報を出力するクラス
     */
    public ExplorerGUIFragmentWriterBase(HTMLWriterIF writerIF, ExplorerDataModel dataModel,
            ExplorerLook look, Numberer numberer) {
        // writerIF and numberer are inherited from GUIFragmentWriterBase. dataModel and look are
        // declared here with their Explorer types, so subclasses use them without a cast. This
        // base only holds state. The caller decides the order of the abstract methods, and start
        // and end calls must pair up, for example startExpandableMenuTag, its items, then
        // endExpandableMenuTag, or the div elements will not nest.
        this.writerIF = writerIF;
        this.dataModel = dataModel;
        this.look = look;
        this.numberer = numberer;
    }

    /**
     * Explorer部品タグの先頭を出力します。
     * Explorer部品全体を覆うdiv要素の開始タグが出力されます。
     * @throws IOException IO例外が発生しました
     * @throws WcgException クラスに不正な値が設定されました
     */
    public abstract void startExplorerTag() throws IOException, WcgException;

    /**
     * Explorer部品タグの末尾を出力します。
     * Explorer部品全体を覆うdiv要素の終了タグが出力されます。
     * @throws IOException IO例外が発生しました
     * @throws WcgException クラスに不正な値が設定されました
     */
    public abstract void endExplorerTag() throws IOException, WcgException;

    /**
     * 展開可能なメニュー部分の先頭を出力します。
     * ExpandableMenuのタイトルを表すdiv要素だけでなく、展開後表示されるExpandableMenuItemsを覆うdiv要素も
     * 同時に出力されます。
     * @throws IOException IO例外が発生しました
     * @throws WcgException クラスに不正な値が設定されました
     */
    public abstract void startExpandableMenuTag() throws IOException, WcgException;

    /**
     * 展開可能なメニュー部分の末尾を出力します。
     * 展開後に表示されるExpandableMenuItemsを覆うdiv要素の終了タグが出力されます。
     * 先だって呼び出された{@link #startExpandableMenuTag()}の終了タグです。
     * @throws IOException IO例外が発生しました
     * @throws WcgException クラスに不正な値が設定されました
     */
    public abstract void endExpandableMenuTag() throws IOException, WcgException;

    /**
     * 展開しないメニュー項目を出力します。
     * 他のExpandableMenuに関係なく、常に固定表示されるメニューアイテムです。
     * @throws IOException IO例外が発生しました
     * @throws WcgException クラスに不正な値が設定されました
     */
    public abstract void writeNonExpandableMenuTag() throws IOException, WcgException;

    /**
     * 展開可能なMenuに属するメニュー項目を出力します。
     * {@link #startExpandableMenuTag()}と{@link #endExpandableMenuTag()}のいずれかの間に出力されます。
     * リンクとして表示され、クリックすると次の画面に遷移したり、POST送信などの動作をします。
     * @throws IOException IO例外が発生しました
     * @throws WcgException クラスに不正な値が設定されました
     */
    public abstract void writeExpandableMenuItemTag() throws IOException, WcgException;

}
