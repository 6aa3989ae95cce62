<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.look.actbutton.ActionButtonLook" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.look.multilistbox.MultiListBoxLook" %>
<%@ taglib uri="/sed" prefix="w" %>
<html>
<head><title>Multi-list box</title><w:Common/></head>
<w:Body>
<form id="form" action="multilistbox.jsp">
<w:MultiListBox id="members" name="members" width="120" height="100" urlBase="/wcg/images" look="<%= new MultiListBoxLook() %>">
  <w:MultiListBoxItem id="alice" text="Alice" value="alice" selected="true"/>
  <w:MultiListBoxItem id="bob" text="Bob" value="bob"/>
</w:MultiListBox>
<input type="submit" id="send" value="Send">
<w:ActionButton id="save" name="save" text="Save" postName="action" postValue="save" look="<%= new ActionButtonLook() %>"/>
</form>
</w:Body>
</html>
