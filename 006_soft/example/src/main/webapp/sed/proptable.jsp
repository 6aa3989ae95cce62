<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.look.proptable.*" %>
<%@ taglib uri="/sed" prefix="w" %>
<html>
<head><title>Property table</title><w:Common/></head>
<w:Body>
<w:PArea look="<%= new PAreaLook() %>" width="100%">
  <w:PHeader text="Host" look="<%= new PHeaderLook() %>"/>
  <w:PDesc look="<%= new PDescLook() %>">Settings of the host.</w:PDesc>
  <w:PTable id="hostProps" kind="Row" colspan="1" rowspan="2" look="<%= new PTableLook() %>">
    <w:PRow rowKind="labelRow"><w:PRowLabel>Name</w:PRowLabel><w:PRowLabel>Address</w:PRowLabel></w:PRow>
    <w:PRow rowKind="dataRow"><w:PRowData>alpha</w:PRowData><w:PRowData>10.0.0.1</w:PRowData></w:PRow>
  </w:PTable>
</w:PArea>
</w:Body>
</html>
