<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/sed" prefix="w" %>
<%@ taglib uri="/sed-example" prefix="x" %>
<html>
<head><title>Tabs</title><w:Common/></head>
<w:Body>
<x:TabLayout id="hostTabs" focusedTabId="general">
  <w:TabGroup>
    <w:Tab id="general" text="General" tip="General settings"/>
    <w:Tab id="network" text="Network" tip="Network settings"/>
  </w:TabGroup>
  <w:TabContent relatedTabId="general">Host name: alpha</w:TabContent>
  <w:TabContent relatedTabId="network">Address: 10.0.0.1</w:TabContent>
</x:TabLayout>
</w:Body>
</html>
