/*
 * Converts beans, arrays, Strings and Integers into a compact XML text and rebuilds them from that
 * text using reflection. objectToXml picks arrayToXml or convertObjectToXml, and the two call each
 * other: a bean becomes an O element with one P child for each public getter (get, is or has) that
 * has a matching public setter, and an array becomes an A element with one AO child per slot.
 * xmlToObject parses the text into a DOM tree. domToObject and arrayDomToObject then rebuild the
 * graph by creating classes whose names are looked up through SerializeTarget and by calling their
 * setters. The only instance state is implementClass and loader, which are read only when a class
 * name attribute is exactly "22".
 */
package jp.co.elbelio.soft.sed.common.component.common.bean;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Bean型を自動的に独自XMLのフォーマットに変換するクラスです。
 * 変換対象は、getter, setter メソッド (is, has も判定)を持つBean型です。
 * <p>プロパティ値の型は以下のものが変換対象です。</p>
 * <ul>
 * <li>String</li>
 * <li>int, Integer</li>
 * <li>boolean, Boolean</li>
 * <li>配列型</li>
 * <li>上記以外のBean型 (再帰的に変換)</li>
 * </ul>
 * <p>特に再帰的に自分自身を定義するものについては、制限はありません。</p>
 * <p>つまり、HOGEクラスがプロパティとして、そのHOGE自体を保持する(自分自身を変換できる)。</p>
 * <p>ただ、自分自身に循環参照するものについては変換ができませんので、注意してください。</p>
 * <br/>
 * <br/>
 * <br/>
 * <h3>使い方</h3>
 * <h4>Bean型(単一) → XML</h4>
 * <blockquote><pre>
 * Hoge hoge = new Hoge();
 * Serializer bi = new Serializer();
 * String xmlStr = bi.objectToXml(hoge);
 * </pre></blockquote>
 * <h4>XML → Bean型(単一)</h4>
 * <blockquote><pre>
 * Serializer bi = new Serializer();
 * Hoge hoge = (Hoge) bi.xmlToObject(xmlStr);
 * </pre></blockquote>
 * <h4>Bean型(配列) → XML</h4>
 * <blockquote><pre>
 * Hoge[] hoges = new Hoge[2];
 * hoges[0] = hoge0;
 * hoges[1] = hoge1;
 * Serializer bi = new Serializer();
 * String xmlStr = bi.objectToXml(hoges);
 * </pre></blockquote>
 * <h4>XML → Bean型(配列)</h4>
 * <blockquote><pre>
 * Serializer bi = new Serializer();
 * Hoge[] hoges = (Hoge[]) bi.xmlToObject(xmlStr);
 * </pre></blockquote>
 * <br/>
 * <br/>
 * <br/>
 * <h3>クラス名の決定ルール</h3>
 * <ul>
 * <li>1.  自分がBean型の時 → 自分自身のクラス名</li>
 * <li>2.  自分が配列の時 → 要素のクラスに「getClassNameForArray」という名前のメソッドが存在する場合は、それを実行した返り値のクラス名</li>
 * <li>3.  自分が配列で 「getClassNameForArray」がない場合 → 要素のBean型のクラス名</li>
 * </ul>
 * <p>2 と 3 では 2 が優先されます。</p>
 * <p>現時点の制限として、配列に要素の型を混在させる(具体的にはObjectの配列などでBean以外を入れるなど)
 * ことは非対応としてます。</p>
 */
public class Serializer {

    /**
     * Small markup tokens; every tag and attribute is built by plain string concatenation rather
     * than through a DOM writer.
     */
    private static final String HTML_SLASH = "/";
    private static final String EQUAL_TO = "=";
    private static final String SINGLE_SPACE = " ";
    private static final String LT = "<";
    private static final String GT = ">";
    private static final String ATTRQUOTE = "\"";

    /**
     * Object element. Its c attribute holds a short class name, and for a String or an Integer it
     * holds the codes "s" or "i", with the value in the s or i attribute.
     */
    private final static String OBJECT_TAG_NAME                = "O";
    private final static String OBJECT_ATTR_NAME_CLASSNAME  = "c";
    private final static String OBJECT_ATTR_NAME_STRINGVALUE  = "s";
    private final static String OBJECT_ATTR_NAME_INTVALUE  = "i";

    /**
     * Property element: n is the property name, t is one of the type codes below, and v holds
     * scalar values. "u" marks a getter that returned null and is written with no v.
     */
    private final static String PROPERTY_TAG_NAME               = "P";
    private final static String PROPERTY_ATTR_NAME_NAME        = "n";
    private final static String PROPERTY_ATTR_NAME_TYPE       = "t";
    private final static String PROPERTY_ATTR_VALUE_TYPE_INTEGER      = "i";
    private final static String PROPERTY_ATTR_VALUE_TYPE_BOOLEAN      = "b";
    private final static String PROPERTY_ATTR_VALUE_TYPE_STRING       = "s";
    private final static String PROPERTY_ATTR_VALUE_TYPE_OBJECT       = "o";
    private final static String PROPERTY_ATTR_VALUE_TYPE_ARRAY        = "a";
    private final static String PROPERTY_ATTR_VALUE_TYPE_UNKNOWN   = "u";
    private final static String PROPERTY_ATTR_NAME_VALUE     = "v";

