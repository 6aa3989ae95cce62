/*
 * Converts bean graphs to a compact XML text and back by reflection. objectToXml walks each
 * object's public getter and setter pairs, writing the object as an O element whose c attribute
 * holds a short class code from SerializeTarget. Each property becomes a P element typed as
 * string, int, boolean, nested object or array, and each array becomes an A element with indexed
 * AO children. xmlToObject parses the text into a DOM, then rebuilds the graph by creating each
 * class through its no-argument constructor and calling the matching setters.
 */
package jp.co.Elbelio.soft.j2ee.commongui.ph1.common.bean;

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
 * Object-XML シリアライザ<br>
 * 本ユーティリティクラスはスレッドセーフです。
 * 本ユーティリティクラスでサポートするObject,Array以外に実行時例外が発生します。
 */
public class Serializer {
	/**
	 * 自動テンポラリバッファの初期サイズを指定します(単位:文字)
	 */
	private static final int BUFFER_XML = 1024;
	/**
	 * エスケープ時の自動テンポラリバッファの初期サイズを指定します(単位:文字)
	 */
	private static final int BUFFER_ESCAPE = 100;

	private static final String LT = "<";
	private static final String GT = ">";
	private static final String ATTRQUOTE = "\"";

	// <O c="" s="" i=""/>
	private static final String OBJECT_TAG_NAME = "O";
	/**
	 * On O, c is the class code, s holds a String value and i holds an Integer value.
	 */
	private static final String OBJECT_ATTR_NAME_CLASSNAME = "c";
	private static final String OBJECT_ATTR_NAME_STRINGVALUE = "s";
	private static final String OBJECT_ATTR_NAME_INTVALUE = "i";
	// <P n="" t="" v=""/>
	private static final String PROPERTY_TAG_NAME = "P";
	private static final String PROPERTY_ATTR_NAME_NAME = "n";
	private static final String PROPERTY_ATTR_NAME_TYPE = "t";
	/**
	 * Type codes for the t attribute of P; the reader compares against the same literals, so a
	 * change here must be made there too.
	 */
	private static final String PROPERTY_ATTR_VALUE_TYPE_INTEGER = "i";
	private static final String PROPERTY_ATTR_VALUE_TYPE_BOOLEAN = "b";
	private static final String PROPERTY_ATTR_VALUE_TYPE_STRING = "s";
	private static final String PROPERTY_ATTR_VALUE_TYPE_OBJECT = "o";
	private static final String PROPERTY_ATTR_VALUE_TYPE_ARRAY = "a";
	/**
	 * Written when a getter returns null; the reader skips such a property, so the rebuilt object
	 * keeps whatever its constructor set.
	 */
	private static final String PROPERTY_ATTR_VALUE_TYPE_UNKNOWN = "u";
	private static final String PROPERTY_ATTR_NAME_VALUE = "v";

	// <A c="" l=""/>
	private static final String ARRAY_TAG_NAME = "A";
	/**
	 * On A, l is the element count and c the element class code; c is written only when some
	 * element is non-null.
	 */
	private static final String ARRAY_ATTR_NAME_LENGTH = "l";
	private static final String ARRAY_ATTR_NAME_CLASSNAME = "c";

	/**
	 * Element codes share "s" and "i" with the object class codes; "i" is an int[] and "I" an
	 * Integer[].
	 */
	private static final String ARRAY_ATTR_VALUE_CLASSNAME_STRING = "s";
	private static final String ARRAY_ATTR_VALUE_CLASSNAME_INTEGER = "i";
	private static final String ARRAY_ATTR_VALUE_CLASSNAME_INTEGER_OBJECT = "I";

	// <AO x>
	private static final String ARRAYOBJECT_TAG_NAME = "AO";
	/**
	 * Holds the element's index, which the reader uses as the array position instead of the
	 * child's order.
	 */
	private static final String ARRAYOBJECT_ATTR_NAME_INDEX = "x";

	/**
	 * 配列の中身の一意のクラスを取得する メソッド名
	 */
	private static final String METHODNAME_GET_CLASSNAME_FOR_ARRAY = "getClassNameForArray";

