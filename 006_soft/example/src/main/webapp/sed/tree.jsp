<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.elbelio.soft.example.sed.HostNode" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.bean.tree.*" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.look.tree.TreeLook" %>
<%@ taglib uri="/sed" prefix="w" %>
<%
    TreeInterfaceImpl hosts = new TreeInterfaceImpl();
    hosts.addNode(new HostNode("all", "All hosts", false), null);
    hosts.addNode(new HostNode("alpha", "alpha", true), "all");
    hosts.addNode(new HostNode("beta", "beta", true), "all");
    TreeContext context = TreeContextFactory.createContext("hostTree");
%>
<html>
<head><title>Tree</title><w:Common/></head>
<w:Body>
<w:Tree id="hostTree" actionURL="tree.jsp" target="_self" postName="hostTreeContext" treeContext="<%= context %>" objectTree="<%= hosts %>" look="<%= new TreeLook() %>"/>
</w:Body>
</html>
