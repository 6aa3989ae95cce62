<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.look.slider.SliderLook" %>
<%@ taglib uri="/sed" prefix="w" %>
<html>
<head><title>A mistake</title><w:Common/></head>
<w:Body>
<w:Slider id="badSlider" direction="sideways" min="0" max="100" step="10" value="50" look="<%= new SliderLook() %>"/>
</w:Body>
</html>