	// **************************************************************************/
	// getter setter property ///////////////////////////////////
	private static final Pattern getterPattern = Pattern.compile("^get([A-Z])(.*)");
	private static final Pattern setterPattern = Pattern.compile("^set([A-Z])(.*)");
	private static final Pattern propertyPattern = Pattern.compile("^([a-z])(.*)");

	// argument of getter setter type ///////////////////////////////
	private static final Class[] PARAMETERTYPES_STRING = new Class[] { java.lang.String.class };
	/**
	 * Primitive int and boolean come first; the reader falls back to the Integer and Boolean
	 * wrapper types when no primitive setter exists.
	 */
	private static final Class[] PARAMETERTYPES_INTEGER = new Class[] { Integer.TYPE };
	private static final Class[] PARAMETERTYPES_BOOLEAN = new Class[] { Boolean.TYPE };
	private static final Class[] PARAMETERTYPES_OBJECT = new Class[] { java.lang.Object.class };



	/**
	 * package込のクラス名から、パッケージ抜きのクラス名を取得
	 *
	 * @param obj
	 */
	private String _getClassNameWithoutPackage(Object obj) {
		obj.getClass().getName();
		// A registered class yields its code; otherwise only String gives "s" and Integer gives
		// "i", and any other type, such as a Long property value, throws RuntimeException.
		if (SerializeTarget.hasClassNameWithPackage(obj.getClass().getName()) == false) {
			// stringクラスもクラス定数としたい場合は、objから直接クラス名取得する
			if (obj instanceof String) {
				return PROPERTY_ATTR_VALUE_TYPE_STRING;
			} else if (obj instanceof Integer) {
				return PROPERTY_ATTR_VALUE_TYPE_INTEGER;
			} else {
				throw new RuntimeException(obj.getClass().getName() + " XXX ");
			}
		}
		return SerializeTarget.getClassNameFromClassNameWithPackage(obj.getClass().getName());
	}

	/**
	 * Chooses the array's class code from one element. If the element's class has a public
	 * getClassNameForArray method, the name it returns must be registered or this throws.
	 * Otherwise the same rules as for objects apply, so Integer elements give "i".
	 */
	private String _getClassNameWithoutPackageForArray(Object obj) throws IllegalAccessException,
			InvocationTargetException {
		Method[] methods = obj.getClass().getMethods();
		Method f = null;
		String n = null;
		for (int i = 0; i < methods.length; i++) {
			f = methods[i];
			n = f.getName();
			if (METHODNAME_GET_CLASSNAME_FOR_ARRAY.equals(n)) {
				// A null argument array is accepted for a method with no parameters.
				String cnwp = (String) f.invoke(obj, null);
				return SerializeTarget.getClassNameFromClassNameWithPackage(cnwp);
			}
		}

		// stringクラスもクラス定数としたい場合は、objから直接クラス名取得する
		if (SerializeTarget.hasClassNameWithPackage(obj.getClass().getName()) == false) {
			if (obj instanceof String) {
				return ARRAY_ATTR_VALUE_CLASSNAME_STRING;
			} else if (obj instanceof Integer) {
				return ARRAY_ATTR_VALUE_CLASSNAME_INTEGER;
			} else {
				throw new RuntimeException(obj.getClass().getName() + " XXX ");
			}
		}
		return SerializeTarget.getClassNameFromClassNameWithPackage(obj.getClass().getName());
	}

	// ////////////////////////
	// xmlparser ////////////////////////
	// ////////////////////////
	/**
	 * 子要素を検索する
	 * @param node 親ノード
	 * @param tagName 子ノードタブ名
	 * @return 子要素
	 */
	private Element _getChild(Node node, String tagName) {
		return _getChild(node, tagName, 0);
	}

