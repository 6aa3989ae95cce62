<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.look.textarea.TextAreaLook" %>
<%@ taglib uri="/sed" prefix="w" %>
<html>
<head><title>Text area</title><w:Common/></head>
<w:Body>
<w:TextArea id="notes" name="notes" cols="40" rows="4" tip="Notes" wrap="false" look="<%= new TextAreaLook() %>">Some notes</w:TextArea>
</w:Body>
</html>
