/*
 * Keeps 33 independent last-in, first-out stacks of TransitContainer objects, each reached through
 * its own add, peek and pop methods. add pushes a container, peek returns the top without removing
 * it, and pop removes and returns the top. The stacks share no state, so a caller that adds to one
 * must pop that same stack to bring back the previous top. peek or pop on an empty stack throws
 * EmptyStackException, and nothing here checks for emptiness first.
 */
package jp.co.elbelio.soft.sed.common.component.taglib;

import java.util.Stack;

public final class TransitContainerManager {

	/**
	 * These are raw java.util.Stack fields. Only the add methods push, and each takes a
	 * TransitContainer, so the casts in every peek and pop succeed; a pushed null comes back as
	 * null.
	 */
	private Stack CommonStack;
	private Stack BodyStack;
	private Stack SetResolverStack;
	private Stack ActionButtonStack;
	private Stack RadioButtonStack;
	private Stack CheckBoxStack;
	private Stack LabelStack;
	private Stack ImageStack;
	private Stack TextFieldStack;
	private Stack TextAreaStack;
	private Stack FrameStack;
	private Stack SpinBoxStack;
	private Stack SliderStack;
	private Stack ListBoxStack;
	private Stack MultiListBoxStack;
	private Stack ComboBoxStack;
	private Stack TreeStack;
	private Stack DefineTableStack;
	private Stack FilterDialogStack;
	private Stack TabLayoutStack;
	private Stack LineGraphStack;
	private Stack PieGraphStack;
	private Stack StackedBarGraphStack;
	private Stack ExplorerStack;
	private Stack PHeaderStack;
	private Stack PTableStack;
	private Stack PAreaStack;
	private Stack PDescStack;
	private Stack LogoStack;
	private Stack CrumbTrailStack;
	private Stack DialogTitleStack;
	private Stack DialogMessageStack;
	private Stack MenuStack;

	/**
	 * コンストラクタ
	 */
	public TransitContainerManager() {

		// Every stack is created up front, so no method needs a null check, and a new manager
		// starts with all 33 stacks empty.
		CommonStack         = new Stack();
		BodyStack           = new Stack();
		SetResolverStack    = new Stack();
		ActionButtonStack   = new Stack();
		RadioButtonStack    = new Stack();
		CheckBoxStack       = new Stack();
		LabelStack          = new Stack();
		ImageStack          = new Stack();
		TextFieldStack      = new Stack();
		TextAreaStack       = new Stack();
		FrameStack          = new Stack();
		SpinBoxStack        = new Stack();
		SliderStack         = new Stack();
		ListBoxStack        = new Stack();
		MultiListBoxStack   = new Stack();
		ComboBoxStack       = new Stack();
		TreeStack           = new Stack();
		DefineTableStack    = new Stack();
		FilterDialogStack   = new Stack();
		TabLayoutStack      = new Stack();
		LineGraphStack      = new Stack();
		PieGraphStack       = new Stack();
		StackedBarGraphStack= new Stack();
		ExplorerStack       = new Stack();
		PHeaderStack        = new Stack();
		PTableStack         = new Stack();
		PAreaStack          = new Stack();
		PDescStack          = new Stack();
		LogoStack           = new Stack();
		CrumbTrailStack     = new Stack();
		DialogTitleStack    = new Stack();
		DialogMessageStack  = new Stack();
		MenuStack           = new Stack();

	}

	/**
	 * Worked trace: add A, then add B; peek gives B, pop gives B, and the next peek gives A.
	 */
	public void addCommonTransitContainer(TransitContainer tc) {
		CommonStack.push(tc);
	}

	/**
	 * peek leaves the stack unchanged, so repeated calls return the same container until a pop.
	 */
	public TransitContainer peekCommonTransitContainer() {
		return (TransitContainer)CommonStack.peek();
	}

	/**
	 * pop on an empty Common stack throws EmptyStackException, unlike TagNameStack, which catches
	 * that exception.
	 */
	public TransitContainer popCommonTransitContainer() {
		return (TransitContainer)CommonStack.pop();
	}

	/**
	 * Body containers are kept apart from Common ones, so adding here does not change what
	 * peekCommonTransitContainer returns.
	 */
	public void addBodyTransitContainer(TransitContainer tc) {
		BodyStack.push(tc);
	}

	public TransitContainer peekBodyTransitContainer() {
		return (TransitContainer)BodyStack.peek();
	}

	/**
	 * Each pop must match an earlier add on this same stack, or the caller gets
	 * EmptyStackException.
	 */
	public TransitContainer popBodyTransitContainer() {
		return (TransitContainer)BodyStack.pop();
	}

