<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.look.slider.SliderLook" %>
<%@ taglib uri="/sed" prefix="w" %>
<html>
<head><title>Slider</title><w:Common/></head>
<w:Body>
<form id="form" action="slider.jsp">
<w:Slider id="volume" name="volume" direction="horizontal" min="0" max="100" step="10" value="50" look="<%= new SliderLook() %>">
  <w:SliderBar id="volumeBar" width="200" height="20" dispRange="true" urlBase="/wcg/images"/>
  <w:SliderBox id="volumeBox" size="3"/>
  <w:SliderButton id="volumeUp" ctrl="up" urlBase="/wcg/images"/>
  <w:SliderButton id="volumeDown" ctrl="down" urlBase="/wcg/images"/>
</w:Slider>
<input type="submit" id="send" value="Send">
</form>
</w:Body>
</html>
