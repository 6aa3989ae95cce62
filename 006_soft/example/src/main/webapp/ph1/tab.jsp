<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/ph1" prefix="p" %>
<%@ taglib uri="/ph1-example" prefix="x" %>
<html>
<head><title>Tabs</title><p:Common/></head>
<p:Body>
<x:TabLayout id="hostTabs" urlBase="/chic" focusedTabId="general">
  <p:TabGroup>
    <p:Tab id="general" text="General" tip="General settings"/>
    <p:Tab id="network" text="Network" tip="Network settings"/>
  </p:TabGroup>
  <p:TabContent relatedTabId="general">Host name: alpha</p:TabContent>
  <p:TabContent relatedTabId="network">Address: 10.0.0.1</p:TabContent>
</x:TabLayout>
</p:Body>
</html>
