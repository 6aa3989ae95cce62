<%@ include file="taglibs.jspf" %>
<html><head><title>Agent usage rate setting</title>
<script>
// Packs the device rows into the hidden fields the action reads: comma-separated device ids, names,
// check flags, polling intervals and sampling counts, and each device's thresholds as id-name-rate-flag.
function pack(form) {
    var ids = [], names = [], checks = [], polls = [], samplings = [], params = {};
    var rows = document.getElementsByName('device');
    for (var i = 0; i < rows.length; i++) {
        ids[i] = rows[i].value; names[i] = rows[i].title;
        checks[i] = String(document.getElementById('check' + i).checked);
        polls[i] = document.getElementById('poll' + i).value;
        samplings[i] = document.getElementById('sampling' + i).value;
        var rates = document.getElementsByName('rate' + i), packed = [];
        for (var j = 0; j < rates.length; j++) {
            packed[j] = rates[j].title + '-' + rates[j].value + '-' + document.getElementById('use' + i + '_' + j).checked;
        }
        params[ids[i]] = packed.join(',');
    }
    form.hdnDeviceID.value = ids.join(','); form.hdnThresholdDeviceNames.value = names.join(',');
    form.hdnUsageRateCheckBoxValues.value = checks.join(','); form.hdnPollIntervalValues.value = polls.join(',');
    form.hdnSamplingCountValues.value = samplings.join(',');
    form.hdnCpuParamValues.value = params['196608'] || ''; form.hdnMemoryParamValues.value = params['131072'] || '';
    form.hdnDriveParamValues.value = params['65536'] || params['262144'] || '';
}
</script></head><body>
<%@ include file="done.jspf" %>
<logic:present name="AgentUsageSettingBean">
<bean:define id="usage" name="AgentUsageSettingBean" type="JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.AgentUsageSettingBean"/>
<form method="post" action="<wc:rewrite action="/agentusagerateset"/>" onsubmit="pack(this)">
<input type="hidden" name="hdnNodeId" value="<bean:write name="usage" property="nodeID"/>">
<input type="hidden" name="hdnDeviceID"><input type="hidden" name="hdnThresholdDeviceNames">
<input type="hidden" name="hdnUsageRateCheckBoxValues"><input type="hidden" name="hdnPollIntervalValues">
<input type="hidden" name="hdnSamplingCountValues"><input type="hidden" name="hdnCpuParamValues">
<input type="hidden" name="hdnMemoryParamValues"><input type="hidden" name="hdnDriveParamValues">
<table border="1">
<tr><th><bean:message bundle="agent" key="envagt.detail.use.rate.title"/></th><th></th>
<th><bean:message bundle="agent" key="envagt.detail.use.second.title"/></th>
<th><bean:message bundle="agent" key="envagt.detail.sampling.count.title"/></th><th></th></tr>
<logic:iterate id="device" name="usage" property="thresholdDevice" indexId="i">
<tr><td><input type="hidden" name="device" value="<%= usage.getDeviceID().get(i) %>" title="<bean:write name="device"/>"><bean:write name="device"/></td>
<td><input type="checkbox" id="check<%= i %>" <%= "true".equals(String.valueOf(usage.getUsageRateCheck().get(i))) ? "checked" : "" %>></td>
<td><input type="text" size="5" id="poll<%= i %>" value="<%= usage.getPollInterval().get(i) %>"></td>
<td><input type="text" size="5" id="sampling<%= i %>" value="<%= usage.getSamplingCount().get(i) %>"></td>
<td><logic:iterate id="param" collection="<%= usage.getThresholdParam().get(i) %>" indexId="j" type="java.lang.String">
<% String[] threshold = param.split("-"); %>
<wc:sanitize><%= threshold[1] %></wc:sanitize>
<input type="text" size="3" name="rate<%= i %>" title="<wc:sanitize><%= threshold[0] + "-" + threshold[1] %></wc:sanitize>" value="<%= threshold[2] %>">%
<input type="checkbox" id="use<%= i %>_<%= j %>" <%= "true".equals(threshold[3]) ? "checked" : "" %>>
</logic:iterate></td></tr>
</logic:iterate>
</table>
<input type="submit" value="Save">
</form>
</logic:present>
</body></html>
