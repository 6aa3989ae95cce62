<%-- Welcome page: the login frames. --%>
<% response.sendRedirect(request.getContextPath() + "/start.do"); %>
