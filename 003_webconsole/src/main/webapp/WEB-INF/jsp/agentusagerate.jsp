<%@ include file="taglibs.jspf" %>
<%! static String join(java.util.List list) {
        StringBuilder text = new StringBuilder();
        for (Object item : list) text.append(text.length() == 0 ? "" : ",").append(item);
        return text.toString();
    } %>
<html><head><title>Agent usage rate setting</title></head><body>
<%@ include file="done.jspf" %>
<logic:present name="AgentUsageSettingBean">
<bean:define id="usage" name="AgentUsageSettingBean" type="JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.AgentUsageSettingBean"/>
<% String cpu = "", memory = "", drive = "";
   for (int i = 0; i < usage.getDeviceID().size(); i++) {
       int id = Integer.parseInt(String.valueOf(usage.getDeviceID().get(i)));
       String values = join((java.util.List) usage.getThresholdParam().get(i));
       if (id == 196608) cpu = values; else if (id == 131072) memory = values; else drive = values;
   } %>
<form method="post" action="<wc:rewrite action="/agentusagerateset"/>">
<input type="hidden" name="hdnNodeId" value="<bean:write name="usage" property="nodeID"/>">
<table border="1">
<tr><td>Device IDs</td><td><input type="text" size="60" name="hdnDeviceID" value="<%= join(usage.getDeviceID()) %>"></td></tr>
<tr><td>Devices</td><td><input type="text" size="60" name="hdnThresholdDeviceNames" value="<%= join(usage.getThresholdDevice()) %>"></td></tr>
<tr><td>Usage rate check</td><td><input type="text" size="60" name="hdnUsageRateCheckBoxValues" value="<%= join(usage.getUsageRateCheck()) %>"></td></tr>
<tr><td><bean:message bundle="agent" key="envagt.detail.use.second.title"/></td><td><input type="text" size="60" name="hdnPollIntervalValues" value="<%= join(usage.getPollInterval()) %>"></td></tr>
<tr><td><bean:message bundle="agent" key="envagt.detail.sampling.count.title"/></td><td><input type="text" size="60" name="hdnSamplingCountValues" value="<%= join(usage.getSamplingCount()) %>"></td></tr>
<tr><td><bean:message bundle="agent" key="envagt.use.device.cpu"/></td><td><input type="text" size="60" name="hdnCpuParamValues" value="<%= cpu %>"></td></tr>
<tr><td><bean:message bundle="agent" key="envagt.use.device.memory"/></td><td><input type="text" size="60" name="hdnMemoryParamValues" value="<%= memory %>"></td></tr>
<tr><td><bean:message bundle="agent" key="envagt.use.device.drive"/></td><td><input type="text" size="60" name="hdnDriveParamValues" value="<%= drive %>"></td></tr>
</table>
<input type="submit" value="Save">
</form>
</logic:present>
</body></html>
