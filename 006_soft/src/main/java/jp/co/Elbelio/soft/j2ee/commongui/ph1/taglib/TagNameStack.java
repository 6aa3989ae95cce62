package jp.co.Elbelio.soft.j2ee.commongui.ph1.taglib;

import java.util.Stack;

/**
 * Stack of tag name.
 */
public class TagNameStack {
    // tag name stack.
    private Stack tagNameStack = new Stack();

    /**
     * this pushes key object into the stack.
     *
     * @param tagName tag Name to push the stack.
     */
    public void push(String tagName) {
        // Only Strings can be pushed, so the casts in pop and peek never fail.
        tagNameStack.push(tagName);
    }

    /**
     * this removes the object at the top of the stack and returns it. 
     * 
     * @return top of the tag name. 
     */
    public String pop(){
        // Throws EmptyStackException on an empty stack; check empty() first when the nesting is
        // uncertain.
        return ((String) tagNameStack.pop());
    }

    /**
     * this gets object from the top of the stack but does not remove it from the 
     * stack.
     * 
     * @return top of the tag name. 
     */
    public String peek(){
        return ((String) tagNameStack.peek());
    }

    /**
     * true if the stack is empty.
     * 
     * @return is it empty? 
     */
    public boolean empty(){
        return tagNameStack.empty();
    }

    /**
     * Searches the stack for tag names
     * 
     * @param tagName tag name that search
     * @return distance from the top on the stack. 
     * -1 if it is not on the stack.
     */
    public int search(String tagName){
        // The position is 1-based from the top and matches by equals. After push "a" and push "b",
        // search("a") returns 2.
        return tagNameStack.search(tagName);
    }
}
