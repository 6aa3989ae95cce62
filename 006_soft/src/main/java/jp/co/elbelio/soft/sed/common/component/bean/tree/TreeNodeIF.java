package jp.co.elbelio.soft.sed.common.component.bean.tree;

/**
* Treeノード情報を保持するクラスが実装するIF
*/
public interface TreeNodeIF{

    /** 
    * ノードの Key を返します
    */
    String getKey();

    /** 
    * ノードの 表示ネーム を返します
    */
    String getDisplayName();

    /** 
    * ノードのアイコンのImageURL を返します
    */
    String getIconURL();

    /** 
    * 説明文を返します
    */
    String getDescription();

    /** 
    * アクションを返します。
    * 固有のURLを設定してください。
    */
    String getAction();

    /** 
    * 同じ深さの中の順序を返します
    * マイナス1を設定すると自動で昇順に杭えられます
    */
    int getOrder();

    /** 
    * リンクありか否かを判定します
    */
    boolean isLeaf();
    
    /** 
    * オープンアイコンを使うか否かを判定します
    */
    boolean isOpen();
    
    /** 
    * チェックボックスを表示するか否かを判定します
    */
    boolean hasCheckbox();

    /** 
    * チェックボックスのハンドラを取得します。
    * handlerを登録しない場合、checkbox自身の制御をブラウザに任せ、ツリーの状態管理は行わない
    */
    String getCheckHandler();

}
