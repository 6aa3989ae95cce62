<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.look.loading.*" %>
<%@ taglib uri="/sed" prefix="w" %>
<html>
<head><title>Loading</title><w:Common/></head>
<w:Body>
<w:DialogTitle id="loadingTitle" text="Loading hosts" tip="Please wait" look="<%= new DialogTitleLook() %>"/>
<w:DialogMessage comment="Reading the host list" description="This takes a few seconds." icon="/wcg/images/loading.gif" progressBar="/wcg/images/progress.gif" look="<%= new DialogMessageLook() %>"/>
</w:Body>
</html>
