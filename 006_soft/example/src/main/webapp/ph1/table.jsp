<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.table.*" %>
<%@ page import="jp.co.Elbelio.soft.j2ee.commongui.ph1.look.actbutton.ActionButtonLook" %>
<%@ page import="jp.co.Elbelio.soft.j2ee.commongui.ph1.look.table.*" %>
<%@ taglib uri="/ph1" prefix="p" %>
<%
    String[][] hosts = {{"alpha", "10.0.0.1"}, {"beta", "10.0.0.2"}, {"gamma", "10.0.0.3"}};
    // The table's state comes back in the field named by postName; the first visit starts it.
    String posted = request.getParameter("hostTableContext");
    TableContext context = posted != null ? TableFormDecoder.decode(posted) : TableContextFactory.createContext("hosts", "name");
    if (posted == null) {
        PageCondition paging = new PageCondition();
        paging.setStartIndex(1);
        paging.setRowsPerPage(2);
        paging.setSelectableRowsPerPage(new int[] {2, 10});
        context.setPageCondition(paging);
        context.setNumberOfAllRows(hosts.length);
    }
    int first = context.getPageCondition().getStartIndex() - 1;
    int end = Math.min(first + context.getPageCondition().getRowsPerPage(), hosts.length);
    DefineTableLook look = new DefineTableLook();
    look.setM_ActionButton(new ActionButtonLook());
%>
<html>
<head><title>Table</title><p:Common/></head>
<p:Body>
<p:DefineTable id="hostTable" tableId="hosts" postName="hostTableContext" tableContext="<%= context %>" look="<%= look %>" useOfColor="true" ifEmpty="No hosts">
  <p:Table sortAt="name" filteringAt="name">
    <p:Theader>
      <p:TheaderItemGroup>
        <p:SelectAllItem/>
        <p:LabelItem columnId="name" text="Name"/>
        <p:LabelItem columnId="address" text="Address"/>
      </p:TheaderItemGroup>
    </p:Theader>
    <p:Tbody>
<% for (int i = first; i < end; i++) { %>
      <p:Row rowId="<%= hosts[i][0] %>">
        <p:RowItem><p:CheckBox id="<%= \"check\" + i %>"/></p:RowItem>
        <p:RowItem><%= hosts[i][0] %></p:RowItem>
        <p:RowItem><%= hosts[i][1] %></p:RowItem>
      </p:Row>
<% } %>
    </p:Tbody>
  </p:Table>
  <p:ActionArea>
    <p:TableAction id="restart" name="restart" text="Restart" urlBase="images/buttons/"/>
    <p:RuledLine/>
    <p:FilterButtons target="hostFilter" actButtonUrlBase="/chic/"/>
  </p:ActionArea>
  <p:PagingBar/>
</p:DefineTable>
<p:FilterDialog tableContext="<%= context %>" look="<%= new FilterDialogLook() %>"/>
</p:Body>
</html>