	/**
	 * The most recent SetResolver add is the one that peek returns.
	 */
	public void addSetResolverTransitContainer(TransitContainer tc) {
		SetResolverStack.push(tc);
	}

	public TransitContainer peekSetResolverTransitContainer() {
		return (TransitContainer)SetResolverStack.peek();
	}

	public TransitContainer popSetResolverTransitContainer() {
		return (TransitContainer)SetResolverStack.pop();
	}

	/**
	 * Nested additions pile up here, and peek answers with the most recently added container.
	 */
	public void addActionButtonTransitContainer(TransitContainer tc) {
		ActionButtonStack.push(tc);
	}

	public TransitContainer peekActionButtonTransitContainer() {
		return (TransitContainer)ActionButtonStack.peek();
	}

	/**
	 * Popping an ActionButton container exposes the one added before it, if there is one.
	 */
	public TransitContainer popActionButtonTransitContainer() {
		return (TransitContainer)ActionButtonStack.pop();
	}

	/**
	 * The same container object may be added twice; two successive pops then return it both times.
	 */
	public void addRadioButtonTransitContainer(TransitContainer tc) {
		RadioButtonStack.push(tc);
	}

	public TransitContainer peekRadioButtonTransitContainer() {
		return (TransitContainer)RadioButtonStack.peek();
	}

	public TransitContainer popRadioButtonTransitContainer() {
		return (TransitContainer)RadioButtonStack.pop();
	}

	/**
	 * The CheckBox stack is separate from the RadioButton stack, even though both hold the same
	 * type.
	 */
	public void addCheckBoxTransitContainer(TransitContainer tc) {
		CheckBoxStack.push(tc);
	}

	public TransitContainer peekCheckBoxTransitContainer() {
		return (TransitContainer)CheckBoxStack.peek();
	}

	/**
	 * java.util.Stack locks each call on its own, so a peek followed by a pop is two separate
	 * steps.
	 */
	public TransitContainer popCheckBoxTransitContainer() {
		return (TransitContainer)CheckBoxStack.pop();
	}

	/**
	 * Adding here affects no other stack, including the Image stack that follows.
	 */
	public void addLabelTransitContainer(TransitContainer tc) {
		LabelStack.push(tc);
	}

	public TransitContainer peekLabelTransitContainer() {
		return (TransitContainer)LabelStack.peek();
	}

	public TransitContainer popLabelTransitContainer() {
		return (TransitContainer)LabelStack.pop();
	}

	public void addImageTransitContainer(TransitContainer tc) {
		ImageStack.push(tc);
	}

	public TransitContainer peekImageTransitContainer() {
		return (TransitContainer)ImageStack.peek();
	}

	public TransitContainer popImageTransitContainer() {
		return (TransitContainer)ImageStack.pop();
	}

	/**
	 * TextField and TextArea use separate stacks, so popping one never removes a container from
	 * the other.
	 */
	public void addTextFieldTransitContainer(TransitContainer tc) {
		TextFieldStack.push(tc);
	}

	public TransitContainer peekTextFieldTransitContainer() {
		return (TransitContainer)TextFieldStack.peek();
	}

	public TransitContainer popTextFieldTransitContainer() {
		return (TransitContainer)TextFieldStack.pop();
	}

	public void addTextAreaTransitContainer(TransitContainer tc) {
		TextAreaStack.push(tc);
	}

	public TransitContainer peekTextAreaTransitContainer() {
		return (TransitContainer)TextAreaStack.peek();
	}

	public TransitContainer popTextAreaTransitContainer() {
		return (TransitContainer)TextAreaStack.pop();
	}

	/**
	 * A Frame add does not change the order of containers pending on any other stack.
	 */
	public void addFrameTransitContainer(TransitContainer tc) {
		FrameStack.push(tc);
	}

	public TransitContainer peekFrameTransitContainer() {
		return (TransitContainer)FrameStack.peek();
	}

	public TransitContainer popFrameTransitContainer() {
		return (TransitContainer)FrameStack.pop();
	}

	/**
	 * A null container is accepted; a later peek or pop on this stack then returns null.
	 */
	public void addSpinBoxTransitContainer(TransitContainer tc) {
		SpinBoxStack.push(tc);
	}

	public TransitContainer peekSpinBoxTransitContainer() {
		return (TransitContainer)SpinBoxStack.peek();
	}

	public TransitContainer popSpinBoxTransitContainer() {
		return (TransitContainer)SpinBoxStack.pop();
	}

	/**
	 * Slider containers stay on the stack until popped; peek alone never removes them.
	 */
	public void addSliderTransitContainer(TransitContainer tc) {
		SliderStack.push(tc);
	}

