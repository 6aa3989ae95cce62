<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="java.util.*" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.bean.search.*" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.bean.table.*" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.look.actbutton.ActionButtonLook" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.look.table.*" %>
<%@ taglib uri="/sed" prefix="w" %>
<%
    String[][] hosts = {{"alpha", "10.0.0.1"}, {"beta", "10.0.0.2"}, {"gamma", "10.0.0.3"}};
    String posted = request.getParameter("hostTableContext");
    // table.jsp?sortAt=client: the rows sort at the client under a group header, and the select all item is a pair of links
    boolean client = "client".equals(request.getParameter("sortAt"));
    // table.jsp?sortAt=none: the labels do not sort
    boolean none = "none".equals(request.getParameter("sortAt"));
    TableContext context;
    if (posted == null) {
        context = TableContextFactory.createContext("hosts", "name");
        PageCondition paging = new PageCondition();
        paging.setStartIndex(1);
        paging.setRowsPerPage(2);
        paging.setSelectableRowsPerPage(new int[] {2, 10});
        context.setPageCondition(paging);
        IdAndDisplayName name = new IdAndDisplayName();
        name.setId("name");
        name.setDisplayName("Host name");
        FilterCondition filter = new FilterCondition();
        FilterConditionHelper.addPropertyTypeDesc(filter, name, DataTypeDescFactory.createMatchPartial());
        context.setFilterCondition(filter);
    } else {
        // the state the page posted back: sort 2 ascending, 3 descending; paging from startIndex (1 based)
        context = TableFormDecoder.decode(posted);
    }
    // the filter dialog's conditions on the host name: all of them (matching 0) or any
    List<String[]> rows = new ArrayList<String[]>();
    SearchParameterDesc filterBy = context.getFilterCondition().getFilterParameterDesc();
    for (String[] host : hosts) {
        boolean keep = filterBy == null || filterBy.getMatching() == 0;
        for (int i = 0; filterBy != null && i < filterBy.getConditions().length; i++) {
            boolean hit = host[0].contains(filterBy.getConditions()[i].getValues()[0].getValue());
            keep = filterBy.getMatching() == 0 ? keep && hit : keep || hit;
        }
        if (keep) {
            rows.add(host);
        }
    }
    context.setNumberOfAllRows(rows.size());
    if (context.getSortCondition().getSortState() == 3) {
        Collections.reverse(rows);
    }
    int first = context.getPageCondition().getStartIndex() - 1;
    rows = rows.subList(first, Math.min(rows.size(), first + context.getPageCondition().getRowsPerPage()));
    DefineTableLook look = new DefineTableLook();
    look.setActionButton(new ActionButtonLook());
%>
<html>
<head><title>Table</title><w:Common/></head>
<w:Body>
<% if (request.getParameter("stop") != null) { %>
<p id="done">Stopped: <%= request.getParameter("stop") %></p>
<% } %>
<% if ("restart".equals(request.getParameter("action")) && context.getCheckCondition().getClickedRowKeys() != null) { %>
<p id="done">Restarted: <%= String.join(", ", context.getCheckCondition().getClickedRowKeys()) %></p>
<% } %>
<w:DefineTable id="hostTable" tableId="hosts" postName="hostTableContext" tableContext="<%= context %>" look="<%= look %>" useOfColor="summary" ifEmpty="No hosts">
  <w:Table sortAt='<%= client ? "client" : none ? "none" : "server" %>' filteringAt="server">
    <w:Theader>
<% if (client) { %>
      <w:TheaderItemGroup>
        <w:SelectAllItem link="true" rowspan="2"/>
        <w:TheaderItem text="Host" colspan="2"/>
        <w:InlineItem text="Actions" rowspan="2"/>
      </w:TheaderItemGroup>
<% } %>
      <w:TheaderItemGroup>
<% if (!client) { %>
        <w:SelectAllItem/>
<% } %>
        <w:LabelItem id="nameLabel" columnId="name" text="Name"/>
        <w:LabelItem id="addressLabel" columnId="address" text="Address"/>
<% if (!client) { %>
        <w:InlineItem text="Actions"/>
<% } %>
      </w:TheaderItemGroup>
    </w:Theader>
    <w:Tbody>
<% for (String[] host : rows) { %>
      <w:Row rowId="<%= host[0] %>">
        <w:RowItem><w:SelectRow/></w:RowItem>
        <w:RowItem clientValue="<%= host[0] %>" useClientValue="true"/>
        <w:RowItem clientValue="<%= host[1] %>" useClientValue="true"/>
        <w:RowItem><w:InlineAction tip="Stop" image="/wcg/images/stop.gif" postName="stop" postValue="<%= host[0] %>"/></w:RowItem>
      </w:Row>
<% } %>
    </w:Tbody>
  </w:Table>
  <w:ActionArea>
    <w:TableAction id="restart" name="restart" text="Restart" urlBase="/wcg/images" postName="action" postValue="restart"/>
    <w:RuledLine/>
    <w:FilterButtons target="hostFilter"/>
  </w:ActionArea>
  <w:PagingBar/>
</w:DefineTable>
<w:FilterDialog tableContext="<%= context %>" look="<%= new FilterDialogLook() %>"/>
</w:Body>
</html>
