<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search.SearchModelDesc" %>
<%@ page import="jp.co.Elbelio.soft.j2ee.commongui.ph1.look.search.SearchLook" %>
<%@ taglib uri="/ph1" prefix="p" %>
<html>
<head><title>Search</title><p:Common/></head>
<p:Body>
<p>Before the search</p>
<p:Search metaModel="<%= new SearchModelDesc() %>" executeHandler="searchHosts" postName="hostSearch" target="_self" look="<%= new SearchLook() %>"/>
<p>After the search</p>
</p:Body>
</html>