	public TransitContainer peekSliderTransitContainer() {
		return (TransitContainer)SliderStack.peek();
	}

	public TransitContainer popSliderTransitContainer() {
		return (TransitContainer)SliderStack.pop();
	}

	/**
	 * ListBox and MultiListBox are distinct stacks, so calling the wrong method trio reads the
	 * wrong stack.
	 */
	public void addListBoxTransitContainer(TransitContainer tc) {
		ListBoxStack.push(tc);
	}

	public TransitContainer peekListBoxTransitContainer() {
		return (TransitContainer)ListBoxStack.peek();
	}

	public TransitContainer popListBoxTransitContainer() {
		return (TransitContainer)ListBoxStack.pop();
	}

	public void addMultiListBoxTransitContainer(TransitContainer tc) {
		MultiListBoxStack.push(tc);
	}

	public TransitContainer peekMultiListBoxTransitContainer() {
		return (TransitContainer)MultiListBoxStack.peek();
	}

	public TransitContainer popMultiListBoxTransitContainer() {
		return (TransitContainer)MultiListBoxStack.pop();
	}

	/**
	 * The ComboBox stack keeps growing if adds are not matched by pops.
	 */
	public void addComboBoxTransitContainer(TransitContainer tc) {
		ComboBoxStack.push(tc);
	}

	public TransitContainer peekComboBoxTransitContainer() {
		return (TransitContainer)ComboBoxStack.peek();
	}

	public TransitContainer popComboBoxTransitContainer() {
		return (TransitContainer)ComboBoxStack.pop();
	}

	/**
	 * A TreeDataModel is a DataModelBase, so it can be the data model of a container pushed here.
	 */
	public void addTreeTransitContainer(TransitContainer tc) {
		TreeStack.push(tc);
	}

	/**
	 * peek on an empty Tree stack throws EmptyStackException rather than returning null.
	 */
	public TransitContainer peekTreeTransitContainer() {
		return (TransitContainer)TreeStack.peek();
	}

	public TransitContainer popTreeTransitContainer() {
		return (TransitContainer)TreeStack.pop();
	}

	public void addDefineTableTransitContainer(TransitContainer tc) {
		DefineTableStack.push(tc);
	}

	public TransitContainer peekDefineTableTransitContainer() {
		return (TransitContainer)DefineTableStack.peek();
	}

	public TransitContainer popDefineTableTransitContainer() {
		return (TransitContainer)DefineTableStack.pop();
	}

	/**
	 * FilterDialog containers are independent of the DialogTitle and DialogMessage stacks.
	 */
	public void addFilterDialogTransitContainer(TransitContainer tc) {
		FilterDialogStack.push(tc);
	}

	public TransitContainer peekFilterDialogTransitContainer() {
		return (TransitContainer)FilterDialogStack.peek();
	}

	public TransitContainer popFilterDialogTransitContainer() {
		return (TransitContainer)FilterDialogStack.pop();
	}

	/**
	 * Nested TabLayout containers come back from pop in the reverse of the order they were added.
	 */
	public void addTabLayoutTransitContainer(TransitContainer tc) {
		TabLayoutStack.push(tc);
	}

	public TransitContainer peekTabLayoutTransitContainer() {
		return (TransitContainer)TabLayoutStack.peek();
	}

	public TransitContainer popTabLayoutTransitContainer() {
		return (TransitContainer)TabLayoutStack.pop();
	}

	/*
	 * pragma LineGraph tag
	 */
	public void addLineGraphTransitContainer(TransitContainer tc) {
	    // Each graph kind has its own stack, so a LineGraph pop never yields a PieGraph container.
	    LineGraphStack.push(tc);
	}

	public TransitContainer peekLineGraphTransitContainer() {
	    return (TransitContainer)LineGraphStack.peek();
	}

	public TransitContainer popLineGraphTransitContainer() {
	    return (TransitContainer)LineGraphStack.pop();
	}

	/*
	 * pragma PieGraph tag
	 */
	public void addPieGraphTransitContainer(TransitContainer tc) {
	    // add, peek and pop for PieGraph touch only PieGraphStack.
	    PieGraphStack.push(tc);
	}

	public TransitContainer peekPieGraphTransitContainer() {
	    return (TransitContainer)PieGraphStack.peek();
	}

	public TransitContainer popPieGraphTransitContainer() {
	    return (TransitContainer)PieGraphStack.pop();
	}

	/*
	 * pragma StackedBarGraph tag
	 */
	public void addStackedBarGraphTransitContainer(TransitContainer tc) {
	    StackedBarGraphStack.push(tc);
	}