    /**
     * Array element: l is the length and c is the element class code, which is taken from the
     * first non-null element.
     */
    private final static String ARRAY_TAG_NAME                                   = "A";
    private final static String ARRAY_ATTR_NAME_LENGTH                      = "l";
    private final static String ARRAY_ATTR_NAME_CLASSNAME                 = "c";
    private final static String ARRAY_ATTR_VALUE_CLASSNAME_STRING = "s";
    private final static String ARRAY_ATTR_VALUE_CLASSNAME_INTEGER = "i";
    // "i" は int[]、"I" は Integer[]
    private final static String ARRAY_ATTR_VALUE_CLASSNAME_INTEGER_OBJECT = "I";

    /**
     * Wrapper for each array slot. Its x attribute, not its position among the other AO elements,
     * decides which slot the value is stored in when reading.
     */
    private final static String ARRAYOBJECT_TAG_NAME             = "AO";
    private final static String ARRAYOBJECT_ATTR_NAME_INDEX = "x";

    /**
     * Looked up by name among the public methods of the first non-null element of an array.
     */
    private final static String METHODNAME_GET_CLASSNAME_FOR_ARRAY = "getClassNameForArray";

    /**
     * Group 1 is the single capital after the prefix and group 2 is the rest; lowercasing group 1
     * gives the property name, so getUserName, isUserName, hasUserName and setUserName all map to
     * userName.
     */
    private final static Pattern GETTER_PATTERN      = Pattern.compile("^get([A-Z])(.*)");
    private final static Pattern IS_PATTERN           = Pattern.compile("^is([A-Z])(.*)");
    private final static Pattern HAS_PATTERN         = Pattern.compile("^has([A-Z])(.*)");
    private final static Pattern SETTER_PATTERN      = Pattern.compile("^set([A-Z])(.*)");
    /**
     * Reverse mapping used when reading, for example userName back to setUserName.
     */
    private final static Pattern PROPERTY_PATTERN  = Pattern.compile("^([a-z])(.*)");

    /**
     * Primitive parameter lists are tried first when looking up int and boolean setters; the
     * wrapper-type lists are built inline as fallbacks.
     */
    private final static Class[] PARAMETERTYPES_STRING = new Class[] {String.class};
    private final static Class[] PARAMETERTYPES_INTEGER = new Class[] {Integer.TYPE};
    private final static Class[] PARAMETERTYPES_BOOLEAN = new Class[] {Boolean.TYPE};

    /**
     * Fully qualified class used in place of SerializeTarget lookup when a c attribute is "22". It
     * must be set before such XML is read.
     */
    private String implementClass = null;
    private ClassLoader loader = null;

    /**
     * 1セットあたりのXMLの想定バッファサイズ。
     */
    private static final int BUFFER_XML = 1024;
    /**
     * Escape に利用するバッファサイズ。
     */
    private static final int BUFFER_ESCAPE = 100;


    /**
     * Defaults to the context class loader of the thread that builds the serializer. Only the "22"
     * path uses it; classForName loads through the loader of this class.
     */
    public Serializer() {
        this.loader = Thread.currentThread().getContextClassLoader();
    }

    /**
     * 変換するクラスのXML上の名前 (パッケージを省略時) を取得する
     * @param obj 変換対象のオブジェクト
     * @return XML上のクラス名
     */
    private String getClassNameWithoutPackage(Object obj) {
        // A class that SerializeTarget knows by its full name gets its short name. Otherwise
        // String maps to "s" and Integer to "i". Any other type falls back to the first directly
        // implemented interface that SerializeTarget knows, and failing that a RuntimeException
        // carrying the class name is thrown.
        if (!SerializeTarget.hasClassNameWithPackage(obj.getClass().getName())) {
            if (obj instanceof String) {
                return PROPERTY_ATTR_VALUE_TYPE_STRING;
            } else if (obj instanceof Integer) {
                return PROPERTY_ATTR_VALUE_TYPE_INTEGER;
            }
            // getInterfaces lists only interfaces declared on the runtime class itself, in
            // declaration order; interfaces inherited through a superclass are not checked.
            Class[] interfaces = obj.getClass().getInterfaces();
            for (int i=0;i<interfaces.length;i++) {
                if (SerializeTarget.hasClassNameWithPackage(interfaces[i].getName())) {
                    return SerializeTarget.getClassNameFromClassNameWithPackage(interfaces[i].getName());
                }
            }
            throw new RuntimeException(obj.getClass().getName() + " XXX ");
        } else {
            return SerializeTarget.getClassNameFromClassNameWithPackage(obj.getClass().getName());
        }
    }

