<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.look.combobox.ComboBoxLook" %>
<%@ taglib uri="/sed" prefix="w" %>
<html>
<head><title>Combo box</title><w:Common/></head>
<w:Body>
<form id="form" action="combobox.jsp">
<w:ComboBox id="os" name="os" width="120" rows="3" tip="Operating system" urlBase="/wcg/images" look="<%= new ComboBoxLook() %>">
  <w:ComboBoxItem id="linux" text="Linux" value="linux" selected="true"/>
  <w:ComboBoxItem id="windows" text="Windows" value="windows"/>
</w:ComboBox>
<input type="submit" id="send" value="Send">
</form>
</w:Body>
</html>