	public TransitContainer peekStackedBarGraphTransitContainer() {
	    return (TransitContainer)StackedBarGraphStack.peek();
	}

	public TransitContainer popStackedBarGraphTransitContainer() {
	    return (TransitContainer)StackedBarGraphStack.pop();
	}


	/*
	 * pragma FileExplorer tag
	 */
	public void addExplorerTransitContainer(TransitContainer tc) {
	    // Explorer containers go on ExplorerStack, and these methods are named Explorer, not
	    // FileExplorer.
	    ExplorerStack.push(tc);
	}

	public TransitContainer peekExplorerTransitContainer() {
	    return (TransitContainer)ExplorerStack.peek();
	}

	public TransitContainer popExplorerTransitContainer() {
	    return (TransitContainer)ExplorerStack.pop();
	}

	/*
	 * pragma PHeader,PTabel,PArea,PDesc tag
	 */

	public void addPHeaderTransitContainer(TransitContainer tc) {
	    // PHeader, PTable, PArea and PDesc each have a separate stack, so their additions do not
	    // interleave.
	    PHeaderStack.push(tc);
	}

	public TransitContainer peekPHeaderTransitContainer() {
	    return (TransitContainer)PHeaderStack.peek();
	}

	public TransitContainer popPHeaderTransitContainer() {
	    return (TransitContainer)PHeaderStack.pop();
	}

	public void addPTableTransitContainer(TransitContainer tc) {
	    PTableStack.push(tc);
	}

	public TransitContainer peekPTableTransitContainer() {
	    return (TransitContainer)PTableStack.peek();
	}

	public TransitContainer popPTableTransitContainer() {
	    return (TransitContainer)PTableStack.pop();
	}

	public void addPAreaTransitContainer(TransitContainer tc) {
	    PAreaStack.push(tc);
	}

	public TransitContainer peekPAreaTransitContainer() {
	    return (TransitContainer)PAreaStack.peek();
	}

	public TransitContainer popPAreaTransitContainer() {
	    return (TransitContainer)PAreaStack.pop();
	}

	public void addPDescTransitContainer(TransitContainer tc) {
	    // A PDesc container stays on top until it is popped or covered by a newer add.
	    PDescStack.push(tc);
	}

	public TransitContainer peekPDescTransitContainer() {
	    return (TransitContainer)PDescStack.peek();
	}

	public TransitContainer popPDescTransitContainer() {
	    return (TransitContainer)PDescStack.pop();
	}

	public void addLogoTransitContainer(TransitContainer tc) {
	    LogoStack.push(tc);
	}

	public TransitContainer peekLogoTransitContainer() {
	    return (TransitContainer)LogoStack.peek();
	}

	public TransitContainer popLogoTransitContainer() {
	    return (TransitContainer)LogoStack.pop();
	}

	public void addCrumbTrailTransitContainer(TransitContainer tc) {
	    // CrumbTrail additions nest; after a pop, peek shows the container added just before.
	    CrumbTrailStack.push(tc);
	}

	public TransitContainer peekCrumbTrailTransitContainer() {
	    return (TransitContainer)CrumbTrailStack.peek();
	}

	public TransitContainer popCrumbTrailTransitContainer() {
	    return (TransitContainer)CrumbTrailStack.pop();
	}

	public void addDialogTitleTransitContainer(TransitContainer tc) {
		// DialogTitle and DialogMessage keep separate stacks, so each must be popped on its own.
		DialogTitleStack.push(tc);
	}

	public TransitContainer peekDialogTitleTransitContainer() {
		return (TransitContainer)DialogTitleStack.peek();
	}

	public TransitContainer popDialogTitleTransitContainer() {
		return (TransitContainer)DialogTitleStack.pop();
	}

	public void addDialogMessageTransitContainer(TransitContainer tc) {
		// Stacks here are emptied only by pops, because the manager offers no clear or reset
		// method.
		DialogMessageStack.push(tc);
	}

	public TransitContainer peekDialogMessageTransitContainer() {
		return (TransitContainer)DialogMessageStack.peek();
	}

	public TransitContainer popDialogMessageTransitContainer() {
		return (TransitContainer)DialogMessageStack.pop();
	}

	public void addMenuTransitContainer(TransitContainer tc) {
		MenuStack.push(tc);
	}

	public TransitContainer peekMenuTransitContainer() {
		return (TransitContainer)MenuStack.peek();
	}

	public TransitContainer popMenuTransitContainer() {
		// After the last pending container is popped, the Menu stack is empty again, and any
		// further peek or pop throws.
		return (TransitContainer)MenuStack.pop();
	}

}
