<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.bean.graph.*" %>
<%@ page import="jp.co.elbelio.soft.sed.common.component.look.graph.*" %>
<%@ taglib uri="/sed" prefix="w" %>
<html>
<head><title>Graphs</title><w:Common/></head>
<w:Body>
<script>
function picked(id) { document.getElementById("state").innerHTML += "Picked " + id + ";"; }
</script>
<p id="state"></p>
<%
    String legend = request.getParameter("legend");
    GraphFrame frame = new GraphFrame();
    frame.addAxisCaptionX(0, "0h");
    frame.addAxisCaptionX(12, "12h");
    frame.addAxisCaptionY(0, "0%");
    frame.addAxisCaptionY(100, "100%");
    LineGraphData cpu = new LineGraphData();
    cpu.setColor("#ff0000");
    cpu.setLegendTitle(legend != null ? legend : "CPU");
    cpu.addDataPoint(0, 20);
    cpu.addDataPoint(12, 75);
    LineGraph line = new LineGraph();
    line.setGraphFrame(frame);
    line.addGraphData(cpu);
    StackedBarGraphData used = new StackedBarGraphData();
    used.setColor("#0000ff");
    used.setLegendTitle(legend != null ? legend : "Used");
    used.addDataPoint(0, 40);
    used.addDataPoint(12, 60);
    StackedBarGraph bars = new StackedBarGraph();
    bars.setGraphFrame(frame);
    bars.addGraphData(used);
    PieGraphData free = new PieGraphData();
    free.setColor("#00ff00");
    free.setLegendTitle(legend != null ? legend : "Free");
    free.setValue(30);
    PieGraph pie = new PieGraph();
    pie.addGraphData(free);
%>
<w:LineGraph id="cpuGraph" width="300" height="200" title="CPU load" axisTitleX="Time" axisTitleY="Load" graphData="<%= line %>" look="<%= new LineGraphLook() %>"/>
<w:StackedBarGraph id="diskGraph" width="300" height="200" title="Disk" axisTitleX="Time" axisTitleY="Use" graphData="<%= bars %>" look="<%= new StackedBarGraphLook() %>"/>
<w:PieGraph id="memGraph" width="200" height="200" title="Memory" legend="false" clickHandler="picked" graphData="<%= pie %>" look="<%= new PieGraphLook() %>"/>
</w:Body>
</html>
