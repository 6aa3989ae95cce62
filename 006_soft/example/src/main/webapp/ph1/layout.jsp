<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.Elbelio.soft.j2ee.commongui.ph1.look.layout.*" %>
<%@ taglib uri="/ph1" prefix="p" %>
<html>
<head><title>Dialog and information layouts</title><p:Common/></head>
<p:Body>
<p:Dialog look="<%= new DialogLook() %>">
  <p:DialogLogoArea><p>Dialog logo</p></p:DialogLogoArea>
  <p:DialogTitleArea><p>Dialog title</p></p:DialogTitleArea>
  <p:DialogMainArea><p>Dialog main</p></p:DialogMainArea>
  <p:DialogActionArea><p>Dialog actions</p></p:DialogActionArea>
</p:Dialog>
<p:InformationArea look="<%= new InformationAreaLook() %>">
  <p:InformationTitleArea><p>Information title</p></p:InformationTitleArea>
  <p:InformationSummaryArea><p>Information summary</p></p:InformationSummaryArea>
  <p:InformationReportArea><p>Information report</p></p:InformationReportArea>
</p:InformationArea>
</p:Body>
</html>
