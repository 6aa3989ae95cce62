/*
 * Turns an XML form value into a TreeContext through Serializer, first telling it the node
 * implementation class name.
 */
package jp.co.elbelio.soft.sed.common.component.bean.tree;

import jp.co.elbelio.soft.sed.common.component.common.bean.Serializer;

/**
* HttpServletRequestのPrameterからTreeContextに格納する
*/
public class TreeFormDecoder {

    /** 
    * パラメーターをTreeContextに格納する
    * @param formValue: Frameworkのメソッドからパラメータを取得する
    * @param implementClassName: TreeNodeIFの実装クラス名
    * @return TreeContext
    */
    public static TreeContext decode(String formValue, String implementClassName){
        Serializer serializer = new Serializer();
        // Must be set before xmlToObject, which runs next on the same serializer.
        serializer.setImplementClass(implementClassName);
        return (TreeContext) serializer.xmlToObject(formValue);
    }

}
