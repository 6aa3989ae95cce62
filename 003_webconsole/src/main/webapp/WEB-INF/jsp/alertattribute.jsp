<%@ include file="taglibs.jspf" %>
<html><head><title>Agent alert attributes</title><%@ include file="table.jspf" %></head><body>
<%@ include file="done.jspf" %>
<logic:present name="AlertAttributeSettingBean">
<bean:define id="attributes" name="AlertAttributeSettingBean" type="JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.AgentAlertAttributeSettingBean"/>
<bean:define id="select" name="attributes" property="alertAttributeHeader[0]" type="java.lang.String"/>
<bean:define id="alertId" name="attributes" property="alertAttributeHeader[1]" type="java.lang.String"/>
<bean:define id="part" name="attributes" property="alertAttributeHeader[2]" type="java.lang.String"/>
<bean:define id="level" name="attributes" property="alertAttributeHeader[3]" type="java.lang.String"/>
<bean:define id="contents" name="attributes" property="alertAttributeHeader[4]" type="java.lang.String"/>
<script>
// The table's rows (l_varBeanCollection) hold each attribute's fields; the chosen one is edited below and
// packed into an "alertAttribute" field as the action reads it: id, part, level, contents and the seven settings.
var fields = ['<%= alertId.replace(' ', '_') %>', '<%= part.replace(' ', '_') %>', '<%= level.replace(' ', '_') %>', '<%= contents.replace(' ', '_') %>',
    'DummyHeader01', 'DummyHeader02', 'DummyHeader03', 'DummyHeader04', 'DummyHeader05', 'DummyHeader06', 'DummyHeader07'];
var inputs = [null, null, null, null, 'thresholdFlag', 'threshold', 'powerControlFlag', 'powerOperation', 'terminateFlag', 'failoverFlag', 'failoverExecution'];
var current = null;
function text(html) { var area = document.createElement('textarea'); area.innerHTML = html; return area.value; }
function setObject(radio) { current = null; }
function getAlertAttribute(id) {
    for (var i = 0; i < l_varBeanCollection.length; i++) {
        if (text(l_varBeanCollection[i]['d<%= select.replace(' ', '_') %>']) == id) current = l_varBeanCollection[i];
    }
    for (var f = 4; f < fields.length; f++) {
        var input = document.getElementById(inputs[f]), value = text(current[fields[f]]);
        if (input.type == 'checkbox') input.checked = value == 'true'; else input.value = value;
    }
}
function applyAttribute() {
    if (current == null) return false;
    var values = [];
    for (var f = 0; f < fields.length; f++) {
        var input = inputs[f] == null ? null : document.getElementById(inputs[f]);
        values[f] = input == null ? text(current[fields[f]]) : input.type == 'checkbox' ? String(input.checked) : input.value;
    }
    document.getElementById('alertAttribute').value = values.join('-:-');
    return true;
}
</script>
<h3>Alert attributes of <bean:write name="hostName"/></h3>
<wc:set name="host">hdnNodeId=<bean:write name="agentAlertAttributeSettingForm" property="hdnNodeId"/>&hostName=<%= java.net.URLEncoder.encode(String.valueOf(request.getAttribute("hostName")), "UTF-8") %></wc:set>
<bean:define id="host" name="host" type="java.lang.String"/>
<wc:set name="pageUrl"><wc:rewrite action="/alertattributepage"/>?<%= host %></wc:set>
<form method="post" action="<wc:rewrite action="/agentalertattributeset"/>?<%= host %>" onsubmit="return applyAttribute()">
<input type="hidden" name="isPagination" value="false">
<input type="hidden" name="alertAttribute" id="alertAttribute">
<wc:table name="AlertAttributeSettingBean" headerData="alertAttributeHeader" detailData="alertAttribute"
 pageSize="<%= attributes.getAlertsPerPage() %>" requestURI='<%= (String) pageContext.getAttribute("pageUrl") %>'
 bundle="alertResources" firstPage="alert.page.first" previousPage="alert.page.previous" nextPage="alert.page.next"
 lastPage="alert.page.last" goButton="alert.page.go" border="1">
<wc:column property="<%= select %>" sanitize="true" decorator="className=JP.co.Elbelio.soft.System_Manager.webconsole.common.DataDecoratorClass,methodName=getAlertAttributeInput,name=selectedAlert"/>
<wc:column property="<%= alertId %>" sort="true" sanitize="true"/>
<wc:column property="<%= part %>" sort="true" sanitize="true"/>
<wc:column property="<%= level %>" sort="true" sanitize="true"/>
<wc:column property="<%= contents %>" sort="true" sanitize="true"/>
</wc:table>
<p><label><input type="checkbox" id="thresholdFlag"> Report after</label> <input type="text" id="threshold" size="5"> occurrences<br>
<label><input type="checkbox" id="powerControlFlag"> Power control</label>
<select id="powerOperation"><option>DoNothing</option><option>PowerOFF</option><option>Reboot</option></select>
<label><input type="checkbox" id="terminateFlag"> Terminate processes</label><br>
<label><input type="checkbox" id="failoverFlag"> Failover</label>
<label><input type="checkbox" id="failoverExecution"> Execute failover</label></p>
<input type="submit" value="Save">
</form>
<html:form action="/agentalertattributeset" onsubmit="hdnAlertID.value = alertID.value; hdnContent.value = alertContent.value; hdnAlertLevel.value = alertLevel.value">
<input type="hidden" name="hdnNodeId" value="<bean:write name="agentAlertAttributeSettingForm" property="hdnNodeId"/>">
<input type="hidden" name="hostName" value="<bean:write name="hostName"/>">
<input type="hidden" name="hdnSearchFlag" value="true">
<input type="hidden" name="hdnAlertID"><input type="hidden" name="hdnContent"><input type="hidden" name="hdnAlertLevel">
Alert ID <html:text property="alertID"/> Contents <html:text property="alertContent"/>
Level <html:select property="alertLevel"><html:options collection="alertLevelList" property="value" labelProperty="label"/></html:select>
<input type="submit" value="Search">
</html:form>
</logic:present>
</body></html>
