<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="java.util.*" %>
<%@ page import="jp.co.Elbelio.soft.j2ee.commongui.ph1.bean.search.*" %>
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
        FilterCondition filter = new FilterCondition();
        String[] columns = {"name", "Name", "address", "Address"};
        for (int c = 0; c < columns.length; c += 2) {
            IdAndDisplayName column = new IdAndDisplayName();
            column.setId(columns[c]);
            column.setDisplayName(columns[c + 1]);
            FilterConditionHelper.addPropertyTypeDesc(filter, column, DataTypeDescFactory.createString());
        }
        context.setFilterCondition(filter);
    }
    // The rows the filter keeps (connections 0 is, 1 is not, 2 contains, 3 does not contain,
    // 10 starts with; matching 0 all, 1 any), in the order of the sort condition.
    SearchParameterDesc filterBy = context.getFilterCondition().getFilterParameterDesc();
    List<String[]> rows = new ArrayList<String[]>();
    for (String[] host : hosts) {
        boolean all = true, any = false;
        SearchCondition[] conditions = filterBy == null || filterBy.getConditions() == null ? new SearchCondition[0] : filterBy.getConditions();
        for (SearchCondition condition : conditions) {
            String cell = host["address".equals(condition.getProperty()) ? 1 : 0];
            String value = condition.getValues()[0].getValue();
            String how = condition.getConnection();
            boolean match = "0".equals(how) ? cell.equals(value) : "1".equals(how) ? !cell.equals(value)
                : "2".equals(how) ? cell.contains(value) : "3".equals(how) ? !cell.contains(value) : cell.startsWith(value);
            all &= match;
            any |= match;
        }
        if (conditions.length == 0 || (filterBy.getMatching() == 1 ? any : all)) {
            rows.add(host);
        }
    }
    final int sortColumn = "address".equals(context.getSortCondition().getColumnId()) ? 1 : 0;
    Collections.sort(rows, new Comparator<String[]>() {
        public int compare(String[] a, String[] b) { return a[sortColumn].compareTo(b[sortColumn]); }
    });
    if (context.getSortCondition().getSortState() == 3) {
        Collections.reverse(rows);
    }
    context.setNumberOfAllRows(rows.size());
    PageCondition paging = context.getPageCondition();
    if (paging.getStartIndex() > rows.size()) {
        paging.setStartIndex(1);
    }
    int first = Math.max(paging.getStartIndex() - 1, 0);
    int end = Math.min(first + paging.getRowsPerPage(), rows.size());
    // What the action buttons posted: the checked rows, or the row of an inline action.
    String action = request.getParameter("action");
    String checked = null;
    if ("restart".equals(action)) {
        CheckCondition check = context.getCheckCondition();
        String[] keys = check.getClickedRowKeys() == null ? new String[0] : check.getClickedRowKeys();
        checked = (check.isSelectedAll() ? "all but " : "") + Arrays.toString(keys);
    } else if ("details".equals(action)) {
        checked = context.getUiData();
    }
    // sortAt=client sorts the page's rows in the browser instead; form=none leaves the table
    // outside a form; filter=window opens the filter dialog in a window of its own (filter.jsp).
    String sortAt = "client".equals(request.getParameter("sortAt")) ? "client" : "server";
    boolean inForm = !"none".equals(request.getParameter("form"));
    boolean filterWindow = "window".equals(request.getParameter("filter"));
    DefineTableLook look = new DefineTableLook();
    look.setM_ActionButton(new ActionButtonLook());
    look.setM_cell("cell");
    look.setM_cellInSortedColumn("sorted");
%>
<html>
<head><title>Table</title><p:Common/></head>
<p:Body>
<% if (action != null) { %><p id="done"><%= action %>: <%= checked %></p><% } %>
<% if (inForm) { %><form method="post" action="table.jsp"><% } %>
<p:DefineTable id="hostTable" tableId="hosts" postName="hostTableContext" tableContext="<%= context %>" look="<%= look %>" useOfColor="true" ifEmpty="No hosts">
  <p:Table sortAt="<%= sortAt %>" filteringAt="server">
    <p:Theader>
      <p:TheaderItemGroup>
        <p:SelectAllItem/>
        <p:LabelItem columnId="name" text="Name"/>
        <p:LabelItem columnId="address" text="Address" align="right"/>
        <p:InlineItem text="Details"/>
      </p:TheaderItemGroup>
    </p:Theader>
    <p:Tbody>
<% for (int i = first; i < end; i++) { %>
      <p:Row rowId="<%= rows.get(i)[0] %>">
        <p:RowItem><p:CheckBox id="<%= \"check\" + i %>"/></p:RowItem>
        <p:RowItem clientValue="<%= rows.get(i)[0] %>"><%= rows.get(i)[0] %></p:RowItem>
        <p:RowItem clientValue="<%= rows.get(i)[1] %>"><%= rows.get(i)[1] %></p:RowItem>
        <p:RowItem><p:InlineAction image="images/details.gif" tip="Details" postName="action" postValue="details"/></p:RowItem>
      </p:Row>
<% } %>
    </p:Tbody>
  </p:Table>
  <p:ActionArea>
    <p:TableAction id="restart" name="restart" text="Restart" urlBase="images/buttons/" postName="action" postValue="restart"/>
    <p:RuledLine/>
    <% if (filterWindow) { %><p:FilterButtons target="hostFilter" actButtonUrlBase="/chic/" action="filter.jsp"/><% } else { %>
    <p:FilterButtons target="hostFilter" actButtonUrlBase="/chic/"/><% } %>
  </p:ActionArea>
  <p:PagingBar/>
</p:DefineTable>
<% if (inForm) { %></form><% } %>
<% if (!filterWindow) { %><p:FilterDialog tableContext="<%= context %>" look="<%= new FilterDialogLook() %>" joinConditionSupport="true"/><% } %>
</p:Body>
</html>
