<%@ include file="taglibs.jspf" %>
<html><head><title>Host list</title><%@ include file="table.jspf" %>
<script>
// Opens a screen of the checked host: {id}, {name} and {type} of the URL become its node id, host name and node type.
function openHost(url) {
    var boxes = document.getElementsByName('nodeId');
    for (var i = 0; i < boxes.length; i++) {
        if (boxes[i].checked) {
            var host = boxes[i].value.split(';');
            location.href = url.replace('{id}', host[0]).replace('{name}', encodeURIComponent(host[1])).replace('{type}', host[2]);
            return;
        }
    }
}
</script></head><body>
<h3>Host list</h3>
<bean:define id="computer" name="DisplayDetailBean" property="tableHeader[3]" type="java.lang.String"/>
<bean:define id="hostName" name="DisplayDetailBean" property="tableHeader[4]" type="java.lang.String"/>
<bean:define id="os" name="DisplayDetailBean" property="tableHeader[5]" type="java.lang.String"/>
<bean:define id="alerts" name="DisplayDetailBean" property="tableHeader[6]" type="java.lang.String"/>
<bean:define id="power" name="DisplayDetailBean" property="tableHeader[7]" type="java.lang.String"/>
<form method="post" action="<wc:rewrite action="/hostoperation"/>">
<wc:table name="DisplayDetailBean" headerData="tableHeader" detailData="tableContent" bundle="hostResources" border="1">
<wc:column property="Node Id" title=" " decorator="className=JP.co.Elbelio.soft.System_Manager.webconsole.common.DataDecoratorClass,methodName=getInput,type=checkbox,name=nodeId"/>
<wc:column property="<%= computer %>" sort="true" sanitize="true" decorator="className=JP.co.Elbelio.soft.System_Manager.webconsole.common.DataDecoratorClass,methodName=getAgentUrl"/>
<wc:column property="<%= hostName %>" sort="true" sanitize="true"/>
<wc:column property="<%= os %>" sort="true" sanitize="true"/>
<wc:column property="<%= alerts %>" sort="true" sanitize="true"/>
<wc:column property="<%= power %>" sort="true" sanitize="true"/>
</wc:table>
<button type="submit" name="hostOperationCode" value="0">Connect</button>
<button type="submit" name="hostOperationCode" value="1">Power on</button>
<button type="submit" name="hostOperationCode" value="2">Power off</button>
<button type="submit" name="hostOperationCode" value="3">Forced off</button>
<button type="submit" name="hostOperationCode" value="4">Reboot</button>
<button type="submit" formaction="<wc:rewrite action="/connmgmtdelete"/>">Unregister</button><br>
<button type="button" onclick="openHost('<wc:rewrite action="/inventorylist"/>?source=ClimbTrail_Flag_Host&nodeType={type}&nodeId={id}&agentName={name}')">Inventory</button>
<button type="button" onclick="openHost('<wc:rewrite action="/alertloginfo"/>?nodeID={id}&agentName={name}')">Alert log</button>
<button type="button" onclick="openHost('<wc:rewrite action="/alertlogdelinfo"/>?nodeID={id}&hostName={name}')">Delete alert logs</button>
<button type="button" onclick="openHost('<wc:rewrite action="/agentalertattribute"/>?hdnNodeId={id}&hostName={name}')">Alert attributes</button>
<button type="button" onclick="openHost('<wc:rewrite action="/agentalertsetting"/>?hdnNodeId={id}&hostName={name}')">Alert setting</button>
<button type="button" onclick="openHost('<wc:rewrite action="/agentnetworksetting"/>?hdnNodeId={id}&hostName={name}')">Network setting</button>
<button type="button" onclick="openHost('<wc:rewrite action="/agentusagerate"/>?hdnNodeId={id}&hostName={name}')">Usage rate</button>
</form>
</body></html>
