/*
 * ChicFunctions.js: the client side of the ph1 tag library.
 *
 * The page loads it from <commonUrlBase>jscripts/ (the jar serves it under META-INF/resources/chic/,
 * so an application whose commonUrlBase is <context path>/chic/ needs no copy of its own). The
 * scripts the tags write create one controller ("UIC") per component, register it with
 * _chicVars.uicManager under its number, and route the elements' events to it through
 * _chicVars.eh. A table's state travels in its hidden field as the XML that
 * jp.co.Elbelio.soft.j2ee.commongui.ph1.common.bean.Serializer reads; the table controller edits
 * that XML and posts the form that holds the field, so the next page renders the new state.
 */

/* ---------------------------------------------------------------- frame */

function ChicVars() {
    this.uicManager = null;
    this.eh = null;
    this.tmp = null;
    this.optimizedKeyEvent = false;
}

function ChicUICManager() {
    this.uics = new Object();
}
ChicUICManager.prototype.registUIController = function(uic) {
    this.uics[String(uic.id)] = uic;
};
ChicUICManager.prototype.getUIController = function(id) {
    return this.uics[String(id)];
};

/* Each handleOnXxx(id, ...) calls handleOnXxx(...) of the controller registered under id and
   returns its answer; a controller without that handler leaves the browser's default. */
function ChicEventHandler(uicManager) {
    this.uicManager = uicManager;
}
(function() {
    var names = ["Click", "Change", "KeyDown", "KeyUp", "Load", "MouseDown", "MouseOut", "MouseOver",
        "MouseUp", "Resize", "Scroll", "Unload"];
    for (var i = 0; i < names.length; i++) {
        (function(method) {
            ChicEventHandler.prototype[method] = function(id) {
                var uic = this.uicManager.getUIController(id);
                if (uic == null || typeof uic[method] != "function") {
                    return true;
                }
                var args = new Array();
                for (var j = 1; j < arguments.length; j++) {
                    args.push(arguments[j]);
                }
                var ret = uic[method].apply(uic, args);
                return ret === undefined ? true : ret;
            };
        })("handleOn" + names[i]);
    }
})();

/* ---------------------------------------------------------------- helpers */

function chicIsTrue(value) {
    return value === true || value == "true";
}

/* Calls the page's handler named by a script expression (a function name or an object's method)
   with the given values. */
function chicCall(handler, args) {
    if (handler == null || handler == "") {
        return true;
    }
    var dot = handler.lastIndexOf(".");
    var owner = dot < 0 ? window : eval(handler.substring(0, dot));
    var f = dot < 0 ? eval(handler) : owner[handler.substring(dot + 1)];
    return f.apply(owner, args || []);
}

/* Calls a handler with arguments that are script source, as the action buttons pass them. */
function chicCallSource(handler, sources) {
    return eval(handler + "(" + (sources ? sources.join(",") : "") + ")");
}

function chicFormOf(element) {
    for (var e = element; e != null; e = e.parentNode) {
        if (e.tagName != null && e.tagName.toUpperCase() == "FORM") {
            return e;
        }
    }
    return document.forms.length > 0 ? document.forms[0] : null;
}

/* Posts the form around element (or the page's first form; a new one when the page has none,
   which takes element in when it is a hidden field, such as a table's state) with name=value
   added, to url and target when given for this post only. */
function chicPost(element, name, value, url, target) {
    var form = chicFormOf(element);
    if (form == null) {
        form = document.createElement("form");
        form.action = location.href;
        document.body.appendChild(form);
        if (element != null && element.type == "hidden") {
            form.appendChild(element);
        }
    }
    if (name != null) {
        var field = form.elements[name];
        if (field == null || field.tagName == null) {
            field = document.createElement("input");
            field.type = "hidden";
            field.name = name;
            form.appendChild(field);
        }
        field.value = value == null ? "" : value;
    }
    form.method = "post";
    var action = form.action, formTarget = form.target;
    if (url != null) {
        form.action = url;
    }
    if (target != null) {
        form.target = target;
    }
    form.submit();
    form.action = action;
    form.target = formTarget;
    return false;
}

function chicOpen(url, target) {
    if (target != null && target != "" && target != "_self") {
        window.open(url, target);
    } else {
        location.href = url;
    }
    return false;
}

/* What links, menu items, crumbs and buttons do when clicked: the click handler first (false
   stops), then a post when a post name is given, else the URL. */
function chicFollow(element, postName, postValue, url, target, clickHandler, args) {
    if (clickHandler != null && chicCall(clickHandler, args) === false) {
        return false;
    }
    if (postName != null) {
        return chicPost(element, postName, postValue, url, target);
    }
    if (url != null) {
        return chicOpen(url, target);
    }
    return false;
}

function chicShow(element, shown) {
    if (element != null) {
        element.style.display = shown ? "" : "none";
    }
}

function chicShown(element) {
    return element != null && element.style.display != "none";
}

function chicChildren(element, tagName) {
    var list = new Array();
    for (var c = element.firstChild; c != null; c = c.nextSibling) {
        if (c.nodeType == 1 && (tagName == null || c.tagName.toUpperCase() == tagName)) {
            list.push(c);
        }
    }
    return list;
}

function chicSetClass(element, className) {
    if (element != null && className != null && className != "null") {
        element.className = className;
    }
}

/* Swaps a toggle icon between the picture and text for "open now" and for "closed now". */
function chicSetIcon(img, src, text) {
    if (img != null) {
        img.src = src;
        img.alt = text;
        img.title = text;
    }
}

/* ---------------------------------------------------------------- serialized state */

/* Reads Serializer's XML (<O c>, <P n t v>, <A l c><AO x><O/></AO></A>) into plain objects; the
   class code of each object and array is kept as _c. */
function chicReadXml(xml) {
    var doc = new DOMParser().parseFromString(xml, "text/xml");
    return chicReadObject(doc.documentElement);
}

function chicReadObject(o) {
    var c = o.getAttribute("c");
    if (c == null || c == "") {
        return null;
    }
    if (c == "s") {
        return o.getAttribute("s");
    }
    if (c == "i") {
        return parseInt(o.getAttribute("i"), 10);
    }
    var obj = {_c: c};
    var props = chicChildren(o, "P");
    for (var i = 0; i < props.length; i++) {
        var p = props[i];
        var t = p.getAttribute("t");
        var v = p.getAttribute("v");
        var value = null;
        if (t == "s") {
            value = v;
        } else if (t == "i") {
            value = parseInt(v, 10);
        } else if (t == "b") {
            value = v == "true";
        } else if (t == "o") {
            value = chicReadObject(chicChildren(p, "O")[0]);
        } else if (t == "a") {
            var a = chicChildren(p, "A")[0];
            var items = chicChildren(a, "AO");
            value = new Array();
            value._c = a.getAttribute("c");
            for (var j = 0; j < items.length; j++) {
                value[parseInt(items[j].getAttribute("x"), 10)] = chicReadObject(chicChildren(items[j], "O")[0]);
            }
        }
        obj[p.getAttribute("n")] = value;
    }
    return obj;
}

