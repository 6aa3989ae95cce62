/*
 * Holds eighteen independent string settings grouped by position: box and contents values,
 * whole-line values, line label and data values, and row label and data values. Every field starts
 * null, setters store their argument unchecked, and getters return it unchanged. The class never
 * picks between variants such as odd or even and first, normal or last, so the caller must read
 * the value that fits its own position.
 */
package jp.co.elbelio.soft.sed.common.component.look.proptable;

public class PTableLook {
    /**
     * These three values have no first, normal or last variants, unlike the groups below.
     */
    private String tableBox = null;
    private String tableContents = null;
    private String listContents = null;
    /**
     * For line values, the first line has a single value, while last and normal lines each have
     * separate odd and even values. Any choice by parity is left to the caller.
     */
    private String firstLine = null;
    private String lastLineOdd = null;
    private String lastLineEven = null;
    private String normalLineOdd = null;
    private String normalLineEven = null;
    /**
     * These label and data values are tied to first, last and normal lines and do not depend on
     * the odd and even line values above.
     */
    private String firstLineLabel = null;
    private String lastLineData = null;
    private String normalLineLabel = null;
    private String normalLineData = null;
    /**
     * These are the row label and data values for first, normal and last rows. The declaration
     * order is mixed, but each field is read and written only through its own accessors.
     */
    private String lastRowLabel = null;
    private String firstRowData = null;
    private String firstRowLabel = null;
    private String normalRowLabel = null;
    private String lastRowData = null;
    private String normalRowData = null;
    
    public PTableLook() {
        super();
    }

    /**
     * Setters accept any string, including null, and passing null returns a field to its initial
     * unset state.
     */
    public void setTableBox(String tableBox) {
        this.tableBox = tableBox;
    }
    public void setTableContents(String tableContents) {
        this.tableContents = tableContents;
    }
    public void setListContents(String listContents) {
        this.listContents = listContents;
    }
    public void setFirstLine(String firstLine) {
        this.firstLine = firstLine;
    }
    public void setLastLineOdd(String lastLineOdd) {
        this.lastLineOdd = lastLineOdd;
    }
    public void setLastLineEven(String lastLineEven) {
        this.lastLineEven = lastLineEven;
    }
    public void setNormalLineOdd(String normalLineOdd) {
        this.normalLineOdd = normalLineOdd;
    }
    public void setNormalLineEven(String normalLineEven) {
        this.normalLineEven = normalLineEven;
    }
    public void setFirstLineLabel(String firstLineLabel) {
        this.firstLineLabel = firstLineLabel;
    }
    public void setLastLineData(String lastLineData) {
        this.lastLineData = lastLineData;
    }
    public void setNormalLineLabel(String normalLineLabel) {
        this.normalLineLabel = normalLineLabel;
    }
    public void setNormalLineData(String normalLineData) {
        this.normalLineData = normalLineData;
    }
    public void setLastRowLabel(String lastRowLabel) {
        this.lastRowLabel = lastRowLabel;
    }
    public void setFirstRowData(String firstRowData) {
        this.firstRowData = firstRowData;
    }
    public void setFirstRowLabel(String firstRowLabel) {
        this.firstRowLabel = firstRowLabel;
    }
    public void setNormalRowLabel(String normalRowLabel) {
        this.normalRowLabel = normalRowLabel;
    }
    public void setLastRowData(String lastRowData) {
        this.lastRowData = lastRowData;
    }
    public void setNormalRowData(String normalRowData) {
        this.normalRowData = normalRowData;
    }


    /**
     * Getters compute nothing: each returns the reference its setter stored, or null if that
     * setter never ran.
     */
    public String getTableBox() {
        return tableBox;
    }
    public String getTableContents() {
        return tableContents;
    }
    public String getListContents() {
        return listContents;
    }
    public String getFirstLine() {
        return firstLine;
    }
    public String getLastLineOdd() {
        return lastLineOdd;
    }
    public String getLastLineEven() {
        return lastLineEven;
    }
    public String getNormalLineOdd() {
        return normalLineOdd;
    }
    public String getNormalLineEven() {
        return normalLineEven;
    }
    public String getFirstLineLabel() {
        return firstLineLabel;
    }
    public String getLastLineData() {
        return lastLineData;
    }
    public String getNormalLineLabel() {
        return normalLineLabel;
    }
    public String getNormalLineData() {
        return normalLineData;
    }
    public String getLastRowLabel() {
        return lastRowLabel;
    }
    public String getFirstRowData() {
        return firstRowData;
    }
    public String getFirstRowLabel() {
        return firstRowLabel;
    }
    public String getNormalRowLabel() {
        return normalRowLabel;
    }
    public String getLastRowData() {
        return lastRowData;
    }
    public String getNormalRowData() {
        return normalRowData;
    }
}
