<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.Elbelio.soft.j2ee.commongui.ph1.look.proptable.*" %>
<%@ taglib uri="/ph1" prefix="p" %>
<html>
<head><title>Property table</title><p:Common/></head>
<p:Body>
<p:PArea look="<%= new PAreaLook() %>" width="100%">
  <p:PHeader ptableid="hostProps" text="Host" look="<%= new PHeaderLook() %>" urlBase="/chic/"/>
  <p:PDesc look="<%= new PDescLook() %>">Settings of the host.</p:PDesc>
  <p:PTable id="hostProps" kind="Row" colspan="1" rowspan="2" look="<%= new PTableLook() %>">
    <p:PRow rowKind="labelRow"><p:PRowLabel>Name</p:PRowLabel><p:PRowLabel>Address</p:PRowLabel></p:PRow>
    <p:PRow rowKind="dataRow"><p:PRowData>alpha</p:PRowData><p:PRowData>10.0.0.1</p:PRowData></p:PRow>
  </p:PTable>
</p:PArea>
</p:Body>
</html>
