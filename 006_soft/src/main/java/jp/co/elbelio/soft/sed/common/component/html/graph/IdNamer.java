/*
 * Builds and holds the element ids for one graph, each derived from the graph id given to the
 * constructor. The constructor fixes four area ids at once, while the three list setters append
 * one indexed id per element of the list passed in. The list setters read graphId when they run,
 * so setGraphId changes only ids made afterwards. Each call appends to the lists, so calling a
 * setter twice leaves duplicate ids.
 */
package jp.co.elbelio.soft.sed.common.component.html.graph;

import java.util.ArrayList;

/**
 * <p/>
 * 構成ＩＤ生成モジュール<br>
 * <br>
 * 構成ＩＤを生成する。
 *
 */
public class IdNamer {

	/**
	 * Base prefix for every id generated by this object.
	 */
	private String graphId = null;
	private String graphDrawingAreaId = null;
	/**
	 * Generated id lists; they start empty and grow only through the list setters.
	 */
	private ArrayList yCaptionsId = null;
	private ArrayList xCaptionsId = null;
	private String yCaptionsAreaId = null;
	private String xCaptionsAreaId = null;
	private ArrayList sectorCaptionsId = null;
	private String sectorCaptionsDivId = null;

	/**
	 * For id "g1" the four area ids become "g1_Div0", "g1_xCapArea0", "g1_yCapArea0" and
	 * "g1_captionsDiv0".
	 */
	public IdNamer(String id) {
		super();
		graphId = id;
		yCaptionsId = new ArrayList();
		xCaptionsId = new ArrayList();
		sectorCaptionsId = new ArrayList();

		setGraphDrawingAreaId(graphId + "_Div" + "0");
		setXCaptionsAreaId(graphId + "_xCapArea" + "0");
		setYCaptionsAreaId(graphId + "_yCapArea" + "0");
		setSectorCaptionsDivId(graphId + "_captionsDiv" + "0");
	}

	public void setGraphId(String id) {
		graphId = id;
	}

	public void setGraphDrawingAreaId(String id) {
		graphDrawingAreaId = id;
	}

	/**
	 * Only the size of yValues is used; three values under graph id "g1" add "g1.y0", "g1.y1" and
	 * "g1.y2".
	 */
	public void setYCaptionsId(ArrayList yValues) {
		for(int i=0; i<yValues.size();i++) {
			yCaptionsId.add(graphId + ".y" + i );
		}
	}

	public void setXCaptionsAreaId(String id) {
		xCaptionsAreaId = id;
	}

	public void setXCaptionsId(ArrayList xValues) {
		for(int i=0; i<xValues.size(); i++) {
			xCaptionsId.add(graphId + ".x" + i );
		}
	}

	public void setYCaptionsAreaId(String id) {
		yCaptionsAreaId = id;
	}

	/**
	 * Sector ids use a dotted form; two values under "g1" add "g1.sector.0" and "g1.sector.1".
	 */
	public void setSectorCaptionsId(ArrayList sectorValues) {
		for(int i=0; i<sectorValues.size(); i++) {
			sectorCaptionsId.add(graphId + ".sector." + i );
		}
	}

	public void setSectorCaptionsDivId(String id) {
		sectorCaptionsDivId = id;
	}

	public String getGraphId() {
		return graphId;
	}

	public String getGraphDrawingAreaId() {
		return graphDrawingAreaId;
	}

	/**
	 * Returns the internal list itself, so a caller's changes to it show up in this object.
	 */
	public ArrayList getYCaptionsId() {
		return yCaptionsId;
	}

	public String getXCaptionsAreaId() {
		return xCaptionsAreaId;
	}

	public ArrayList getXCaptionsId() {
		return xCaptionsId;
	}

	public String getYCaptionsAreaId() {
		return yCaptionsAreaId;
	}

	public ArrayList getSectorCaptionsId() {
		return sectorCaptionsId;
	}

	public String getSectorCaptionsDivId() {
		return sectorCaptionsDivId;
	}
}