    /**
     * 変換するクラスのXML上の名前 (パッケージを省略時) を取得する (配列時)
     * @param obj 配列の要素
     * @return XML上のクラス名
     * @throws InvocationTargetException
     * @throws IllegalAccessException
     */
    private String getClassNameWithoutPackageForArray(Object obj) throws IllegalAccessException, InvocationTargetException {
        // A public getClassNameForArray, including an inherited one, takes priority. It is invoked
        // with no arguments and its fully qualified result is shortened through SerializeTarget.
        // Without it, the same fallback as getClassNameWithoutPackage applies.
        Method[] methods = obj.getClass().getMethods();
        Method f=null;
        String n = null;
        // 優先では getClassNameForArray を探してそのクラスを取得
        for (int i=0;i<methods.length;i++) {
            f = methods[i];
            n = f.getName();
            if (METHODNAME_GET_CLASSNAME_FOR_ARRAY.equals(n)) {
                // The returned value is cast to String, so any other return type raises
                // ClassCastException.
                String cnwp = (String) f.invoke(obj,null);
                return SerializeTarget.getClassNameFromClassNameWithPackage(cnwp);
            }
        }

        // なければ、要素自身のクラスから求める
        if (!SerializeTarget.hasClassNameWithPackage(obj.getClass().getName())) {
            // Same chain as getClassNameWithoutPackage; a change to either one needs the same
            // change in the other to keep writing and reading consistent.
            if (obj instanceof String) {
                return PROPERTY_ATTR_VALUE_TYPE_STRING;
            } else if (obj instanceof Integer) {
                return PROPERTY_ATTR_VALUE_TYPE_INTEGER;
            }
            Class[] interfaces = obj.getClass().getInterfaces();
            for (int i=0;i<interfaces.length;i++) {
                if (SerializeTarget.hasClassNameWithPackage(interfaces[i].getName())) {
                    return SerializeTarget.getClassNameFromClassNameWithPackage(interfaces[i].getName());
                }
            }
            throw new RuntimeException(obj.getClass().getName() + " XXX ");
        } else {
            return SerializeTarget.getClassNameFromClassNameWithPackage(obj.getClass().getName());
        }
    }

    /**
     * 指定タグ名の子要素を取得する
     * @param node 親ノード
     * @param tagName タグ名
     * @return Elementを返す
     */
    private Element getChild(Node node, String tagName) {
        return getChild(node, tagName, 0);
    }

    /**
     * Returns the zero-based index-th direct child element with the given tag, counting only
     * children with that name and skipping text nodes and other tags. For example, with children
     * AO, whitespace, AO, index 1 returns the second AO. Returns null when there are too few.
     */
    private Element getChild(Node node, String tagName, int index) {
        int count = 0;
        for (int i=0;i<node.getChildNodes().getLength();i++) {
            Node c = node.getChildNodes().item(i);
            if (c.getNodeType() == Node.ELEMENT_NODE && c.getNodeName().equals(tagName)) {
                if (index == count) {
                    return (Element) c;
                }
                count++;
            }
        }
        return null;
    }

    /**
     * 属性文字列 ( key="value") を生成する
     * @param key
     * @param value
     * @return
     */
    private String attr (String key, String value) {
        // The leading space lets the result be appended right after a tag name. For example,
        // attr("n", "a\"b") gives n="a&quot;b" preceded by a space.
        return SINGLE_SPACE + key + EQUAL_TO + ATTRQUOTE + escapeAttr(value) + ATTRQUOTE;
    }

    /**
     * 属性文字列 ( key="value") を生成する - 数値
     * @param key
     * @param value
     * @return
     */
    private String attr (String key, int value) {
        // Integer and boolean text contains only digits, a minus sign, or true/false, so these
        // overloads skip escapeAttr.
        return SINGLE_SPACE + key + EQUAL_TO + ATTRQUOTE + Integer.toString(value) + ATTRQUOTE;
    }

    /**
     * 属性文字列 ( key="value") を生成する - ブール値
     * @param key
     * @param value
     * @return
     */
    private String attr (String key, boolean value) {
        return SINGLE_SPACE + key + EQUAL_TO + ATTRQUOTE + Boolean.toString(value) + ATTRQUOTE;
    }

