<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.elbelio.soft.example.sed.HostNode" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.bean.tree.*" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.look.tree.TreeLook" %>
<%@ taglib uri="/sed" prefix="w" %>
<%
    HostNode[] nodes = {new HostNode("all", "All hosts", false), new HostNode("alpha", "alpha", true), new HostNode("beta", "beta", true)};
    String posted = request.getParameter("hostTreeContext");
    TreeContext context;
    if (posted == null) {
        context = TreeContextFactory.createContext("hostTree");
    } else {
        // the nodes as the page showed them, and the one whose icon was clicked opened or closed
        context = TreeFormDecoder.decode(posted, HostNode.class.getName());
        for (HostNode node : nodes) {
            for (TreeNodeIF shown : context.getChildNodes()) {
                if (shown.getKey().equals(node.getKey())) {
                    node.setOpen(shown.isOpen());
                }
            }
            if (node.getKey().equals(context.getFocusKey()) && !"refresh".equals(context.getRequestType())) {
                node.setOpen("open".equals(context.getRequestType()));
            }
        }
    }
    TreeInterfaceImpl hosts = new TreeInterfaceImpl();
    hosts.addNode(nodes[0], null);
    hosts.addNode(nodes[1], "all");
    hosts.addNode(nodes[2], "all");
%>
<html>
<head><title>Tree</title><w:Common/></head>
<w:Body>
<w:Tree id="hostTree" actionURL="tree.jsp" target="_self" postName="hostTreeContext" checkbox="true" treeContext="<%= context %>" objectTree="<%= hosts %>" look="<%= new TreeLook() %>"/>
</w:Body>
</html>