	/**
	 * index番目の子要素を検索する
	 * @param node 親ノード
	 * @param tagName 子ノードタブ名
	 * @param index index値
	 * @return 子要素
	 */
	private Element _getChild(Node node, String tagName, int index) {
		// Counts only element children with this tag, skipping text and whitespace nodes, and
		// returns the zero-based index-th match, or null when there are fewer. For children text,
		// AO, P, AO and index 1, the second AO is returned.
		int count = 0;

		for (int i = 0; i < node.getChildNodes().getLength(); i++) {
			Node c = node.getChildNodes().item(i);

			if (c.getNodeType() != Node.ELEMENT_NODE)
				continue;

			if (c.getNodeName().equals(tagName) == false)
				continue;

			if (index == count)
				return (Element) c;
			else
				count++;
		}

		return null;
	}

	/**
	 * 指定タグ名の子要素数を数える
	 * @param node 親ノード
	 * @param tagName 子ノードタブ名
	 * @return 子要素数
	 */
	private int _countChildren(Node node, String tagName) {
		// Used to check that a declared array length does not exceed the number of AO children.
		int count = 0;
		for (int i = 0; i < node.getChildNodes().getLength(); i++) {
			Node c = node.getChildNodes().item(i);
			if (c.getNodeType() == Node.ELEMENT_NODE && c.getNodeName().equals(tagName))
				count++;
		}
		return count;
	}

	// ////////////////////////
	// xmlwriter ////////////////////////
	// ////////////////////////

	/**
	 * String Attribute
	 * @param key 文字列のキー
	 * @param value 文字列の値
	 * @return 指定のキーと値に対しXMLの属性形式とした文字列
	 */
	private String _attr(String key, String value) {
		// Builds a leading-space attribute ready to append after a tag name, e.g. ("n", "count")
		// gives  n="count".
		return (new StringBuffer()).append(" ").append(key).append("=").append(ATTRQUOTE).append(
				_escapeAttr(value)).append(ATTRQUOTE).toString();
	}

	/**
	 * integer Attribute
	 * @param key 文字列のキー
	 * @param value integerの値
	 * @return 指定のキーと値に対しXMLの属性形式とした文字列
	 */
	private String _attr(String key, int value) {
		// Digits need no escaping, so the value is written as is.
		return (new StringBuffer()).append(" ").append(key).append("=").append(ATTRQUOTE).append(
				Integer.toString(value)).append(ATTRQUOTE).toString();
	}

	/**
	 * boolean Attribute
	 * @param key 文字列のキー
	 * @param value booleanの値
	 * @return 指定のキーと値に対しXMLの属性形式とした文字列
	 */
	private String _attr(String key, boolean value) {
		return (new StringBuffer()).append(" ").append(key).append("=").append(ATTRQUOTE).append(
				Boolean.toString(value)).append(ATTRQUOTE).toString();
	}

