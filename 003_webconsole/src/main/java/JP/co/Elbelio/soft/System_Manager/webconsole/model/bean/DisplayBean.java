/*
 * Holds a list of child tree nodes, each given as a Vector of four values, and renders them as
 * numbered TreeNode elements in an XML-like string.
 */
package JP.co.Elbelio.soft.System_Manager.webconsole.model.bean;

import java.util.Vector;

public class DisplayBean
{
    /**
     * Each element must be a Vector whose positions 0 to 3 hold the climb trail, icon URL, node
     * name and alternate text, matching the order in which toString reads them.
     */
    private Vector	NchildNodes;
    
    /**
     * NchildNode を戻す
     * @return NchildNode
     */
    public Vector	getNChildNodes() 
    {
        return NchildNodes;
    }

    /**
     * Nchildノード を設定
     * @param NchildNodes Nchildノード
     */
    public void setNChildNodes(Vector NchildNodes) 
    {
        this.NchildNodes	= NchildNodes;
    }

    /**
     * xml出力
     */
    public String toString()
    {
        StringBuffer stringbuffer = new StringBuffer();
        int i = 0;

        String stClimbTrail = null;
        String stIconUrl    = null;
        String stNodeName   = null;
        String urlAlt   = null;
        
        stringbuffer.append("<DisplayBean>");

        stringbuffer.append("<NchildNodes>");
        // NchildNodes must be set before this call, because its size is read with no null check.
        // An empty Vector produces an empty NchildNodes element.
        for ( i = 0; i < NchildNodes.size(); i++ ) {
            stClimbTrail = ((Vector)NchildNodes.get(i)).get(0).toString();
            stIconUrl    = ((Vector)NchildNodes.get(i)).get(1).toString();
            stNodeName   = ((Vector)NchildNodes.get(i)).get(2).toString();
            urlAlt   = ((Vector)NchildNodes.get(i)).get(3).toString();

            // Node tags are numbered from 1, not 0, so the first child gives TreeNode1 and the
            // third gives TreeNode3.
            stringbuffer.append("<TreeNode" + (i + 1) + ">");
            stringbuffer.append("<ClimbTrail>");
            stringbuffer.append( ( (stClimbTrail != null ) ? stClimbTrail : "@@@@@NULL_STRING@@@@@" ) );
            stringbuffer.append("</ClimbTrail>");

            stringbuffer.append("<IconUrl>");
            stringbuffer.append( (  (stIconUrl != null) ? stIconUrl : "@@@@@NULL_STRING@@@@@" ) );
            stringbuffer.append("</IconUrl>");

            stringbuffer.append("<NodeName>");
            stringbuffer.append( ( ( stNodeName != null ) ? stNodeName : "@@@@@NULL_STRING@@@@@" ) );
            stringbuffer.append("</NodeName>");

            stringbuffer.append("<URLAlt>");
            stringbuffer.append( ( ( urlAlt != null ) ? urlAlt : "@@@@@NULL_STRING@@@@@" ) );
            stringbuffer.append("</URLAlt>");
            stringbuffer.append("</TreeNode" + (i + 1) + ">");
        }
        stringbuffer.append("</NchildNodes>");
        stringbuffer.append("</DisplayBean>");

        return stringbuffer.toString();
    }

}