    /**
     * Escapes the five markup characters, tab, newline and carriage return so the value can sit in
     * a double-quoted attribute and keep its whitespace. Input
     * that is already escaped is escaped again; for example, "&lt;" becomes "&amp;lt;".
     */
    private String escapeAttr (String attr) {
        // Only an initial capacity; the StringBuffer grows for longer values.
        StringBuffer sb = new StringBuffer(BUFFER_ESCAPE);
        for (int i=0;i<attr.length();i++) {
            char c = attr.charAt(i);
            if (c == '"') {
                sb.append("&quot;");
            } else if (c == '\'') {
                sb.append("&#39;");
            } else if (c == '<') {
                sb.append("&lt;");
            } else if (c == '>') {
                sb.append("&gt;");
            } else if (c == '&') {
                sb.append("&amp;");
            } else if (c == '\n') {
                sb.append("&#10;");
            } else if (c == '\r') {
                sb.append("&#13;");
            } else if (c == '\t') {
                sb.append("&#9;");
            }  else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Renders one value as an O element. Null becomes <O/>, a String or Integer becomes a
     * self-closing element, and any other object becomes an open tag with a P child for each
     * readable and writable property. Nested beans recurse here and arrays go through arrayToXml.
     */
    private String convertObjectToXml (Object obj)
        throws
            IllegalAccessException,
            InvocationTargetException
    {
        // <O/> has no c attribute, which domToObject reads back as null.
        if (obj == null) {
                return LT + OBJECT_TAG_NAME + HTML_SLASH + GT;
        }
        StringBuffer currentXml = new StringBuffer(BUFFER_XML);
        currentXml.append(LT);
        currentXml.append(OBJECT_TAG_NAME);
        // String and Integer get the short class names s and i and keep their value in a single
        // attribute. For example, "a<b" becomes <O c="s" s="a&lt;b"/> and 5 becomes <O c="i"
        // i="5"/>.
        currentXml.append(attr(OBJECT_ATTR_NAME_CLASSNAME, getClassNameWithoutPackage(obj)));
        if (obj instanceof String) {
            currentXml.append(attr(OBJECT_ATTR_NAME_STRINGVALUE,(String) obj));
            currentXml.append(HTML_SLASH+GT);
            return currentXml.toString();
        } else if (obj instanceof Integer) {
            currentXml.append(attr(OBJECT_ATTR_NAME_INTVALUE,((Integer) obj).toString()));
            currentXml.append(HTML_SLASH+GT);
            return currentXml.toString();
        }

        currentXml.append(GT);
        // Used as a set of property names that have a public setter; the value is always TRUE. The
        // parameter count of the setter is not checked.
        HashMap setterNames = new HashMap();
        Method[] methods = obj.getClass().getMethods();
        Method f=null;
        String key=null;
        Matcher m=null;
        // まずは setterがあるかどうかをチェック
        for (int i=0;i<methods.length;i++) {
            f = methods[i];
            key = f.getName();
            m = SETTER_PATTERN.matcher(key);
            if (m.matches() && Modifier.isPublic(f.getModifiers())) {
                // set の場合のみ判定
                setterNames.put(
                    m.group(1).toLowerCase() + m.group(2),
                    Boolean.TRUE
                );
            }
        }

        // P elements follow the order of getMethods, which the JVM does not fix. Reading does not
        // depend on that order, but the text may differ between runtimes.
        for (int i=0;i<methods.length;i++) {
            f = methods[i];
            key = f.getName();
            // Prefixes are tried in the order get, is, has, and the first one that matches
            // supplies the groups.
            m = GETTER_PATTERN.matcher(key);
            if (!m.matches()) {
                m = IS_PATTERN.matcher(key);
            }

            if (!m.matches()) {
                m = HAS_PATTERN.matcher(key);
            }

            // getClass() は無視します
            if (!key.equals("getClass") && m.matches() && f.getParameterTypes().length == 0 && Modifier.isPublic(f.getModifiers())) {
                // Each matching getter writes its own P element. If a bean has both isActive and
                // getActive plus setActive, "active" is written twice, and reading calls the
                // setter once for each element in document order.
                String name = m.group(1).toLowerCase() + m.group(2);
                // 関連するsetterがあるか確認する
                
                if (setterNames.containsKey(name)) {

                    // The tag is opened before the getter runs. A getter exception arrives as
                    // InvocationTargetException and discards the whole buffer, because objectToXml
                    // rethrows it.
                    currentXml.append(LT+PROPERTY_TAG_NAME);
                    currentXml.append(attr(PROPERTY_ATTR_NAME_NAME, name));

                    // Primitive return values arrive boxed, so int getters are handled by the
                    // Integer branch and boolean getters by the Boolean branch.
                    Object fret = f.invoke(obj, null);

                    // Reading skips "u" properties, so the rebuilt bean keeps whatever its
                    // no-argument constructor set for them.
                    if (fret == null) {
                        // null値
                        currentXml.append(attr(PROPERTY_ATTR_NAME_TYPE, PROPERTY_ATTR_VALUE_TYPE_UNKNOWN));
                        currentXml.append(HTML_SLASH+GT);

                    } else if (fret instanceof String) {
                        // String値
                        currentXml.append(attr(PROPERTY_ATTR_NAME_TYPE, PROPERTY_ATTR_VALUE_TYPE_STRING));
                        currentXml.append(attr(PROPERTY_ATTR_NAME_VALUE, (String) fret));
                        currentXml.append(HTML_SLASH+GT);

                    } else if (fret instanceof Integer) {
                        // Int値
                        currentXml.append(attr(PROPERTY_ATTR_NAME_TYPE, PROPERTY_ATTR_VALUE_TYPE_INTEGER));
                        // For example, getAge() returning 30 writes <P n="age" t="i" v="30"/>.
                        currentXml.append(attr(PROPERTY_ATTR_NAME_VALUE, ((Integer) fret).intValue()));
                        currentXml.append(HTML_SLASH+GT);

                    } else if (fret instanceof Boolean) {
                        // Boolean値
                        currentXml.append(attr(PROPERTY_ATTR_NAME_TYPE, PROPERTY_ATTR_VALUE_TYPE_BOOLEAN));
                        // For example, isActive() returning true writes <P n="active" t="b"
                        // v="true"/>.
                        currentXml.append(attr(PROPERTY_ATTR_NAME_VALUE, ((Boolean) fret).booleanValue()));
                        currentXml.append(HTML_SLASH+GT);

                    } else if (fret instanceof Object) {
                        // Every other non-null value lands here. A non-array type such as Long
                        // takes the bean path and needs a class name from
                        // getClassNameWithoutPackage.
                        if (!fret.getClass().isArray()) {
                            // Object値
                            currentXml.append(attr(PROPERTY_ATTR_NAME_TYPE, PROPERTY_ATTR_VALUE_TYPE_OBJECT));
                            currentXml.append(GT);
                            // Gives <P n="child" t="o"><O c="...">...</O></P>, where the nested O
                            // is produced by recursion.
                            currentXml.append(convertObjectToXml(fret));
                            currentXml.append("</"+PROPERTY_TAG_NAME+">");
                        } else {
                            // 配列値
                            currentXml.append(attr(PROPERTY_ATTR_NAME_TYPE, PROPERTY_ATTR_VALUE_TYPE_ARRAY));
                            currentXml.append(GT);
                            // Gives <P n="items" t="a"><A l="2" c="...">...</A></P>.
                            currentXml.append(arrayToXml(fret));
                            currentXml.append("</"+PROPERTY_TAG_NAME+">");
                        }
                    } else {
                        throw new RuntimeException();
                    }
                }
            }
        }
        currentXml.append("</"+OBJECT_TAG_NAME+">");
        return currentXml.toString();
    }

    // 配列を独自のArrayタグに変換
    private String arrayToXml(Object arrayObject)
        throws
            IllegalAccessException,
            InvocationTargetException
    {
        // ArrayAccessor reads primitive and object arrays the same way, boxing elements, so the
        // items of an int[] reach the class name lookup as Integer.
        ArrayAccessor array = new ArrayAccessor(arrayObject);
        StringBuffer currentXml = new StringBuffer(BUFFER_XML);
        currentXml.append(LT+ARRAY_TAG_NAME);
        // The length is always written, including 0, but reading ignores it when no c attribute
        // follows.
        currentXml.append(attr(ARRAY_ATTR_NAME_LENGTH,array.length));
        if (array.length > 0) {

            // The class code comes from the first non-null element only. For example, {null, hoge}
            // uses the class of hoge.
            String cn = null;
            for (int i=0;i<array.length;i++) {
                if (array.get(i) != null) {
                    cn = getClassNameWithoutPackageForArray(array.get(i));
                    break;
                }
            }

            // An empty or all-null array gets no c attribute and no AO children. arrayDomToObject
            // returns null for it, so such a property is not set when read back.
            if (cn != null) {
                // Integer[] is forced to "I", while an int[] keeps the code of its boxed first
                // element. That code is what lets classForNameForArray tell the two apart.
                currentXml.append(attr(ARRAY_ATTR_NAME_CLASSNAME,
                    arrayObject instanceof Integer[] ? ARRAY_ATTR_VALUE_CLASSNAME_INTEGER_OBJECT : cn));
                currentXml.append(GT);
                // Every slot is written, null ones included. For example, {a, null} gives <AO
                // x="0"><O .../></AO><AO x="1"><O/></AO>.
                for (int i=0;i<array.length;i++) {
                    currentXml.append(LT+ARRAYOBJECT_TAG_NAME);
                    currentXml.append(attr(ARRAYOBJECT_ATTR_NAME_INDEX,i));
                    currentXml.append(GT);
                    currentXml.append(convertObjectToXml(array.get(i)));
                    currentXml.append("</"+ARRAYOBJECT_TAG_NAME+">");
                }
            } else {
                currentXml.append(GT);
            }
        } else {
            currentXml.append(GT);
        }
        currentXml.append("</"+ARRAY_TAG_NAME+">");
        return currentXml.toString();
    }

    /**
     * オブジェクトからXMLに変換する
     * @param obj Bean型のオブジェクトを指定する
     * @return 変換のあとのXML文字列
     */
    public String objectToXml(Object obj) {
        // Every Throwable, including checked reflection exceptions and errors, is rethrown as
        // RuntimeException with the original as its cause.
        try {
            if (obj == null) {
                return LT + OBJECT_TAG_NAME + HTML_SLASH + GT;
            }
            // 先頭が配列の場合
            if (obj.getClass().isArray()) {
                // A top-level array produces an A root, which xmlToObject sends to
                // arrayDomToObject.
                return arrayToXml(obj);
            } else {
                return convertObjectToXml(obj);
            }
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /**
     * XMLをBean型 (または配列) に変換する
     * @param xmlStr 変換するXML文字列を指定する
     * @return 生成されたオブジェクト
     */
    public Object xmlToObject(String xmlStr) {
        try {
            Element rootElement = xmlToDom(xmlStr);
            // The root tag chooses the path. A root that is neither O nor A goes to domToObject,
            // which returns null for it.
            if (rootElement.getNodeName().equals(OBJECT_TAG_NAME)) {
                return domToObject(rootElement);
            } else if (rootElement.getNodeName().equals(ARRAY_TAG_NAME)) {
                return arrayDomToObject(rootElement);
            } else {
                return domToObject(rootElement);
            }
        } catch (Throwable t) {
            // Parse errors, missing classes and setter failures all surface as RuntimeException
            // with their cause.
            throw new RuntimeException(t);
        }
    }

    /**
     * XML文字列をElementに変換する
     *
     * @param xmlStr
     * @return XMLのRootElementへの参照を返す
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     */
    private Element xmlToDom(String xmlStr)
        throws
            ParserConfigurationException,
            SAXException,
            IOException
    {
        Document doc = null;

        // A new factory is configured for each call, so no parser state is shared between calls.
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // DTD と外部エンティティを無効にする
        dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        // Combined with the disallow-doctype-decl feature, any DOCTYPE in the input makes parsing
        // fail with SAXException. A parser that does not support one of these features makes
        // setFeature throw ParserConfigurationException.
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        dbf.setXIncludeAware(false);
        dbf.setExpandEntityReferences(false);
        DocumentBuilder db = dbf.newDocumentBuilder();
        // The text is encoded as UTF-8 bytes, so non-ASCII content reads back correctly only when
        // the XML declares UTF-8 or declares no encoding.
        doc = db.parse(new ByteArrayInputStream(xmlStr.getBytes("UTF-8")));

        return doc.getDocumentElement();
    }

    /**
     * 配列タグをデータに変換する
     * @param elm
     * @return
     * @throws ClassNotFoundException
     * @throws InstantiationException
     * @throws NoSuchMethodException
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     */
    private Object arrayDomToObject(Element elm)
        throws
            ClassNotFoundException,
            InstantiationException,
            NoSuchMethodException,
            IllegalAccessException,
            InvocationTargetException
    {
        // Also called with null from domToObject when a P of type "a" has no A child.
        if (elm == null) {
            return null;
        }
        if (elm.getNodeType() != Node.ELEMENT_NODE) {
            return null;
        }
        if (!elm.getNodeName().equals(ARRAY_TAG_NAME)) {
            return null;
        }

        Object array = null;
        // DOM getAttribute returns an empty string for a missing attribute, so the length test is
        // what turns an A without c into a null result.
        String cn = elm.getAttribute(ARRAY_ATTR_NAME_CLASSNAME);
        if (cn != null && cn.length() > 0) {
            // l stays -1 if the l attribute is missing, and then no array is built and null is
            // returned.
            int l = -1;
            String lstr = elm.getAttribute(ARRAY_ATTR_NAME_LENGTH);
            if (lstr!=null && lstr.length() > 0) {
                l = Integer.parseInt(lstr);
            }
            // l is bounded by the number of all child nodes, whitespace text included, so no array
            // is allocated larger than the document supports. For example, l="1000000" with two
            // children throws before Array.newInstance.
            if (l > elm.getChildNodes().getLength()) {
                throw new IllegalArgumentException("array length " + l + " exceeds element count");
            }
            if (l > 0) {
                // "22" の場合は implementClass で指定されたクラスを使う
                if (!"22".equals(cn)) {
                    // Element class i maps to Integer.TYPE and gives an int[]; I gives an
                    // Integer[].
                    array = Array.newInstance(classForNameForArray(cn), l);
                }
                else {
                    // implementClass is loaded and initialized through loader, which must be able
                    // to see it.
                    array = Array.newInstance(Class.forName(this.implementClass, true, this.loader), l);
                }
                // AO elements are located by their position j, but each value is stored at its x
                // index. An x outside 0 to l-1 makes Array.set throw, and a missing AO leaves its
                // slot at the default null or 0.
                for (int j=0;j<l;j++) {
                    Element arrayArrayObject=getChild(elm,ARRAYOBJECT_TAG_NAME,j);
                    if (arrayArrayObject != null) {
                        int idx = Integer.parseInt(arrayArrayObject.getAttribute(ARRAYOBJECT_ATTR_NAME_INDEX));
                        Element o = getChild(arrayArrayObject,OBJECT_TAG_NAME);
                        // For an int[] the rebuilt value must be an Integer, which Array.set
                        // unboxes; a null value for a primitive slot makes Array.set throw
                        // IllegalArgumentException.
                        Array.set(array, idx, domToObject(o));
                    }
                }
            }
            return array;
        } else {
            return null; // クラス名がない = null
        }
    }

    /**
     * ElementをBeanのデータに変換する oTagに限る
     * @param elm
     * @return
     * @throws ClassNotFoundException
     * @throws InstantiationException
     * @throws NoSuchMethodException
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     */
    private Object domToObject(Element elm)
        throws
            ClassNotFoundException,
            InstantiationException,
            NoSuchMethodException,
            IllegalAccessException,
            InvocationTargetException
    {
        // Reads one O element into a String, an Integer or a bean; also reached with null when
        // getChild finds no O child.
        Object obj = null;
        if (elm == null) {
            return null;
        }
        if (elm.getNodeType() != Node.ELEMENT_NODE) {
            return null;
        }
        if (!elm.getNodeName().equals(OBJECT_TAG_NAME)) {
            return null;
        }
        String cn = elm.getAttribute(OBJECT_ATTR_NAME_CLASSNAME);
        // <O/> and any O without c read back as null.
        if (cn != null && cn.length() > 0) {
            // StringValue があるもの(String) と IntValue があるもの(Integer) はチェック
            if (PROPERTY_ATTR_VALUE_TYPE_STRING.equals(cn)) {
                // An absent s attribute reads as the empty string.
                return elm.getAttribute(OBJECT_ATTR_NAME_STRINGVALUE);
            } else if (PROPERTY_ATTR_VALUE_TYPE_INTEGER.equals(cn)) {
                // Text that is not a decimal int raises NumberFormatException, which xmlToObject
                // wraps.
                return new Integer (elm.getAttribute(OBJECT_ATTR_NAME_INTVALUE));
            }

            Class clazz = null;
            // "22" の場合は implementClass で指定されたクラスを使う
            if (!"22".equals(cn)) {
                clazz = classForName(cn);
            }
            else {
                clazz = Class.forName(this.implementClass, true, this.loader);
            }
            // The class needs an accessible no-argument constructor. Interfaces and abstract
            // classes raise InstantiationException.
            obj = clazz.newInstance();
            // Only direct P children are read, in document order, and each setter is called at
            // once, so a later P with the same name overrides an earlier one.
            for (int i=0;i<elm.getChildNodes().getLength();i++) {
                Node c = elm.getChildNodes().item(i);
                if (c.getNodeType() == Node.ELEMENT_NODE && c.getNodeName().equals(PROPERTY_TAG_NAME)) {
                    Element ce = (Element) c;
                    String name = ce.getAttribute(PROPERTY_ATTR_NAME_NAME);
                    String type = ce.getAttribute(PROPERTY_ATTR_NAME_TYPE);
                    Matcher m = PROPERTY_PATTERN.matcher(name);
                    if (!m.matches()) {
                        // 通常は到達しない
                    }
                    // For example, userName becomes setUserName. A name that does not start with a
                    // lowercase ASCII letter leaves the matcher unmatched, and group() then throws
                    // IllegalStateException.
                    String setter = "set" + m.group(1).toUpperCase() + m.group(2);
                    if (PROPERTY_ATTR_VALUE_TYPE_UNKNOWN.equals(type) ) {
                        // null値なので何もしない
                    } else if (PROPERTY_ATTR_VALUE_TYPE_STRING.equals(type) ) {
                        String value = ce.getAttribute(PROPERTY_ATTR_NAME_VALUE);
                        // The setter must take exactly a String parameter.
                        Method f = clazz.getMethod(setter, PARAMETERTYPES_STRING);
                        f.invoke(obj, value);
                    } else if (PROPERTY_ATTR_VALUE_TYPE_INTEGER.equals(type) ) {
                        String value = ce.getAttribute(PROPERTY_ATTR_NAME_VALUE);
                        Method f = null;
                        try {
                            // An int setter is preferred and an Integer setter is the fallback;
                            // invoke unboxes the value for the int form.
                            f = clazz.getMethod(setter, PARAMETERTYPES_INTEGER);
                        } catch (NoSuchMethodException e) {
                            f = clazz.getMethod(setter, new Class[] {Integer.class});
                        }
                        f.invoke(obj, new Integer(value));
                    } else if (PROPERTY_ATTR_VALUE_TYPE_BOOLEAN.equals(type) ) {
                        String value = ce.getAttribute(PROPERTY_ATTR_NAME_VALUE);
                        Method f = null;
                        try {
                            f = clazz.getMethod(setter, PARAMETERTYPES_BOOLEAN);
                        } catch (NoSuchMethodException e) {
                            f = clazz.getMethod(setter, new Class[] {Boolean.class});
                        }
                        // Boolean(String) gives true only for "true" in any case; any other text,
                        // including an absent v, gives false.
                        f.invoke(obj, new Boolean(value));
                    } else if (PROPERTY_ATTR_VALUE_TYPE_OBJECT.equals(type) ) {
                        // A missing O child, or <O/>, yields null and the setter is not called.
                        Element propObj=getChild(c, OBJECT_TAG_NAME);
                        Object cobj = domToObject(propObj);
                        if (cobj != null) {
                            // A setter taking the runtime class of the rebuilt value is preferred;
                            // otherwise one whose parameter is a supertype or an interface of it is
                            // used. If none exists, NoSuchMethodException is raised.
                            Method f = findSetter(clazz, setter, cobj.getClass());
                            f.invoke(obj, cobj);
                        }
                    } else if (PROPERTY_ATTR_VALUE_TYPE_ARRAY.equals(type) ) {
                        Element propArray=getChild(c, ARRAY_TAG_NAME);
                        Object array = arrayDomToObject(propArray);
                        if (array != null) {
                            // 配列の型は明確にクラス型で取得できないため、引数の型はチェックせず名前で探す
                            Method[] methods = clazz.getMethods();
                            Method f = null;
                            for (int j=0;j<methods.length;j++) {
                                if (setter.equals(methods[j].getName())) {
                                    f = methods[j];
                                    break;
                                }
                            }
                            f.invoke(obj, array);
                        }
                    }
                }
            }
        } else {
            return null; // クラス名がない = null
        }
        return obj;
    }

    /**
     * XMLのClassName属性からクラスを特定する。(通常)
     * @param className
     * @return
     * @throws ClassNotFoundException
     */
    private Class classForName(String className) throws ClassNotFoundException {
        // "s" maps to String and "i" to int.class. Other codes are expanded to a full name through
        // SerializeTarget and loaded with Class.forName, which uses the loader of this class
        // rather than the loader field.
        if (PROPERTY_ATTR_VALUE_TYPE_STRING.equals(className)) {
            return String.class;
        } else if (PROPERTY_ATTR_VALUE_TYPE_INTEGER.equals(className)) {
            return Integer.TYPE;
        }
        return Class.forName(SerializeTarget.getClassNameWithPackageFromClassName(className));
    }

    /**
     * XMLのClassName属性からクラスを特定する。(配列用)
     * @param className
     * @return
     * @throws ClassNotFoundException
     */
    private Class classForNameForArray(String className) throws ClassNotFoundException {
        // Adds "I" for Integer.class so that arrays keep their kind. For example, c="i" l="3"
        // builds new int[3], while c="I" l="3" builds new Integer[3].
        if (PROPERTY_ATTR_VALUE_TYPE_STRING.equals(className)) {
            return String.class;
        } else if (PROPERTY_ATTR_VALUE_TYPE_INTEGER.equals(className)) {
            return Integer.TYPE;
        } else if (ARRAY_ATTR_VALUE_CLASSNAME_INTEGER_OBJECT.equals(className)) {
            return Integer.class;
        }
        return Class.forName(SerializeTarget.getClassNameWithPackageFromClassName(className));
    }

    /**
     * An exact parameter match on the runtime class of the value is tried first. For example, an
     * ArrayList value misses setList(ArrayList), and the scan then finds setList(List). A
     * primitive parameter is never assignable from a wrapper class, so an int setter is never
     * chosen here.
     */
    private Method findSetter(Class clazz, String setter, Class valueClass) throws NoSuchMethodException {
        try {
            return clazz.getMethod(setter, new Class[] {valueClass});
        } catch (NoSuchMethodException e) {
            // 代入可能な引数型の setter を探す
        }
        Method[] methods = clazz.getMethods();
        for (int i=0;i<methods.length;i++) {
            Class[] p = methods[i].getParameterTypes();
            if (setter.equals(methods[i].getName()) && p.length == 1 && p[0].isAssignableFrom(valueClass)) {
                return methods[i];
            }
        }
        // No public one-argument setter accepts the value, so reading the whole document fails.
        throw new NoSuchMethodException(clazz.getName() + "." + setter);
    }

    /**
     * Expects a fully qualified name; it is used for class code "22" in both objects and arrays.
     */
    public void setImplementClass(String className) {
        this.implementClass = className;
    }
    public String getImplementClass() {
        return this.implementClass;
    }
    /**
     * Affects only the "22" path; all other classes are loaded by classForName and
     * classForNameForArray.
     */
    public void setLoader(ClassLoader loader) {
        this.loader = loader;
    }
    public ClassLoader getLoader() {
        return this.loader;
    }

    /**
     * Wraps any array through java.lang.reflect.Array so arrayToXml can treat primitive and object
     * arrays alike; length is captured once at construction.
     */
    private static class ArrayAccessor {
        public int length = -1;
        private Object arrayObject = null;
        private ArrayAccessor(Object arrayObj) {
            this.length = Array.getLength(arrayObj);
            this.arrayObject = arrayObj;
        }
        public Object get(int index) {
            // Primitive elements come back boxed; for example, index 0 of int[]{7} gives Integer
            // 7.
            return Array.get(arrayObject, index);
        }
    }
}