function chicXmlAttr(name, value) {
    return " " + name + "=\"" + String(value).replace(/&/g, "&amp;").replace(/"/g, "&quot;")
        .replace(/'/g, "&#39;").replace(/</g, "&lt;").replace(/>/g, "&gt;")
        .replace(/[\t\n\r]/g, function (c) { return "&#" + c.charCodeAt(0) + ";"; }) + "\"";
}

function chicWriteObject(obj) {
    if (obj == null) {
        return "<O/>";
    }
    if (typeof obj == "string") {
        return "<O" + chicXmlAttr("c", "s") + chicXmlAttr("s", obj) + "/>";
    }
    if (typeof obj == "number") {
        return "<O" + chicXmlAttr("c", "i") + chicXmlAttr("i", obj) + "/>";
    }
    var xml = "<O" + chicXmlAttr("c", obj._c) + ">";
    for (var name in obj) {
        if (name == "_c" || typeof obj[name] == "function") {
            continue;
        }
        var value = obj[name];
        xml += "<P" + chicXmlAttr("n", name);
        if (value == null) {
            xml += chicXmlAttr("t", "u") + "/>";
        } else if (typeof value == "string") {
            xml += chicXmlAttr("t", "s") + chicXmlAttr("v", value) + "/>";
        } else if (typeof value == "number") {
            xml += chicXmlAttr("t", "i") + chicXmlAttr("v", value) + "/>";
        } else if (typeof value == "boolean") {
            xml += chicXmlAttr("t", "b") + chicXmlAttr("v", value) + "/>";
        } else if (Array.isArray(value)) {
            var c = value._c ? value._c : value.length == 0 ? null : typeof value[0] == "string" ? "s"
                : typeof value[0] == "number" ? "i" : value[0]._c;
            xml += chicXmlAttr("t", "a") + "><A" + chicXmlAttr("l", value.length)
                + (c == null ? "" : chicXmlAttr("c", c)) + ">";
            for (var i = 0; i < value.length; i++) {
                xml += "<AO" + chicXmlAttr("x", i) + ">" + chicWriteObject(value[i]) + "</AO>";
            }
            xml += "</A></P>";
        } else {
            xml += chicXmlAttr("t", "o") + ">" + chicWriteObject(value) + "</P>";
        }
    }
    return xml + "</O>";
}

/* ---------------------------------------------------------------- window and body */

function ChicWindowUIC(id, resizeHandler) {
    this.id = id;
    this.resizeHandler = resizeHandler;
}
ChicWindowUIC.prototype.handleOnResize = function() {
    if (this.resizeHandler != null) {
        eval(this.resizeHandler);
    }
};

/* The body passes load and unload on to the controllers registered with it. */
function ChicBodyUIC(id) {
    this.id = id;
    this.children = new Array();
}
ChicBodyUIC.prototype.registUIController = function(uic) {
    this.children.push(uic);
};
ChicBodyUIC.prototype.handleOnLoad = function() {
    for (var i = 0; i < this.children.length; i++) {
        if (typeof this.children[i].handleOnLoad == "function") {
            this.children[i].handleOnLoad();
        }
    }
};
ChicBodyUIC.prototype.handleOnUnload = function() {
    for (var i = 0; i < this.children.length; i++) {
        if (typeof this.children[i].handleOnUnload == "function") {
            this.children[i].handleOnUnload();
        }
    }
};

/* ---------------------------------------------------------------- buttons and links */

/* params are script source, handed to the click handler as its arguments. */
function ChicActionButtonUIC(id, elementId, name, urlBase, postName, postValue, url, target,
        clickHandler, params, disabled, hidden, isIMG) {
    this.id = id;
    this.elementId = elementId;
    this.postName = postName;
    this.postValue = postValue;
    this.url = url;
    this.target = target;
    this.clickHandler = clickHandler;
    this.params = params;
    this.disabled = chicIsTrue(disabled);
}
ChicActionButtonUIC.prototype.handleOnClick = function() {
    if (this.disabled) {
        return false;
    }
    if (this.clickHandler != null && chicCallSource(this.clickHandler, this.params) === false) {
        return false;
    }
    return chicFollow(document.getElementById(this.elementId), this.postName, this.postValue,
        this.url, this.target, null);
};

function ChicLinkUIC(id, elementId, postName, postValue, url, target, clickHandler, clickHandlerParam) {
    this.id = id;
    this.postName = postName;
    this.postValue = postValue;
    this.url = url;
    this.target = target;
    this.clickHandler = clickHandler;
    this.clickHandlerParam = clickHandlerParam;
}
ChicLinkUIC.prototype.handleOnClick = function(anchor) {
    return chicFollow(anchor, this.postName, this.postValue, this.url, this.target,
        this.clickHandler, [this.clickHandlerParam]);
};

function ChicImageLinkUIC(id, elementId, postName, postValue, url, target, clickHandler, clickHandlerParam) {
    ChicLinkUIC.call(this, id, elementId, postName, postValue, url, target, clickHandler, clickHandlerParam);
}
ChicImageLinkUIC.prototype.handleOnClick = ChicLinkUIC.prototype.handleOnClick;

/* sendType: 0 post, 1 get (the anchor's own href), 2 nothing. */
function ChicCrumbTrailUIC(id, key, keys, postName, postValue, url, target, sendType, clickHandler) {
    this.id = id;
    this.key = key;
    this.keys = keys;
    this.postName = postName;
    this.postValue = postValue;
    this.url = url;
    this.target = target;
    this.sendType = sendType;
    this.clickHandler = clickHandler;
}
ChicCrumbTrailUIC.prototype.handleOnClick = function(anchor) {
    if (this.clickHandler != null && chicCall(this.clickHandler, [this.key, this.keys]) === false) {
        return false;
    }
    if (this.sendType == 0) {
        return chicPost(anchor, this.postName, this.postValue, this.url, this.target);
    }
    return this.sendType == 1;
};

/* ---------------------------------------------------------------- menus */

function ChicMenuUIC(id, handlerName, menuId, win, urlBase) {
    this.id = id;
    this.menuId = menuId;
}
ChicMenuUIC.prototype.handleOnClick = function(anchor) {
    var items = document.getElementById(this.menuId + "Item");
    var open = items.style.visibility != "visible";
    ChicMenuUIC.closeAll();
    items.style.visibility = open ? "visible" : "hidden";
    return false;
};
ChicMenuUIC.closeAll = function() {
    var uics = _chicVars.uicManager.uics;
    for (var id in uics) {
        if (uics[id] instanceof ChicMenuUIC) {
            document.getElementById(uics[id].menuId + "Item").style.visibility = "hidden";
        }
    }
};

/* The onclick passes the item's values again after its id; sendType 0 posts the hidden field
   written in the item, 1 lets the anchor follow its href, 2 sends nothing. */
function ChicMenuItemUIC(id, itemId, postName, postValue, url, target, clickHandler, hidden, sendType) {
    this.id = id;
}
ChicMenuItemUIC.prototype.handleOnClick = function(itemId, postName, postValue, url, target,
        clickHandler, hidden, sendType) {
    ChicMenuUIC.closeAll();
    if (clickHandler != null && chicCall(clickHandler, [itemId]) === false) {
        return false;
    }
    if (sendType == 0) {
        return chicPost(document.getElementById(itemId), postName, postValue, url, target);
    }
    return sendType == 1;
};

/* ---------------------------------------------------------------- explorer */

function ChicExplorerUIC(id, elementId, closeImage, openImage, defaultItemId, toClose, toOpen) {
    this.id = id;
    this.elementId = elementId;
    this.closeImage = closeImage;
    this.openImage = openImage;
    this.toClose = toClose;
    this.toOpen = toOpen;
    this.menus = new Array();
}
ChicExplorerUIC.prototype.addExplorerMenuUIC = function(menu) {
    this.menus.push(menu);
};
/* The icon opens or closes the explorer's body, the second part of its element. */
ChicExplorerUIC.prototype.handleOnClick = function(event) {
    var root = document.getElementById(this.elementId);
    var content = chicChildren(root, "DIV")[0];
    var open = !chicShown(content);
    chicShow(content, open);
    chicSetIcon(root.getElementsByTagName("IMG")[0], open ? this.closeImage : this.openImage,
        open ? this.toClose : this.toOpen);
    return false;
};

function ChicExplorerMenuUIC(id, menuId, textStyle, selectedItemId, openStyle, closeStyle,
        itemSelStyle, itemStyle, closeImage, openImage, toClose, toOpen) {
    this.id = id;
    this.menuId = menuId;
    this.itemSelStyle = itemSelStyle;
    this.itemStyle = itemStyle;
    this.openStyle = openStyle;
    this.closeStyle = closeStyle;
    this.closeImage = closeImage;
    this.openImage = openImage;
    this.toClose = toClose;
    this.toOpen = toOpen;
    this.items = new Object();
}
ChicExplorerMenuUIC.prototype.addMenuItem = function(itemId, postName, postValue, url, target, clickHandler) {
    this.items[itemId] = {postName: postName, postValue: postValue, url: url, target: target,
        clickHandler: clickHandler};
};
/* The icon or the menu's title opens and closes the item list; an item is marked and followed. */
ChicExplorerMenuUIC.prototype.handleOnClick = function(event) {
    var root = document.getElementById(this.menuId);
    if (event.itemId == null) {
        var content = chicChildren(root, "DIV")[0];
        var open = !chicShown(content);
        chicShow(content, open);
        chicSetClass(chicChildren(root, "TABLE")[0], open ? this.openStyle : this.closeStyle);
        chicSetIcon(root.getElementsByTagName("IMG")[0], open ? this.closeImage : this.openImage,
            open ? this.toClose : this.toOpen);
        return false;
    }
    var item = this.items[event.itemId];
    var entries = root.getElementsByTagName("LI");
    var ids = new Array();
    for (var key in this.items) {
        ids.push(key);
    }
    for (var i = 0; i < entries.length; i++) {
        chicSetClass(entries[i], ids[i] == event.itemId ? this.itemSelStyle : this.itemStyle);
    }
    return chicFollow(root, item.postName, item.postValue, item.url, item.target, item.clickHandler,
        [event.itemId]);
};

function ChicNonExpandableExplorerMenuUIC(id, menuId, textStyle, selectedItemId, itemId, postName,
        postValue, url, target, clickHandler, blankImage) {
    this.id = id;
    this.menuId = menuId;
    this.itemId = itemId;
    this.postName = postName;
    this.postValue = postValue;
    this.url = url;
    this.target = target;
    this.clickHandler = clickHandler;
}
ChicNonExpandableExplorerMenuUIC.prototype.handleOnClick = function(event) {
    return chicFollow(document.getElementById(this.menuId), this.postName, this.postValue, this.url,
        this.target, this.clickHandler, [this.itemId]);
};

/* ---------------------------------------------------------------- dashboard, property table */

/* The first image and text are shown while the area is open, the second while it is closed. */
function ChicDashboardUIC(id, openImage, closeImage, openAlt, closeAlt, elementId) {
    this.id = id;
    this.openImage = openImage;
    this.closeImage = closeImage;
    this.openAlt = openAlt;
    this.closeAlt = closeAlt;
    this.elementId = elementId;
}
ChicDashboardUIC.prototype.handleOnClick = function() {
    var root = document.getElementById(this.elementId);
    var content = chicChildren(root, "DIV")[0];
    var open = !chicShown(content);
    content.style.display = open ? "block" : "none";
    chicSetIcon(root.getElementsByTagName("IMG")[0], open ? this.openImage : this.closeImage,
        open ? this.openAlt : this.closeAlt);
    return false;
};

/* One launch menu: GO calls the click handler with the menu's name, then opens its URL. */
function ChicLaunchMenusUIC(id, name, launchUrl, target, clickHandler, indicatorUrl, elementId) {
    this.id = id;
    this.name = name;
    this.launchUrl = launchUrl;
    this.target = target;
    this.clickHandler = clickHandler;
    this.indicatorUrl = indicatorUrl;
    this.elementId = elementId;
}
ChicLaunchMenusUIC.prototype.handleOnLoad = function() {
    var indicator = document.getElementById(this.elementId);
    if (indicator != null && this.indicatorUrl != "") {
        indicator.src = this.indicatorUrl;
    }
};
ChicLaunchMenusUIC.prototype.handleOnClick = function() {
    return chicFollow(null, null, null, this.launchUrl == "" ? null : this.launchUrl, this.target,
        this.clickHandler == "" ? null : this.clickHandler, [this.name]);
};

function ChicPTableUIC(id, openImage, closeImage, openAlt, closeAlt, tableId, imageId, disabled) {
    ChicDashboardUIC.call(this, id, openImage, closeImage, openAlt, closeAlt, tableId);
    this.imageId = imageId;
    this.disabled = disabled;
}
ChicPTableUIC.prototype.handleOnClick = function() {
    if (!this.disabled) {
        var table = document.getElementById(this.elementId);
        var open = !chicShown(table);
        chicShow(table, open);
        chicSetIcon(document.getElementById(this.imageId), open ? this.openImage : this.closeImage,
            open ? this.openAlt : this.closeAlt);
    }
    return false;
};

/* ---------------------------------------------------------------- tabs */

function ChicTabGroupUIC(id, focusedTabId, clickHandler, tableId) {
    this.id = id;
    this.focusedTabId = focusedTabId;
    this.clickHandler = clickHandler;
    this.tableId = tableId;
    this.tabs = new Array();
    this.contents = new Array();
    this.focusClassNames = new Array(null, null, null);
    this.unFocusClassNames = new Array(null, null, null);
}
ChicTabGroupUIC.prototype.setFocusLeftClassName = function(name) { this.focusClassNames[0] = name; };
ChicTabGroupUIC.prototype.setFocusMiddleClassName = function(name) { this.focusClassNames[1] = name; };
ChicTabGroupUIC.prototype.setFocusRightClassName = function(name) { this.focusClassNames[2] = name; };
ChicTabGroupUIC.prototype.setUnFocusLeftClassName = function(name) { this.unFocusClassNames[0] = name; };
ChicTabGroupUIC.prototype.setUnFocusMiddleClassName = function(name) { this.unFocusClassNames[1] = name; };
ChicTabGroupUIC.prototype.setUnFocusRightClassName = function(name) { this.unFocusClassNames[2] = name; };
ChicTabGroupUIC.prototype.addTab = function(tab) {
    this.tabs.push(tab);
};
ChicTabGroupUIC.prototype.addTabContent = function(content) {
    this.contents.push(content);
};
ChicTabGroupUIC.prototype.handleOnLoad = function() {
    var tabId = this.focusedTabId;
    if (tabId == "" && this.tabs.length > 0) {
        tabId = this.tabs[0].tabId;
    }
    this.focus(tabId);
};
/* A tab's link passes the tab controller's number. */
ChicTabGroupUIC.prototype.handleOnClick = function(tabUicId) {
    for (var i = 0; i < this.tabs.length; i++) {
        if (this.tabs[i].id == tabUicId) {
            this.focus(this.tabs[i].tabId);
            if (this.clickHandler != "") {
                chicCall(this.clickHandler, [this.tabs[i].tabId]);
            }
        }
    }
    return false;
};
/* Shows the tab's content and its title as text, the others' titles as links; the hidden
   field of the group, when it has one, carries the focused tab's id. */
ChicTabGroupUIC.prototype.focus = function(tabId) {
    this.focusedTabId = tabId;
    for (var i = 0; i < this.tabs.length; i++) {
        var focused = this.tabs[i].tabId == tabId;
        var parts = chicChildren(document.getElementById(this.tabs[i].elementId), "DIV");
        for (var j = 0; j < parts.length && j < 3; j++) {
            chicSetClass(parts[j], focused ? this.focusClassNames[j] : this.unFocusClassNames[j]);
        }
        chicShow(parts[1].getElementsByTagName("EM")[0], focused);
        parts[1].getElementsByTagName("A")[0].style.display = focused ? "none" : "inline";
    }
    for (var k = 0; k < this.contents.length; k++) {
        chicShow(document.getElementById(this.contents[k].elementId), this.contents[k].tabId == tabId);
    }
    var fields = document.getElementById(this.tableId).getElementsByTagName("INPUT");
    for (var f = 0; f < fields.length; f++) {
        if (fields[f].type == "hidden") {
            fields[f].value = tabId;
        }
    }
};

function ChicTabUIC(id, tabId, elementId) {
    this.id = id;
    this.tabId = tabId;
    this.elementId = elementId;
}

function ChicTabContentUIC(id, tabId, elementId) {
    this.id = id;
    this.tabId = tabId;
    this.elementId = elementId;
}

/* ---------------------------------------------------------------- table */

/* The default comparator of client sorting. */
function chicStringComparater(a, b) {
    return a < b ? -1 : a > b ? 1 : 0;
}

/* Classes, icons and tips by row, cell and header state. */
function ChicTableView(idSeed, map) {
    this.idSeed = idSeed;
    this.map = map;
}
ChicTableView.prototype.get = function(key) {
    return this.map[key];
};

/* Sort states of SortCondition: 2 ascending, 3 descending. */
var CHIC_ASCEND = 2;
var CHIC_DESCEND = 3;

function ChicTableUIC(id, tableId, hiddenId, sortAt, filteringAt, lockColspan) {
    this.id = id;
    this.tableId = tableId;
    this.hiddenId = hiddenId;
    this.sortAt = sortAt;
    this.filteringAt = filteringAt;
    this.lockColspan = lockColspan;
    this.rowItems = null;
    this.view = null;
    this.filterButtons = null;
    this.labelItems = new Array();
    this.slots = new Array();
    this.slotIndex = 0;
    this.rows = new Array();
    var hidden = document.getElementById(hiddenId);
    this.context = hidden != null ? chicReadXml(hidden.value) : {_c: "1"};
}
ChicTableUIC.prototype.fw_setTableRowItemsUIC = function(uic) { this.rowItems = uic; };
ChicTableUIC.prototype.fw_setChicTableView = function(view) { this.view = view; };
ChicTableUIC.prototype.fw_setFilterButtonsUIC = function(uic) { this.filterButtons = uic; };
ChicTableUIC.prototype.fw_setSortAt = function(sortAt) { this.sortAt = sortAt; };
ChicTableUIC.prototype.fw_setFilteringAt = function(filteringAt) { this.filteringAt = filteringAt; };
ChicTableUIC.prototype.fw_setLockColspan = function(colspan) { this.lockColspan = colspan; };
/* The fourth scroll area holds the rows and starts hidden; it is shown with its size. */
ChicTableUIC.prototype.fw_setHeight = function(height) {
    var area = chicChildren(document.getElementById(this.tableId), "DIV")[3];
    if (height != null) {
        area.style.height = height;
        area.style.overflow = "auto";
    }
    chicShow(area, true);
};
ChicTableUIC.prototype.fw_setWidth = function(width) {
    if (width != null) {
        chicChildren(document.getElementById(this.tableId), "DIV")[3].style.width = width;
    }
};
/* The header and the rows scroll with the content area. */
ChicTableUIC.prototype.handleOnScroll = function() {
    var areas = chicChildren(document.getElementById(this.tableId), "DIV");
    areas[1].scrollLeft = areas[3].scrollLeft;
    areas[2].scrollTop = areas[3].scrollTop;
};
/* Columns are numbered as the writer numbers them: each header row fills the free slots from the
   left, and a grouping header item skips the columns it spans. */
ChicTableUIC.prototype.startHeader = function() {
    this.slotIndex = 0;
};
ChicTableUIC.prototype.skipLabel = function(colspan) {
    if (colspan != null) {
        this.slotIndex += colspan;
    }
};
ChicTableUIC.prototype.addLabel = function(columnId, comparator) {
    while (this.slots[this.slotIndex] != null) {
        this.slotIndex++;
    }
    this.slots[this.slotIndex] = {columnId: columnId, comparator: comparator};
    this.slotIndex++;
};
ChicTableUIC.prototype.startRow = function() {
    this.rows.push({trId: this.tableId + this.rows.length + ".tr", cells: new Array()});
};
ChicTableUIC.prototype.addCell = function(value) {
    this.rows[this.rows.length - 1].cells.push(value);
};
ChicTableUIC.prototype.fw_save = function() {
    var hidden = document.getElementById(this.hiddenId);
    if (hidden != null) {
        hidden.value = chicWriteObject(this.context);
    }
};
/* Posts the form that holds the table's state. */
ChicTableUIC.prototype.fw_submit = function() {
    this.fw_save();
    return chicPost(document.getElementById(this.hiddenId) || document.getElementById(this.tableId),
        null, null, null, null);
};
ChicTableUIC.prototype.fw_firstPage = function() {
    var paging = this.context.pageCondition;
    if (paging != null) {
        paging.startIndex = 1;
        paging.calculatedStartIndex = -1;
    }
};
/* A label click sorts by its column, ascending first and then the other way: the server sorts
   the next page, client sorting reorders the rows here. */
ChicTableUIC.prototype.fw_sort = function(columnId) {
    var sort = this.context.sortCondition;
    if (sort == null) {
        sort = this.context.sortCondition = {_c: "2", columnId: null, sortState: 0};
    }
    sort.sortState = sort.columnId == columnId && sort.sortState == CHIC_ASCEND ? CHIC_DESCEND : CHIC_ASCEND;
    sort.columnId = columnId;
    if (this.sortAt != "client") {
        this.fw_firstPage();
        return this.fw_submit();
    }
    var column = 0;
    while (this.slots[column] == null || this.slots[column].columnId != columnId) {
        column++;
    }
    var comparator = eval(this.slots[column].comparator);
    var sign = sort.sortState == CHIC_DESCEND ? -1 : 1;
    var rows = this.rows.slice(0);
    rows.sort(function(a, b) { return sign * comparator(a.cells[column], b.cells[column]); });
    var tbody = document.getElementById(this.tableId + ".tbody");
    for (var i = 0; i < rows.length; i++) {
        var tr = document.getElementById(rows[i].trId);
        tbody.appendChild(tr);
        var tds = chicChildren(tr, "TD");
        for (var j = 0; j < tds.length; j++) {
            var sorted = tds[j].id == rows[i].trId.replace(/\.tr$/, "." + column + ".td");
            if (tds[j].id != "") {
                chicSetClass(tds[j], this.view.get(sorted ? "TD_SORTED_UNMARKED" : "TD_UNSORTED_UNMARKED"));
            }
        }
    }
    for (var k = 0; k < this.labelItems.length; k++) {
        this.labelItems[k].fw_showSort(sort);
    }
    this.fw_save();
    return false;
};

/* Row selection: the checked rows' keys go to CheckCondition.clickedRowKeys; after "select all"
   (normalType false) the keys list the rows taken out of the selection. */
function ChicTableRowItemsUIC(id, table) {
    this.id = id;
    this.table = table;
    this.rows = new Array();
    this.selectAllId = null;
    this.clickHandler = null;
}
ChicTableRowItemsUIC.prototype.fw_check = function() {
    var context = this.table.context;
    if (context.checkCondition == null) {
        context.checkCondition = {_c: "4", clickedRowKeys: null, nonActivatedRowKeys: null,
            selectedAll: false, isSelectAll: false, normalType: true};
    }
    return context.checkCondition;
};
ChicTableRowItemsUIC.prototype.fw_isChecked = function(key) {
    var check = this.fw_check();
    var keys = check.clickedRowKeys || [];
    for (var i = 0; i < keys.length; i++) {
        if (keys[i] == key) {
            return check.normalType;
        }
    }
    return !check.normalType;
};
ChicTableRowItemsUIC.prototype.fw_setSelectAllCheckBoxId = function(id) {
    this.selectAllId = id;
    document.getElementById(id).checked = this.fw_check().selectedAll;
};
ChicTableRowItemsUIC.prototype.fw_setClickHandler = function(handler) {
    this.clickHandler = handler;
};
ChicTableRowItemsUIC.prototype.fw_addRowWithCheckBox = function(key, checkBoxId) {
    var row = {key: key, checkBoxId: checkBoxId, index: this.rows.length};
    this.rows.push(row);
    document.getElementById(checkBoxId).checked = this.fw_isChecked(key);
    this.fw_mark(row);
};
ChicTableRowItemsUIC.prototype.fw_mark = function(row) {
    var tr = document.getElementById(row.checkBoxId.replace(/\.cx$/, ".tr"));
    var checked = document.getElementById(row.checkBoxId).checked;
    var odd = tr.id.match(/(\d+)\.tr$/)[1] % 2 == 0;
    chicSetClass(tr, this.table.view.get("TR_" + (odd ? "ODD" : "EVEN") + (checked ? "_SELECTED" : "_UNSELECTED")));
};
ChicTableRowItemsUIC.prototype.handleOnClick = function(info) {
    var check = this.fw_check();
    var checked = info.INPUTTAG_OBJ.checked;
    if (info.IS_SELECT_ALL) {
        check.selectedAll = checked;
        check.isSelectAll = checked;
        check.normalType = !checked;
        check.clickedRowKeys = null;
        for (var i = 0; i < this.rows.length; i++) {
            document.getElementById(this.rows[i].checkBoxId).checked = checked;
            this.fw_mark(this.rows[i]);
        }
    } else {
        for (var j = 0; j < this.rows.length; j++) {
            var row = this.rows[j];
            if (row.checkBoxId == info.INPUTTAG_OBJ.id) {
                var keys = new Array();
                var old = check.clickedRowKeys || [];
                for (var k = 0; k < old.length; k++) {
                    if (old[k] != row.key) {
                        keys.push(old[k]);
                    }
                }
                if (checked == check.normalType) {
                    keys.push(row.key);
                }
                check.clickedRowKeys = keys.length == 0 ? null : keys;
                this.fw_mark(row);
            }
        }
    }
    this.table.fw_save();
    if (this.clickHandler != null) {
        chicCall(this.clickHandler, [info]);
    }
    return true;
};

/* classes: normal, sorted, mouse over, mouse down. */
function ChicLabelItemUIC(id, table, thId, classes, columnId) {
    this.id = id;
    this.table = table;
    this.thId = thId;
    this.classes = classes;
    this.columnId = columnId;
    table.labelItems.push(this);
}
ChicLabelItemUIC.prototype.fw_isSorted = function() {
    var sort = this.table.context.sortCondition;
    return sort != null && sort.columnId == this.columnId;
};
ChicLabelItemUIC.prototype.fw_showSort = function(sort) {
    var th = document.getElementById(this.thId);
    var sorted = this.fw_isSorted();
    chicSetClass(th, this.classes[sorted ? 1 : 0]);
    var images = th.getElementsByTagName("IMG");
    var img = images[images.length - 1];
    /* A right-aligned or centered title keeps a blank before its text while unsorted, where the
       mark after the text is hidden (right) or narrowed to 8 (centered). */
    var align = th.getElementsByTagName("DIV")[0].getAttribute("align");
    if (align == "right" || align == "center") {
        chicShow(images[images.length - 2].parentNode, !sorted);
        chicShow(img.parentNode, sorted || align == "center");
        img.width = sorted || align == "right" ? 16 : 8;
    }
    var view = this.table.view;
    var tip = !sorted ? "" : view.get(sort.sortState == CHIC_DESCEND ? "TIP_DESCEND" : "TIP_ASCEND");
    img.alt = tip;
    img.title = tip;
    var src = view.get(!sorted ? "IMAGE_NOSORT" : sort.sortState == CHIC_DESCEND ? "IMAGE_DESCEND" : "IMAGE_ASCEND");
    if (src != null) {
        img.src = src;
    }
};
ChicLabelItemUIC.prototype.handleOnMouseOver = function() {
    chicSetClass(document.getElementById(this.thId), this.classes[2]);
};
ChicLabelItemUIC.prototype.handleOnMouseOut = function() {
    chicSetClass(document.getElementById(this.thId), this.classes[this.fw_isSorted() ? 1 : 0]);
};
ChicLabelItemUIC.prototype.handleOnMouseDown = function() {
    chicSetClass(document.getElementById(this.thId), this.classes[3]);
};
ChicLabelItemUIC.prototype.handleOnClick = function() {
    return this.table.fw_sort(this.columnId);
};

/* An inline action acts on its row: the row's key goes to the table state's uiData. */
function ChicInlineActionUIC(id, postName, postValue, url, target, clickHandler, tableId, trId) {
    this.id = id;
    this.postName = postName;
    this.postValue = postValue;
    this.url = url;
    this.target = target;
    this.clickHandler = clickHandler;
    this.tableId = tableId;
    this.trId = trId;
}
ChicInlineActionUIC.prototype.handleOnClick = function(element) {
    var table = chicTableOf(this.tableId);
    var key = null;
    for (var i = 0; table != null && table.rowItems != null && i < table.rowItems.rows.length; i++) {
        if (table.rowItems.rows[i].checkBoxId.replace(/\.cx$/, ".tr") == this.trId) {
            key = table.rowItems.rows[i].key;
        }
    }
    if (table != null) {
        table.context.uiData = key;
        table.fw_save();
    }
    return chicFollow(element, this.postName, this.postValue, this.url, this.target, this.clickHandler,
        [key]);
};

function chicTableOf(tableId) {
    var uics = _chicVars.uicManager.uics;
    for (var id in uics) {
        if (uics[id] instanceof ChicTableUIC && uics[id].tableId == tableId) {
            return uics[id];
        }
    }
    return null;
}

/* ---------------------------------------------------------------- paging */

function ChicPagingBarUIC(id, tableUicId) {
    this.id = id;
    this.tableUicId = tableUicId;
    this.rowsPerPageList = null;
    this.pageNumberTextField = null;
}
ChicPagingBarUIC.prototype.setChicRowsPerPageList = function(uic) { this.rowsPerPageList = uic; };
ChicPagingBarUIC.prototype.setChicPageNumberTextField = function(uic) { this.pageNumberTextField = uic; };
ChicPagingBarUIC.prototype.fw_table = function() {
    return _chicVars.uicManager.getUIController(this.tableUicId);
};
ChicPagingBarUIC.prototype.fw_go = function(startIndex, action) {
    var table = this.fw_table();
    var paging = table.context.pageCondition;
    paging.startIndex = startIndex;
    paging.calculatedStartIndex = -1;
    paging.selectedAction = action;
    return table.fw_submit();
};
ChicPagingBarUIC.prototype.fw_start = function() {
    var paging = this.fw_table().context.pageCondition;
    return paging.calculatedStartIndex > 0 ? paging.calculatedStartIndex : Math.max(paging.startIndex, 1);
};
ChicPagingBarUIC.prototype.fw_lastStart = function() {
    var context = this.fw_table().context;
    var rows = context.pageCondition.rowsPerPage;
    return Math.floor(Math.max(context.numberOfAllRows - 1, 0) / rows) * rows + 1;
};
/* first, prev, next or last. */
ChicPagingBarUIC.prototype.jump = function(kind) {
    var rows = this.fw_table().context.pageCondition.rowsPerPage;
    var start = this.fw_start();
    if (kind == "first") {
        start = 1;
    } else if (kind == "prev") {
        start = Math.max(start - rows, 1);
    } else if (kind == "next") {
        start = Math.min(start + rows, this.fw_lastStart());
    } else {
        start = this.fw_lastStart();
    }
    return this.fw_go(start, kind);
};
/* Returns false for a page number out of range. */
ChicPagingBarUIC.prototype.goPage = function(page) {
    var rows = this.fw_table().context.pageCondition.rowsPerPage;
    var start = (page - 1) * rows + 1;
    if (isNaN(page) || page < 1 || start > this.fw_lastStart()) {
        return false;
    }
    this.fw_go(start, null);
    return true;
};
/* The page keeps its first row when the page size changes. */
ChicPagingBarUIC.prototype.setRowsPerPage = function(rows) {
    var paging = this.fw_table().context.pageCondition;
    var start = this.fw_start();
    paging.rowsPerPage = rows;
    return this.fw_go(Math.floor((start - 1) / rows) * rows + 1, null);
};

function ChicPageJumpButtonUIC(id, pagingBarId) {
    this.id = id;
    this.pagingBarId = pagingBarId;
}
ChicPageJumpButtonUIC.prototype.handleOnClick = function(kind) {
    return _chicVars.uicManager.getUIController(this.pagingBarId).jump(kind);
};

function ChicRowsPerPageListUIC(id, elementId, pagingBarId, rowsPerPage) {
    this.id = id;
    this.elementId = elementId;
    this.pagingBarId = pagingBarId;
}
ChicRowsPerPageListUIC.prototype.handleOnChange = function() {
    var rows = parseInt(document.getElementById(this.elementId).value, 10);
    return _chicVars.uicManager.getUIController(this.pagingBarId).setRowsPerPage(rows);
};

/* A page number is taken on change or on Enter; one out of range puts the current one back. */
function ChicPageNumberTextFieldUIC(id, elementId, pagingBarId, pageNumber) {
    this.id = id;
    this.elementId = elementId;
    this.pagingBarId = pagingBarId;
    this.pageNumber = pageNumber;
    this.sent = false;
}
ChicPageNumberTextFieldUIC.prototype.handleOnChange = function() {
    if (this.sent) {
        return false;
    }
    var field = document.getElementById(this.elementId);
    this.sent = _chicVars.uicManager.getUIController(this.pagingBarId).goPage(parseInt(field.value, 10));
    if (!this.sent) {
        field.value = this.pageNumber;
    }
    return false;
};
ChicPageNumberTextFieldUIC.prototype.handleOnKeyDown = function(event) {
    if (event != null && event.keyCode == 13) {
        this.handleOnChange();
        return false;
    }
    return true;
};

/* ---------------------------------------------------------------- filter */

function ChicFilterButtonsUIC(id, table, tableId, filterClickHandler, filterOffClickHandler,
        filterButtonId, filterOffButtonId, action, target, page) {
    this.id = id;
    this.table = table;
    this.tableId = tableId;
    this.filterClickHandler = filterClickHandler;
    this.filterOffClickHandler = filterOffClickHandler;
    this.action = action;
    this.target = target;
}

/* The filter buttons' click handlers: filterOn opens the table's filter dialog (on this page, or
   the one at the buttons' action, given the table's state); filterOff drops the conditions. */
var ChicFilterUtil = {
    filterOn: function(buttonId, tableId) {
        var table = chicTableOf(tableId);
        var buttons = table.filterButtons;
        if (buttons.filterClickHandler != null) {
            return chicCall(buttons.filterClickHandler, [buttonId, tableId]);
        }
        var dialog = ChicFilterUtil.dialogOf(table);
        if (dialog != null) {
            return dialog.open();
        }
        if (buttons.action != null) {
            table.fw_save();
            return chicPost(document.getElementById(table.hiddenId), null, null, buttons.action, buttons.target);
        }
        return false;
    },
    filterOff: function(buttonId, tableId) {
        var table = chicTableOf(tableId);
        if (table.filterButtons.filterOffClickHandler != null) {
            return chicCall(table.filterButtons.filterOffClickHandler, [buttonId, tableId]);
        }
        if (table.context.filterCondition != null) {
            table.context.filterCondition.filterParameterDesc = null;
        }
        table.fw_firstPage();
        return table.fw_submit();
    },
    dialogOf: function(table) {
        var uics = _chicVars.uicManager.uics;
        for (var id in uics) {
            if (uics[id] instanceof ChicFilterDialogUIC && uics[id].context.tableId == table.context.tableId) {
                return uics[id];
            }
        }
        return null;
    }
};

/* The dialog lists one condition a row (column, how it compares, value) from the table state's
   FilterCondition: its columns (filterModelDesc) and the conditions in force
   (filterParameterDesc). OK and Apply hand the conditions to the execute handler, or to the
   table, which posts them: the table on this page, or on the page that opened this one when
   the dialog has a window of its own (FilterButtons' action). */
function ChicFilterDialogUIC(id, elementId, messageAreaId, xml, executeHandler, joinConditionSupport,
        strings, classes) {
    this.id = id;
    this.elementId = elementId;
    this.messageAreaId = messageAreaId;
    this.context = chicReadXml(xml);
    this.executeHandler = executeHandler;
    this.joinConditionSupport = chicIsTrue(joinConditionSupport);
    this.strings = strings;
    this.classes = classes;
    var filter = this.context.filterCondition;
    this.columns = filter != null && filter.filterModelDesc != null ? filter.filterModelDesc : new Array();
    this.fw_render(filter != null ? filter.filterParameterDesc : null);
}
ChicFilterDialogUIC.prototype.fw_root = function() {
    var e = document.getElementById(this.elementId);
    while (e.tagName.toUpperCase() != "TABLE") {
        e = e.parentNode;
    }
    return e.parentNode;
};
ChicFilterDialogUIC.prototype.fw_column = function(id) {
    for (var i = 0; i < this.columns.length; i++) {
        if (this.columns[i].idAndDisplayName.id == id) {
            return this.columns[i];
        }
    }
    return this.columns[0];
};
ChicFilterDialogUIC.prototype.fw_select = function(choices, selected) {
    var select = document.createElement("select");
    for (var i = 0; i < choices.length; i++) {
        var option = document.createElement("option");
        option.value = choices[i].id;
        option.appendChild(document.createTextNode(choices[i].displayName));
        option.selected = choices[i].id == selected;
        select.appendChild(option);
    }
    return select;
};
ChicFilterDialogUIC.prototype.fw_text = function(tagName, text, className) {
    var e = document.createElement(tagName);
    e.appendChild(document.createTextNode(text == null ? "" : text));
    chicSetClass(e, className);
    return e;
};
ChicFilterDialogUIC.prototype.fw_render = function(parameters) {
    var area = document.getElementById(this.elementId);
    while (area.firstChild != null) {
        area.removeChild(area.firstChild);
    }
    if (this.columns.length == 0) {
        return;
    }
    if (this.joinConditionSupport) {
        area.appendChild(this.fw_text("span", this.strings["desc1"]));
        this.matching = this.fw_select([{id: "0", displayName: this.strings["matchall"]},
            {id: "1", displayName: this.strings["matchany"]}], parameters != null ? parameters.matching : 0);
        area.appendChild(this.matching);
        area.appendChild(this.fw_text("span", this.strings["desc2"]));
    }
    var table = document.createElement("table");
    var tbody = document.createElement("tbody");
    table.appendChild(tbody);
    var head = document.createElement("tr");
    head.appendChild(this.fw_text("th", this.strings["attribute"], this.classes["th_searchlabel"]));
    head.appendChild(this.fw_text("th", ""));
    head.appendChild(this.fw_text("th", this.strings["value"], this.classes["th_searchlabel"]));
    tbody.appendChild(head);
    area.appendChild(table);
    this.rows = tbody;
    var conditions = parameters != null && parameters.conditions != null ? parameters.conditions : [];
    for (var i = 0; i < conditions.length; i++) {
        var values = conditions[i].values;
        this.fw_addRow(null, conditions[i].property, conditions[i].connection,
            values != null && values.length > 0 ? values[0].value : "");
    }
    if (conditions.length == 0) {
        this.fw_addRow(null, null, null, "");
    }
};
/* A row: the column, how it compares (the column's connection types) and the value, a list for
   an enumerated value type; + adds a row below, - removes the row. */
ChicFilterDialogUIC.prototype.fw_addRow = function(after, property, connection, value) {
    var self = this;
    var tr = document.createElement("tr");
    var column = this.fw_column(property);
    var columns = new Array();
    for (var i = 0; i < this.columns.length; i++) {
        columns.push(this.columns[i].idAndDisplayName);
    }
    var propertySelect = this.fw_select(columns, column.idAndDisplayName.id);
    propertySelect.onchange = function() {
        var next = tr.nextSibling;
        self.rows.removeChild(tr);
        self.fw_addRow(null, propertySelect.value, null, "");
        if (next != null) {
            self.rows.insertBefore(self.rows.lastChild, next);
        }
    };
    var types = column.dataTypeDesc.connectionTypes;
    var connections = new Array();
    for (var j = 0; j < types.length; j++) {
        connections.push(types[j].idAndDisplayName);
    }
    var connectionSelect = this.fw_select(connections, connection);
    var valueField = null;
    var valueTypes = types.length > 0 ? types[0].valueTypes : null;
    for (var k = 0; valueTypes != null && k < valueTypes.length && valueField == null; k++) {
        if (valueTypes[k] != null && valueTypes[k].idAndDisplayNames != null) {
            valueField = this.fw_select(valueTypes[k].idAndDisplayNames, value);
        }
    }
    if (valueField == null) {
        valueField = document.createElement("input");
        valueField.type = "text";
        valueField.value = value;
    }
    var cells = [propertySelect, connectionSelect, valueField];
    for (var c = 0; c < cells.length; c++) {
        var td = document.createElement("td");
        chicSetClass(td, this.classes["td_searchitems"]);
        td.appendChild(cells[c]);
        tr.appendChild(td);
    }
    var plus = this.fw_button("+", this.strings["pluskey"], function() {
        self.fw_addRow(tr, null, null, "");
    });
    var minus = this.fw_button("-", this.strings["minuskey"], function() {
        if (self.rows.getElementsByTagName("tr").length > 2) {
            self.rows.removeChild(tr);
        }
    });
    var buttons = document.createElement("td");
    buttons.appendChild(plus);
    buttons.appendChild(minus);
    tr.appendChild(buttons);
    tr.chicFields = cells;
    if (after != null && after.nextSibling != null) {
        this.rows.insertBefore(tr, after.nextSibling);
    } else {
        this.rows.appendChild(tr);
    }
};
ChicFilterDialogUIC.prototype.fw_button = function(text, tip, action) {
    var button = document.createElement("input");
    button.type = "button";
    button.value = text;
    button.title = tip;
    chicSetClass(button, this.classes["inputbutton"]);
    button.onclick = function() { action(); return false; };
    return button;
};
/* The rows with a value, as SearchParameterDesc (matching 0 all, 1 any). */
ChicFilterDialogUIC.prototype.fw_read = function() {
    var conditions = new Array();
    var rows = this.rows.getElementsByTagName("tr");
    for (var i = 1; i < rows.length; i++) {
        var fields = rows[i].chicFields;
        if (fields[2].value != "") {
            conditions.push({_c: "7", property: fields[0].value, connection: fields[1].value,
                values: [{_c: "8", value: fields[2].value}]});
        }
    }
    return {_c: "6", reportType: null, find: null, searchFromWhere: null,
        matching: this.matching != null ? parseInt(this.matching.value, 10) : 0,
        conditions: conditions.length == 0 ? null : conditions};
};
ChicFilterDialogUIC.prototype.open = function() {
    chicShow(this.fw_root(), true);
    return false;
};
ChicFilterDialogUIC.prototype.apply = function() {
    var filter = this.context.filterCondition;
    if (filter == null) {
        return false;
    }
    filter.filterParameterDesc = this.fw_read();
    if (this.executeHandler != null) {
        return chicCall(this.executeHandler, [chicWriteObject(this.context)]);
    }
    for (var w = window; w != null; w = w == window ? window.opener : null) {
        var uics = w._chicVars.uicManager.uics;
        for (var id in uics) {
            if (uics[id] instanceof w.ChicTableUIC && uics[id].context.tableId == this.context.tableId) {
                uics[id].context.filterCondition = filter;
                uics[id].fw_firstPage();
                return uics[id].fw_submit();
            }
        }
    }
    return false;
};
ChicFilterDialogUIC.prototype.ok = function() {
    chicShow(this.fw_root(), false);
    return this.apply();
};
ChicFilterDialogUIC.prototype.cancel = function() {
    this.reset();
    chicShow(this.fw_root(), false);
    return false;
};
ChicFilterDialogUIC.prototype.clear = function() {
    this.fw_render(null);
    return false;
};
ChicFilterDialogUIC.prototype.reset = function() {
    var filter = this.context.filterCondition;
    this.fw_render(filter != null ? filter.filterParameterDesc : null);
    return false;
};