	/**
	 * Escapes the five XML special characters, tab, newline and carriage return, e.g. a<b becomes
	 * a&lt;b, so the value keeps its whitespace when read back. Every other character is copied
	 * unchanged.
	 */
	private String _escapeAttr(String attr) {
		// BUFFER_ESCAPE sets only the initial capacity; the buffer grows for longer values.
		StringBuffer sb = new StringBuffer(BUFFER_ESCAPE);
		for (int i = 0; i < attr.length(); i++) {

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
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	// ////////////////////////
	// objectToXml ////////////////////////
	// ////////////////////////

	/**
	 * 引数で指定されたObjectをXML文字列に変換する
	 * @param obj オブジェクト
	 * @return 指定オブジェクトのXMLの文字列
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 */
	private String _objectToXml(Object obj) throws IllegalAccessException, InvocationTargetException {
		// A null object becomes <O/>, which has no c attribute and so reads back as null.
		if (obj == null) {
			return (new StringBuffer()).append(LT).append(OBJECT_TAG_NAME).append("/").append(GT).toString();
		}

		String key;
		Method[] methods;
		Method f;
		Matcher m;
		StringBuffer currentXml = new StringBuffer(BUFFER_XML);

		// object ////////////////////
		// <O c="" s="" i=""/>
		currentXml.append(LT);
		currentXml.append(OBJECT_TAG_NAME);
		// The class code is resolved before anything else is written, so an unsupported type
		// throws before any output is produced.
		currentXml.append(_attr(OBJECT_ATTR_NAME_CLASSNAME, _getClassNameWithoutPackage(obj)));

		// Stringクラスは変換先をsにする ////////////////////
		if (obj instanceof String) {
			currentXml.append(_attr(OBJECT_ATTR_NAME_STRINGVALUE, (String) obj));
			currentXml.append(("/") + GT);
			return currentXml.toString();
		} else if (obj instanceof Integer) {
			currentXml.append(_attr(OBJECT_ATTR_NAME_INTVALUE, ((Integer) obj).toString()));
			currentXml.append(("/") + GT);
			return currentXml.toString();
		}
		currentXml.append(GT);

		// set setternames ////////////////////////////////////////////
		HashMap setterNames = new HashMap();
		methods = obj.getClass().getMethods();
		f = null;
		key = null;
		m = null;
		for (int i = 0; i < methods.length; i++) {
			f = methods[i];
			key = f.getName();
			m = setterPattern.matcher(key);
			if (m.matches() && Modifier.isPublic(f.getModifiers())) {
				setterNames.put((new StringBuffer()).append(m.group(1).toLowerCase()).append(m.group(2))
						.toString(), Boolean.TRUE);
			}
		}

		// set properties ////////////////////////////////////////////
		for (int i = 0; i < methods.length; i++) {
			f = methods[i];
			key = f.getName();
			m = getterPattern.matcher(key);

			// A property is written only with a public no-argument get-prefixed getter and a
			// same-named setter; getClass is excluded, and is-prefixed boolean getters are not
			// matched.
			if (key.equals("getClass") == false && m.matches() && f.getParameterTypes().length == 0
					&& Modifier.isPublic(f.getModifiers())) {
				String name = (new StringBuffer()).append(m.group(1).toLowerCase()).append(m.group(2)).toString();

				if (setterNames.containsKey(name) == false)
					continue;

				currentXml.append((new StringBuffer()).append(LT).append(PROPERTY_TAG_NAME).toString());
				currentXml.append(_attr(PROPERTY_ATTR_NAME_NAME, name));

				// An exception thrown by the getter arrives as InvocationTargetException and is
				// wrapped by objectToXml.
				Object fret = f.invoke(obj, null);
				// An int property 3 named count gives <P n="count" t="i" v="3"/>; booleans are
				// written as true or false.
				if (fret == null) {
					currentXml.append(
							_attr(PROPERTY_ATTR_NAME_TYPE, PROPERTY_ATTR_VALUE_TYPE_UNKNOWN));
					currentXml.append(("/") + GT);
				} else if (fret instanceof String) {
					currentXml.append(_attr(PROPERTY_ATTR_NAME_TYPE, PROPERTY_ATTR_VALUE_TYPE_STRING));
					currentXml.append(_attr(PROPERTY_ATTR_NAME_VALUE, (String) fret));
					currentXml.append(("/") + GT);
				} else if (fret instanceof Integer) {
					currentXml.append(_attr(PROPERTY_ATTR_NAME_TYPE, PROPERTY_ATTR_VALUE_TYPE_INTEGER));
					currentXml.append(_attr(PROPERTY_ATTR_NAME_VALUE, ((Integer) fret).intValue()));
					currentXml.append(("/") + GT);
				} else if (fret instanceof Boolean) {
					currentXml.append(_attr(PROPERTY_ATTR_NAME_TYPE, PROPERTY_ATTR_VALUE_TYPE_BOOLEAN));
					currentXml.append(_attr(PROPERTY_ATTR_NAME_VALUE, ((Boolean) fret).booleanValue()));
					currentXml.append(("/") + GT);
				} else if (fret instanceof Object) {
					// A non-array value nests an O element inside P, and an array nests an A
					// element; both recurse through this method or _arrayToXml.
					if (fret.getClass().isArray() == false) {
						currentXml.append(_attr(PROPERTY_ATTR_NAME_TYPE, PROPERTY_ATTR_VALUE_TYPE_OBJECT));
						currentXml.append(GT);
						currentXml.append(_objectToXml(fret));
						currentXml.append(("<") + "/" + PROPERTY_TAG_NAME + ">");
					} else {
						currentXml.append(_attr(PROPERTY_ATTR_NAME_TYPE, PROPERTY_ATTR_VALUE_TYPE_ARRAY));
						currentXml.append(GT);
						currentXml.append(_arrayToXml(fret));
						currentXml.append(("<") + "/" + PROPERTY_TAG_NAME + ">");
					}
				} else {
					throw new RuntimeException();
				}

			} else {
				continue;
			}
		} // end for

		// object ////////////////////
		currentXml.append(("<") + "/" + OBJECT_TAG_NAME + ">");

		return currentXml.toString();

	}

	// ////////////////////////
	// arrayToXml ////////////////////////
	// ////////////////////////
	/**
	 * 引数で指定されたArrayをXML文字列に変換する
	 * @param arrayObject 配列オブジェクト
	 * @return 指定オブジェクトのXMLの文字列
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 */
	private String _arrayToXml(Object arrayObject) throws IllegalAccessException, InvocationTargetException {

		// Elements are read through java.lang.reflect.Array, which boxes primitives, so int[]
		// elements arrive as Integer.
		ArrayAccessor array = new ArrayAccessor(arrayObject);
		StringBuffer currentXml = new StringBuffer(BUFFER_XML);

		// <A c="" l=""/>
		currentXml.append(LT);
		currentXml.append(ARRAY_TAG_NAME);
		// The length is written before the class code, e.g. <A l="2" c="8">.
		currentXml.append(_attr(ARRAY_ATTR_NAME_LENGTH, array.getLength()));

		if (array.getLength() > 0) {
			// 最初のnullでない要素から配列のクラス名を決める
			String cn = null;
			// Only the first non-null element decides the array's class code; e.g. for null,
			// SearchValue the code comes from index 1.
			for (int index = 0; index < array.getLength(); index++) {
				if (array.get(index) == null) {
					continue;
				}
				cn = _getClassNameWithoutPackageForArray(array.get(index));
				break;
			}
			// When every element is null, the element gets l but no c and no AO children, and the
			// reader returns null for it.
			if (cn == null) {
				currentXml.append(GT);
			} else {
				// Integer[] is marked "I" so it reads back as Integer[], while int[] elements
				// report "i" and read back as int[].
				currentXml.append(_attr(ARRAY_ATTR_NAME_CLASSNAME,
						arrayObject instanceof Integer[] ? ARRAY_ATTR_VALUE_CLASSNAME_INTEGER_OBJECT : cn));
				currentXml.append(GT);

				// Every index gets an AO element with its x, including null elements, which are
				// written as <O/>.
				for (int index = 0; index < array.getLength(); index++) {
					// <AO> ////////////////////////
					currentXml.append(LT + ARRAYOBJECT_TAG_NAME);
					currentXml.append(_attr(ARRAYOBJECT_ATTR_NAME_INDEX, index));
					currentXml.append(GT);

					currentXml.append(_objectToXml(array.get(index)));
					currentXml.append(LT + "/" + ARRAYOBJECT_TAG_NAME + GT);
				}// end for
			}// endif
		} else {
			currentXml.append(GT);
		}// endif

		currentXml.append(("<") + "/" + ARRAY_TAG_NAME + ">");

		return currentXml.toString();

	}

	/**
	 * A null argument gives <O/>, an array gets an A root and anything else an O root. Every
	 * checked or unchecked failure is rethrown wrapped in RuntimeException.
	 */
	public String objectToXml(Object obj) {

		try {
			if (obj == null) {
				return (new StringBuffer()).append(LT).append(OBJECT_TAG_NAME).append("/").append(GT).toString();
			}
			if (obj.getClass().isArray()) {
				return _arrayToXml(obj);
			} else {
				return _objectToXml(obj);
			}
		} catch (Throwable t) {
			throw new RuntimeException(t);
		}

	}

	/**
	 * An O root yields an object and an A root an array. Any other root name is passed to
	 * _domToObject, which returns null for it.
	 */
	public Object xmlToObject(String xmlStr) {
		try {
			// xml-dom
			Element rootElement = _xmlToDom(xmlStr);
			if (rootElement.getNodeName().equals(OBJECT_TAG_NAME)) {
				return _domToObject(rootElement);
			} else if (rootElement.getNodeName().equals(ARRAY_TAG_NAME)) {
				return _arrayDomToObject(rootElement);
			} else {
				return _domToObject(rootElement);
			}
		} catch (Throwable t) {
			throw new RuntimeException(t);
		}
	}

	private Element _xmlToDom(String xmlStr) throws ParserConfigurationException, SAXException, IOException {
		Document doc = null;
		// Xmlデータ取得
		Element rootElement = null;
		DocumentBuilderFactory dbf = null;
		DocumentBuilder db;

		dbf = DocumentBuilderFactory.newInstance();
		// DOCTYPE宣言と外部エンティティを受け付けない
		dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		dbf.setExpandEntityReferences(false);
		db = dbf.newDocumentBuilder();
		// The string is encoded as UTF-8 bytes before parsing.
		doc = db.parse(new ByteArrayInputStream(xmlStr.getBytes("UTF-8")));
		rootElement = doc.getDocumentElement();
		return rootElement;
	}

	/**
	 * 配列のDOM->Objectへの変換
	 * @param elm DOM配列エレメント
	 * @throws ClassNotFoundException
	 * @throws InstantiationException
	 * @throws NoSuchMethodException
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 */
	private Object _arrayDomToObject(Element elm) throws ClassNotFoundException, InstantiationException,
			NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		// A missing element, a non-element node or a name other than A gives null.
		if (elm == null)
			return null;
		if (elm.getNodeType() != Node.ELEMENT_NODE)
			return null;
		if (elm.getNodeName().equals(ARRAY_TAG_NAME) == false)
			return null;

		// <A l c>
		Object array = null;

		// DOM getAttribute returns an empty string for an absent attribute, so the length test is
		// what catches a missing c, for example on an empty or all-null array.
		String cn = elm.getAttribute(ARRAY_ATTR_NAME_CLASSNAME);

		if (cn == null)
			return null;
		if (cn.length() <= 0)
			return null;

		// When l is absent it stays -1, no array is created, and null is returned.
		int l = -1;
		String lstr = elm.getAttribute(ARRAY_ATTR_NAME_LENGTH);
		if (lstr != null && lstr.length() > 0)
			l = Integer.parseInt(lstr);

		// Declaring more elements than there are AO children throws, e.g. l="3" with two AO
		// children; extra children beyond l are ignored.
		if (l > _countChildren(elm, ARRAYOBJECT_TAG_NAME))
			throw new IllegalArgumentException(lstr + " invalid length ");

		// An l of 0 or -1 leaves array as null.
		if (l > 0) {
			// Code "i" creates an int[], filled by unboxing the decoded Integer values; "I" an
			// Integer[].
			array = Array.newInstance(_classForNameForArray(cn), l);

			// The j-th AO child is fetched, but its x attribute decides the slot, e.g. a first
			// child with x="2" fills index 2. An x outside 0 to l-1 makes Array.set throw.
			for (int j = 0; j < l; j++) {
				Element arrayArrayObject = _getChild(elm, ARRAYOBJECT_TAG_NAME, j);
				if (arrayArrayObject != null) {
					int idx = Integer.parseInt(arrayArrayObject.getAttribute(ARRAYOBJECT_ATTR_NAME_INDEX));

					// Only the first O child of each AO is decoded.
					Element o = _getChild(arrayArrayObject, OBJECT_TAG_NAME);
					Array.set(array, idx, _domToObject(o));
				}
			}// ループエンド
		}

		return array;

	}

	/**
	 * オブジェクトのDOM->Objectへの変換
	 * @param elm
	 * @throws ClassNotFoundException
	 * @throws InstantiationException
	 * @throws NoSuchMethodException
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 */
	private Object _domToObject(Element elm) throws ClassNotFoundException, InstantiationException,
			NoSuchMethodException, IllegalAccessException, InvocationTargetException {

		Object obj = null;

		// A missing element, a non-element node or a name other than O gives null.
		if (elm == null)
			return null;
		if (elm.getNodeType() != Node.ELEMENT_NODE)
			return null;
		if (elm.getNodeName().equals(OBJECT_TAG_NAME) == false)
			return null;

		// <O/> has an empty c and so yields null.
		String cn = elm.getAttribute(OBJECT_ATTR_NAME_CLASSNAME);
		if (cn == null)
			return null;
		if (cn.length() <= 0)
			return null;

		// The s and i codes are leaves returned before any class lookup; registry codes are
		// numeric, so they never collide with these. A non-numeric i value throws
		// NumberFormatException.
		if (PROPERTY_ATTR_VALUE_TYPE_STRING.equals(cn)) {
			return elm.getAttribute(OBJECT_ATTR_NAME_STRINGVALUE);
		}
		if (PROPERTY_ATTR_VALUE_TYPE_INTEGER.equals(cn)) {
			return new Integer(elm.getAttribute(OBJECT_ATTR_NAME_INTVALUE));
		}

		// objectクラスを解決
		Class clazz = _classForName(cn);
		obj = clazz.newInstance();

		// <P
		for (int i = 0; i < elm.getChildNodes().getLength(); i++) {
			Node c = elm.getChildNodes().item(i);

			if (c.getNodeType() != Node.ELEMENT_NODE)
				continue;

			// <P
			if (c.getNodeName().equals(PROPERTY_TAG_NAME) == false)
				continue;

			// <P n t v
			Element ce = (Element) c;
			String name = ce.getAttribute(PROPERTY_ATTR_NAME_NAME);
			String type = ce.getAttribute(PROPERTY_ATTR_NAME_TYPE);
			String setter;

			Matcher m = propertyPattern.matcher(name);
			if (m.matches() == false) {
				// 問題
			}

			// A property name "count" gives "setCount"; when the name does not start with a
			// lowercase letter, m.group throws IllegalStateException, e.g. for an empty n.
			setter = (new StringBuffer()).append("set").append(m.group(1).toUpperCase()).append(m.group(2)).toString();

			// u は無視
			if ("u".equals(type))
				continue;

			//
			// typestring
			//
			if ("s".equals(type)) {
				// The setter must take exactly String, or getMethod throws NoSuchMethodException.
				String value = ce.getAttribute(PROPERTY_ATTR_NAME_VALUE);

				Method f = clazz.getMethod(setter, PARAMETERTYPES_STRING);
				f.invoke(obj, value);
				continue;
			}

			//
			// typeinteger
			//
			if ("i".equals(type)) {
				// An int setter is preferred, then an Integer one; a non-numeric value throws
				// NumberFormatException.
				String value = ce.getAttribute(PROPERTY_ATTR_NAME_VALUE);

				Method f = null;
				try {
					f = clazz.getMethod(setter, PARAMETERTYPES_INTEGER);
				} catch (NoSuchMethodException e) {
					f = clazz.getMethod(setter, Integer.class);
				}
				f.invoke(obj, new Integer(value));
				continue;
			}

			//
			// typeboolean
			//
			if ("b".equals(type)) {
				// new Boolean gives true only for "true" in any letter case, and false for any
				// other text.
				String value = ce.getAttribute(PROPERTY_ATTR_NAME_VALUE);

				Method f = null;
				try {
					f = clazz.getMethod(setter, PARAMETERTYPES_BOOLEAN);
				} catch (NoSuchMethodException e) {
					f = clazz.getMethod(setter, Boolean.class);
				}
				f.invoke(obj, new Boolean(value));
				continue;
			}

			//
			// typeobject
			//
			if ("o".equals(type)) {
				// A P without an O child, or with <O/>, decodes to null and the setter is not
				// called.
				Element propObj = _getChild(c, OBJECT_TAG_NAME);
				Object cobj = _domToObject(propObj);

				if (cobj != null) {
					// A setter taking the decoded value's runtime class is preferred; otherwise one
					// whose parameter is a supertype or an interface of it is used.
					Method f = _findSetter(clazz, setter, cobj.getClass());
					f.invoke(obj, cobj);
					continue;
				} else {
					continue;
				}
			}

			//
			// typearray
			//
			if ("a".equals(type)) {
				// The setter must take exactly the created array class, e.g. SearchValue[] for
				// c="8"; a setter with a broader array parameter is not found. A null array skips
				// the setter.
				Element propArray = _getChild(c, ARRAY_TAG_NAME);
				Object array = _arrayDomToObject(propArray);

				if (array != null) {
					Method f = clazz.getMethod(setter, array.getClass());
					f.invoke(obj, array);
					continue;
				} else {
					continue;
				}
			}

		}// ループエンド

		return obj;

	}

	/**
	 * An exact parameter match is tried first, then the first public one-argument method of that
	 * name whose parameter accepts valueClass. getMethods has no fixed order, so when several
	 * overloads fit, which one is chosen is not fixed. When none fits, this throws
	 * NoSuchMethodException.
	 */
	private Method _findSetter(Class clazz, String setter, Class valueClass) throws NoSuchMethodException {
		try {
			return clazz.getMethod(setter, valueClass);
		} catch (NoSuchMethodException e) {
			// 代入可能な引数型の setter を探す
		}
		Method[] methods = clazz.getMethods();
		for (int i = 0; i < methods.length; i++) {
			Class[] p = methods[i].getParameterTypes();
			if (setter.equals(methods[i].getName()) && p.length == 1 && p[0].isAssignableFrom(valueClass)) {
				return methods[i];
			}
		}
		throw new NoSuchMethodException(clazz.getName() + "." + setter);
	}

	/**
	 * 文字列のクラス名からクラスへの変換
	 * @param className 文字列のクラス名
	 * @return クラス
	 * @throws ClassNotFoundException
	 */
	private Class _classForName(String className) throws ClassNotFoundException {
		// "s" maps to String and "i" to int; every other code must be registered in
		// SerializeTarget.
		if (PROPERTY_ATTR_VALUE_TYPE_STRING.equals(className)) {
			return java.lang.String.class;
		}
		if (PROPERTY_ATTR_VALUE_TYPE_INTEGER.equals(className)) {
			return Integer.TYPE;
		}
		return Class.forName(SerializeTarget.getClassNameWithPackageFromClassName(className));
	}

	/**
	 * 配列の文字列のクラス名からクラスへの変換
	 * @param className
	 * @throws ClassNotFoundException
	 */
	private Class _classForNameForArray(String className) throws ClassNotFoundException {
		// Unlike _classForName, "I" maps to Integer so Integer[] arrays round-trip, while "i"
		// gives int, e.g. c="i" with l="2" creates new int[2].
		if (PROPERTY_ATTR_VALUE_TYPE_STRING.equals(className)) {
			return java.lang.String.class;
		}
		if (PROPERTY_ATTR_VALUE_TYPE_INTEGER.equals(className)) {
			return Integer.TYPE;
		}
		if (ARRAY_ATTR_VALUE_CLASSNAME_INTEGER_OBJECT.equals(className)) {
			return Integer.class;
		}
		return Class.forName(SerializeTarget.getClassNameWithPackageFromClassName(className));
	}

	// 配列アクセサ
	private static class ArrayAccessor {
		/**
		 * The length is read once at construction and reused for every loop bound.
		 */
		private int length = -1;
		private Object m_arr = null;

		private ArrayAccessor(Object arrayObject) {
			length = Array.getLength(arrayObject);
			m_arr = arrayObject;
		}

		private Object get(int index) {
			return Array.get(m_arr, index);
		}

		private int getLength() {
			return length;
		}
	}

}
