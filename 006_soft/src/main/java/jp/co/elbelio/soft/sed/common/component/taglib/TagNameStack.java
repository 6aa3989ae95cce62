/*
 * Keeps a last-in, first-out record of tag names on a java.util.Stack. pop and peek catch
 * EmptyStackException, so callers need not test empty() first. search gives the 1-based depth from
 * the top, or -1 when the name is absent.
 */
package jp.co.elbelio.soft.sed.common.component.taglib;

import java.util.EmptyStackException;
import java.util.Stack;

public final class TagNameStack {

	private Stack tagNameStack;

	/**
	 * コストラクタ
	 */
	public TagNameStack() {

	    tagNameStack = new Stack();

	}

	public void push(String name) {
		tagNameStack.push(name);
	}

	/**
	 * @return 先頭のタグ名。スタックが空なら空文字列
	 */
	public String pop() {
		try {
			return (String)tagNameStack.pop();
		} catch (EmptyStackException e) {
			return "";
		}
	}

	/**
	 * @return 先頭のタグ名。スタックが空なら空文字列
	 */
	public String peek() {
		try {
			return (String)tagNameStack.peek();
		} catch (EmptyStackException e) {
			return "";
		}
	}

	public boolean empty() {
		return tagNameStack.empty();
	}

	public int search(String o) {
		return tagNameStack.search(o);
	}

}
