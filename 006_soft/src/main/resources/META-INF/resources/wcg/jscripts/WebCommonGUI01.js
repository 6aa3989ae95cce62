/*
 * WebCommonGUI01.js: the client side of the sed tag library. The Common tag loads it from
 * <commonUrlBase>jscripts/ and creates _wcgVars; every other tag writes a controller (Wcg...UIC)
 * that registers with _wcgVars.uicManager and receives its element's events through _wcgVars.eh.
 * The table's and the tree's state travels in their hidden serialized context (the XML that
 * Serializer reads), which the controllers edit and post.
 */

function WcgVars() {
    this.uicManager = null;
    this.eh = null;
    this.tmp = null;
}

function WcgUICManager() {
    this.list = [];
    this.byId = {};
}
WcgUICManager.prototype.registUIController = function (uic) {
    if (!this.byId[uic.uicId]) {
        this.list.push(uic);
    }
    this.byId[uic.uicId] = uic;
};
WcgUICManager.prototype.getUIController = function (uicId) {
    return this.byId[uicId];
};
/** The first controller of the given class whose key (element id, tree id, table id) is key. */
WcgUICManager.prototype.find = function (type, key) {
    for (var i = 0; i < this.list.length; i++) {
        if (this.list[i] instanceof type && (key == null || this.list[i].key == key)) {
            return this.list[i];
        }
    }
    return null;
};

/** handleOnXxx(uicId, args...) calls the registered controller's handleOnXxx(args...). */
function WcgEventHandler(uicManager) {
    this.uicManager = uicManager;
}
(function () {
    var events = ["Blur", "Change", "Click", "Focus", "KeyDown", "KeyPress", "KeyUp", "Load", "MouseDown",
        "MouseMove", "MouseOut", "MouseOver", "MouseUp", "Resize", "Scroll", "Unload"];
    for (var i = 0; i < events.length; i++) {
        WcgEventHandler.prototype["handleOn" + events[i]] = (function (method) {
            return function (uicId) {
                var uic = this.uicManager.getUIController(uicId);
                if (uic == null || !uic[method]) {
                    return true;
                }
                return uic[method].apply(uic, Array.prototype.slice.call(arguments, 1));
            };
        })("handleOn" + events[i]);
    }
})();

/* ---- helpers ---- */

function _wcgEl(id) {
    return id == null ? null : document.getElementById(id);
}

function _wcgTrue(value) {
    return value === true || value == "true";
}

function _wcgGiven(value) {
    return value != null && value != "" && value != "null";
}

/** Calls a handler named by the page with the argument list the writer built as script text. */
function _wcgCall(handler, args) {
    if (!_wcgGiven(handler)) {
        return undefined;
    }
    var text = args == null ? "" : String(args.join ? args.join(",") : args).replace(/\\(["'\\])/g, "$1");
    return (0, eval)(handler + "(" + text + ")");
}

function _wcgGo(url, target) {
    if (_wcgGiven(target) && target != "_self") {
        window.open(url, target);
    } else {
        window.location.href = url;
    }
}

/**
 * Posts the form that holds element (or a new one holding the page's named hidden inputs) with
 * the extra name/value pairs, to url (or where the form goes) in target.
 */
function _wcgPost(element, url, target, pairs) {
    var form = element != null && element.form ? element.form : null;
    if (form == null) {
        form = document.createElement("form");
        form.method = "post";
        form.action = window.location.pathname;
        var inputs = document.getElementsByTagName("input");
        for (var i = 0; i < inputs.length; i++) {
            if (inputs[i].type == "hidden" && inputs[i].name && !inputs[i].form) {
                pairs = [[inputs[i].name, inputs[i].value]].concat(pairs || []);
            }
        }
        document.body.appendChild(form);
    }
    for (var j = 0; pairs != null && j < pairs.length; j++) {
        var input = document.createElement("input");
        input.type = "hidden";
        input.name = pairs[j][0];
        input.value = pairs[j][1] == null ? "" : pairs[j][1];
        form.appendChild(input);
    }
    if (_wcgGiven(url) && url.indexOf("javascript:") != 0) {
        form.action = url;
    }
    if (_wcgGiven(target)) {
        form.target = target;
    }
    if (form.dispatchEvent(new Event("submit", {cancelable: true}))) {
        form.submit();
    }
}

/** What an action item does: its handler, else a post of postName, else the url. */
function _wcgAction(element, postName, postValue, url, target, clickHandler, args) {
    if (_wcgGiven(clickHandler)) {
        _wcgCall(clickHandler, args);
    } else if (_wcgGiven(postName)) {
        _wcgPost(element, url, target, [[postName, postValue]]);
    } else if (_wcgGiven(url) && url.indexOf("javascript:") != 0) {
        _wcgGo(url, target);
    }
    return false;
}

function _wcgShow(element, shown) {
    if (element != null) {
        element.style.display = shown ? "" : "none";
    }
}

/** Brings an element the writer placed off-screen (absolute, -1000px) into the page, or moves it back out. */
function _wcgPlace(element, shown) {
    element.style.position = shown ? "static" : "absolute";
    element.style.top = shown ? "" : "-1000px";
    element.style.left = shown ? "" : "-1000px";
}

/* ---- the serialized context (Serializer's XML) ---- */

function _wcgXmlEscape(value) {
    return String(value).replace(/&/g, "&amp;").replace(/</g, "&lt;").replace(/>/g, "&gt;").replace(/"/g, "&quot;")
        .replace(/[\t\n\r]/g, function (c) { return "&#" + c.charCodeAt(0) + ";"; });
}

function _wcgXmlUnescape(value) {
    return value.replace(/&lt;/g, "<").replace(/&gt;/g, ">").replace(/&quot;/g, "\"")
        .replace(/&#(\d+);/g, function (m, code) { return String.fromCharCode(code); }).replace(/&amp;/g, "&");
}

/** [start, end] of each property element named name, nested ones included. */
function _wcgXmlFind(xml, name) {
    var found = [];
    var open = "<P n=\"" + name + "\"";
    var start = xml.indexOf(open);
    while (start >= 0) {
        var close = xml.indexOf(">", start);
        var end = close + 1;
        if (xml.charAt(close - 1) != "/") {
            var depth = 1;
            var at = end;
            while (depth > 0) {
                var nextOpen = xml.indexOf("<P ", at);
                var nextClose = xml.indexOf("</P>", at);
                if (nextOpen >= 0 && nextOpen < nextClose) {
                    if (xml.charAt(xml.indexOf(">", nextOpen) - 1) != "/") {
                        depth++;
                    }
                    at = nextOpen + 3;
                } else {
                    depth--;
                    at = nextClose + 4;
                }
            }
            end = at;
        }
        found.push([start, end]);
        start = xml.indexOf(open, end);
    }
    return found;
}

/** The value of the first property named name: a string, or an array of strings, or null. */
function _wcgXmlGet(xml, name) {
    var found = _wcgXmlFind(xml, name);
    if (found.length == 0) {
        return null;
    }
    var element = xml.substring(found[0][0], found[0][1]);
    if (element.indexOf("t=\"a\"") > 0) {
        var values = [];
        var pattern = /<O c="[si]" [si]="([^"]*)"/g;
        var match;
        while ((match = pattern.exec(element)) != null) {
            values.push(_wcgXmlUnescape(match[1]));
        }
        return values;
    }
    var value = /v="([^"]*)"/.exec(element);
    return value == null ? null : _wcgXmlUnescape(value[1]);
}

/** The element of a property: type s, i, b, o (value is the inner O element) or a of strings. */
function _wcgXmlProperty(name, type, value) {
    if (value == null) {
        return "<P n=\"" + name + "\" t=\"u\"/>";
    }
    if (type == "o") {
        return "<P n=\"" + name + "\" t=\"o\">" + value + "</P>";
    }
    if (type == "a") {
        var items = "";
        for (var i = 0; i < value.length; i++) {
            items += "<AO x=\"" + i + "\"><O c=\"s\" s=\"" + _wcgXmlEscape(value[i]) + "\"/></AO>";
        }
        return value.length == 0 ? "<P n=\"" + name + "\" t=\"u\"/>"
            : "<P n=\"" + name + "\" t=\"a\"><A l=\"" + value.length + "\" c=\"s\">" + items + "</A></P>";
    }
    return "<P n=\"" + name + "\" t=\"" + type + "\" v=\"" + _wcgXmlEscape(value) + "\"/>";
}

/** Sets every property named name (in whichever object holds it) to the value. */
function _wcgXmlSet(xml, name, type, value) {
    var found = _wcgXmlFind(xml, name);
    for (var i = found.length - 1; i >= 0; i--) {
        xml = xml.substring(0, found[i][0]) + _wcgXmlProperty(name, type, value) + xml.substring(found[i][1]);
    }
    return xml;
}

/* ---- window, body, buttons ---- */

function WcgWindowUIC(uicId, resizeHandler) {
    this.uicId = uicId;
    this.resizeHandler = resizeHandler;
}
WcgWindowUIC.prototype.handleOnResize = function () {
    if (_wcgGiven(this.resizeHandler)) {
        (0, eval)(this.resizeHandler.replace(/\\(["'\\])/g, "$1"));
    }
};

/** Starts every controller once the page has loaded (each one's _init). */
function WcgBodyUIC(uicId) {
    this.uicId = uicId;
}
/** The tab groups handed here start at load with every other controller. */
WcgBodyUIC.prototype.registUIController = function (uic) {
};
WcgBodyUIC.prototype.handleOnLoad = function () {
    var list = _wcgVars.uicManager.list;
    for (var i = 0; i < list.length; i++) {
        if (list[i]._init) {
            list[i]._init();
        }
    }
};
WcgBodyUIC.prototype.handleOnMouseUp = function () {
    _wcgVars.dragged = null;
};

function WcgActionButtonUIC(uicId, id, name, urlBase, postName, postValue, url, target, clickHandler, args,
        disabled, hidden, isImg) {
    this.uicId = uicId;
    this.key = id;
    this.name = name;
    this.urlBase = urlBase;
    this.postName = postName;
    this.postValue = postValue;
    this.url = url;
    this.target = target;
    this.clickHandler = clickHandler;
    this.args = args;
    this.disabled = _wcgTrue(disabled);
}
WcgActionButtonUIC.prototype._image = function (suffix) {
    var element = _wcgEl(this.key);
    var image = element == null || element.tagName == "INPUT" ? element : element.getElementsByTagName("img")[0];
    if (image != null && image.type != "button" && _wcgGiven(this.urlBase)) {
        image.src = this.urlBase + "/" + this.name + suffix + ".gif";
    }
};
WcgActionButtonUIC.prototype._init = function () {
    if (this.disabled) {
        this.setDisabled(true);
    }
};
WcgActionButtonUIC.prototype.setDisabled = function (disabled) {
    this.disabled = disabled;
    var element = _wcgEl(this.key);
    if (element != null && element.tagName == "INPUT") {
        element.disabled = disabled;
    }
    this._image(disabled ? "_ia" : "_nm");
};
WcgActionButtonUIC.prototype.handleOnClick = function () {
    if (!this.disabled) {
        _wcgAction(_wcgEl(this.key), this.postName, this.postValue, this.url, this.target, this.clickHandler, this.args);
    }
    return false;
};
WcgActionButtonUIC.prototype.handleOnMouseOver = function () {
    if (!this.disabled) {
        this._image("_hl");
    }
};
WcgActionButtonUIC.prototype.handleOnMouseOut = function () {
    if (!this.disabled) {
        this._image("_nm");
    }
};
WcgActionButtonUIC.prototype.handleOnMouseDown = function () {
    if (!this.disabled) {
        this._image("_pr");
    }
};
WcgActionButtonUIC.prototype.handleOnMouseUp = WcgActionButtonUIC.prototype.handleOnMouseOver;

/* ---- form controls ---- */

function WcgCheckBoxUIC(uicId, id, name, clickHandler, checked, disabled) {
    this.uicId = uicId;
    this.key = id;
    this.clickHandler = clickHandler;
    this.checked = _wcgTrue(checked);
    this.disabled = _wcgTrue(disabled);
}
WcgCheckBoxUIC.prototype._init = function () {
    var element = _wcgEl(this.key);
    element.checked = this.checked;
    element.disabled = this.disabled;
};
WcgCheckBoxUIC.prototype.handleOnClick = function () {
    _wcgCall(this.clickHandler, ["'" + this.key + "'"]);
};

function WcgRadioButtonUIC(uicId, id, name, clickHandler, checked, disabled) {
    WcgCheckBoxUIC.call(this, uicId, id, name, clickHandler, checked, disabled);
}
WcgRadioButtonUIC.prototype._init = WcgCheckBoxUIC.prototype._init;
WcgRadioButtonUIC.prototype.handleOnClick = WcgCheckBoxUIC.prototype.handleOnClick;

function WcgTextFieldUIC(uicId, id, name, changeHandler, focusHandler, disabled, editable, wrap) {
    this.uicId = uicId;
    this.key = id;
    this.changeHandler = changeHandler;
    this.focusHandler = focusHandler;
    this.disabled = _wcgTrue(disabled);
    this.editable = _wcgTrue(editable);
    this.wrap = wrap;
}
WcgTextFieldUIC.prototype._init = function () {
    var element = _wcgEl(this.key);
    element.disabled = this.disabled;
    element.readOnly = !this.editable;
    if (this.wrap != null && !_wcgTrue(this.wrap)) {
        element.setAttribute("wrap", "off");
    }
};
WcgTextFieldUIC.prototype.handleOnChange = function () {
    _wcgCall(this.changeHandler, ["'" + this.key + "'"]);
};
WcgTextFieldUIC.prototype.handleOnFocus = function () {
    _wcgCall(this.focusHandler, ["'" + this.key + "'"]);
};

function WcgTextAreaUIC(uicId, id, name, changeHandler, focusHandler, disabled, editable, wrap) {
    WcgTextFieldUIC.call(this, uicId, id, name, changeHandler, focusHandler, disabled, editable, wrap);
}
WcgTextAreaUIC.prototype._init = WcgTextFieldUIC.prototype._init;
WcgTextAreaUIC.prototype.handleOnChange = WcgTextFieldUIC.prototype.handleOnChange;
WcgTextAreaUIC.prototype.handleOnFocus = WcgTextFieldUIC.prototype.handleOnFocus;

/** A list box's option, selected as the page says. */
function WcgListBoxItemUIC(uicId, id, selected) {
    this.uicId = uicId;
    this.key = id;
    this.selected = _wcgTrue(selected);
}
WcgListBoxItemUIC.prototype._init = function () {
    _wcgEl(this.key).selected = this.selected;
};

function WcgListBoxUIC(uicId, id, name, changeHandler, disabled) {
    this.uicId = uicId;
    this.key = id;
    this.changeHandler = changeHandler;
    this.disabled = _wcgTrue(disabled);
}
WcgListBoxUIC.prototype._init = function () {
    _wcgEl(this.key).disabled = this.disabled;
};
WcgListBoxUIC.prototype.handleOnChange = function () {
    _wcgCall(this.changeHandler, ["'" + this.key + "'"]);
    return false;
};

/** A combo box: the text field takes the text of the option picked in its list, and typing picks the first option it begins. */
function WcgComboBoxUIC(uicId, id, name, changeHandler, disabled) {
    WcgListBoxUIC.call(this, uicId, id, name, changeHandler, disabled);
}
WcgComboBoxUIC.prototype._init = function () {
    var list = _wcgEl(this.key + "_list");
    _wcgEl(this.key).disabled = this.disabled;
    list.disabled = this.disabled;
    if (list.selectedIndex >= 0 && _wcgEl(this.key).value == "") {
        _wcgEl(this.key).value = list.options[list.selectedIndex].text;
    }
};
WcgComboBoxUIC.prototype.handleOnChange = function () {
    var list = _wcgEl(this.key + "_list");
    if (list.selectedIndex >= 0) {
        _wcgEl(this.key).value = list.options[list.selectedIndex].text;
        _wcgCall(this.changeHandler, ["'" + this.key + "'"]);
    }
    if (_wcgEl(this.key + "_drop_button") != null) {
        _wcgPlace(_wcgEl(this.key + "_div"), false);
    }
    return false;
};
WcgComboBoxUIC.prototype.handleOnClick = WcgComboBoxUIC.prototype.handleOnChange;
WcgComboBoxUIC.prototype.handleOnKeyUp = function () {
    var text = _wcgEl(this.key).value.toLowerCase();
    var list = _wcgEl(this.key + "_list");
    for (var i = 0; text != "" && i < list.options.length; i++) {
        if (list.options[i].text.toLowerCase().indexOf(text) == 0) {
            list.selectedIndex = i;
            break;
        }
    }
};

/** The drop button of a one-row combo box shows or hides its list. */
function WcgComboBoxDropButtonClick(buttonId) {
    var list = _wcgEl(buttonId.substring(0, buttonId.length - "_drop_button".length) + "_div");
    _wcgPlace(list, list.style.top == "-1000px");
}

function WcgComboBoxItemUIC(uicId, id, selected) {
    WcgListBoxItemUIC.call(this, uicId, id, selected);
}
WcgComboBoxItemUIC.prototype._init = WcgListBoxItemUIC.prototype._init;

/** Two lists: the right one (id, name) holds what is chosen, and its form posts all its options. */
function WcgMultiListBoxUIC(uicId, id, name, disabled) {
    this.uicId = uicId;
    this.key = id;
    this.disabled = _wcgTrue(disabled);
}
WcgMultiListBoxUIC.prototype._init = function () {
    _wcgEl(this.key + "_leftbox").disabled = this.disabled;
    var right = _wcgEl(this.key);
    right.disabled = this.disabled;
    right.multiple = true;
    if (right.form) {
        right.form.addEventListener("submit", function () {
            for (var i = 0; i < right.options.length; i++) {
                right.options[i].selected = true;
            }
        });
    }
};

/** An option of a multi-list box; the page lists it where it belongs. */
function WcgMultiListBoxItemUIC(uicId, id, selected) {
    this.uicId = uicId;
    this.key = id;
    this.selected = _wcgTrue(selected);
}

function _wcgHasValue(list, value) {
    for (var i = 0; i < list.options.length; i++) {
        if (list.options[i].value == value) {
            return list.options[i];
        }
    }
    return null;
}

/** Moves (or, overlapped, copies) the options picked on the left to the right. */
function WcgMultiListBoxAddButtonClick(buttonId, listId, overlapped, leftDisabledClass, rightClass) {
    var left = _wcgEl(listId + "_leftbox");
    var right = _wcgEl(listId);
    for (var i = 0; i < left.options.length; i++) {
        var option = left.options[i];
        if (option.selected && !option.disabled && _wcgHasValue(right, option.value) == null) {
            var copy = new Option(option.text, option.value);
            right.appendChild(copy);
            if (_wcgTrue(overlapped)) {
                option.disabled = true;
                option.selected = false;
            } else {
                left.removeChild(option);
                i--;
            }
        }
    }
}

/** Moves the options picked on the right back to the left. */
function WcgMultiListBoxRemoveButtonClick(buttonId, listId, overlapped, leftClass) {
    var left = _wcgEl(listId + "_leftbox");
    var right = _wcgEl(listId);
    for (var i = 0; i < right.options.length; i++) {
        var option = right.options[i];
        if (option.selected) {
            var before = _wcgHasValue(left, option.value);
            if (before != null) {
                before.disabled = false;
            } else {
                left.appendChild(new Option(option.text, option.value));
            }
            right.removeChild(option);
            i--;
        }
    }
}

function _wcgMoveOption(listId, step) {
    var right = _wcgEl(listId);
    var index = right.selectedIndex;
    var other = index + step;
    if (index >= 0 && other >= 0 && other < right.options.length) {
        var option = right.options[index];
        right.removeChild(option);
        right.insertBefore(option, right.options[other] || null);
    }
}

function WcgMultiListBoxUpButtonClick(buttonId, listId) {
    _wcgMoveOption(listId, -1);
}

function WcgMultiListBoxDownButtonClick(buttonId, listId) {
    _wcgMoveOption(listId, 1);
}

/* ---- slider and spin box ---- */

/** A value from min to max by step, held in the hidden input <id>_value and shown in the box. */
function WcgSliderUIC(uicId, id, name, min, max, step, value, direction) {
    this.uicId = uicId;
    this.key = id;
    this.min = parseFloat(min);
    this.max = parseFloat(max);
    this.step = parseFloat(step) || 1;
    this.value = parseFloat(value);
    this.direction = direction;
}
WcgSliderUIC.prototype._init = function () {
    this.setValue(this.value);
};
WcgSliderUIC.prototype.setValue = function (value) {
    if (isNaN(value)) {
        value = this.value;
    }
    value = this.min + Math.round((value - this.min) / this.step) * this.step;
    this.value = Math.max(this.min, Math.min(this.max, value));
    _wcgEl(this.key + "_value").value = this.value;
    var box = _wcgVars.uicManager.find(WcgSliderBoxUIC, this.key);
    if (box != null) {
        _wcgEl(box.elementId).value = this.value;
    }
    var indicator = _wcgVars.uicManager.find(WcgSliderIndicatorUIC, this.key);
    if (indicator != null) {
        var ratio = (this.value - this.min) / (this.max - this.min || 1);
        var image = _wcgEl(indicator.elementId);
        image.style.position = "relative";
        if (this.direction == "vertical") {
            image.style.top = Math.round((1 - ratio) * (image.height || 0)) + "px";
        } else {
            image.style.left = Math.round(ratio * (image.width || 0)) - (image.width || 0) + "px";
        }
    }
};
/** Sets the value from a mouse position over the bar element. */
WcgSliderUIC.prototype.setPosition = function (element, clientPos) {
    var rect = element.getBoundingClientRect();
    var ratio = this.direction == "vertical" ? 1 - (clientPos - rect.top) / (rect.height || 1)
        : (clientPos - rect.left) / (rect.width || 1);
    this.setValue(this.min + ratio * (this.max - this.min));
};

function WcgSliderBarUIC(uicId, id, name, sliderId) {
    this.uicId = uicId;
    this.elementId = id;
    this.key = sliderId;
}
WcgSliderBarUIC.prototype.handleOnClick = function (clientPos) {
    _wcgVars.uicManager.find(WcgSliderUIC, this.key).setPosition(_wcgEl(this.elementId), clientPos);
    return false;
};

function WcgSliderIndicatorUIC(uicId, id, name, urlBase, nameBase, sliderId) {
    this.uicId = uicId;
    this.elementId = id;
    this.image = urlBase + "/" + nameBase;
    this.key = sliderId;
}
WcgSliderIndicatorUIC.prototype.handleOnMouseOver = function () {
    _wcgEl(this.elementId).src = this.image + "_hl.gif";
};
WcgSliderIndicatorUIC.prototype.handleOnMouseOut = function () {
    _wcgEl(this.elementId).src = this.image + "_nm.gif";
};
WcgSliderIndicatorUIC.prototype.handleOnMouseDown = function () {
    _wcgVars.dragged = this;
    return false;
};
WcgSliderIndicatorUIC.prototype.handleOnMouseUp = function () {
    _wcgVars.dragged = null;
    return false;
};
WcgSliderIndicatorUIC.prototype.handleOnMouseMove = function (clientPos) {
    if (_wcgVars.dragged == this) {
        var bar = _wcgVars.uicManager.find(WcgSliderBarUIC, this.key);
        _wcgVars.uicManager.find(WcgSliderUIC, this.key).setPosition(_wcgEl(bar.elementId), clientPos);
    }
    return false;
};
WcgSliderIndicatorUIC.prototype.handleOnKeyDown = function (keyCode) {
    var slider = _wcgVars.uicManager.find(WcgSliderUIC, this.key);
    if (keyCode == 37 || keyCode == 40) {
        slider.setValue(slider.value - slider.step);
    } else if (keyCode == 38 || keyCode == 39) {
        slider.setValue(slider.value + slider.step);
    }
};

function WcgSliderBoxUIC(uicId, id, name, sliderId) {
    this.uicId = uicId;
    this.elementId = id;
    this.key = sliderId;
}
WcgSliderBoxUIC.prototype.handleOnBlur = function () {
    _wcgVars.uicManager.find(WcgSliderUIC, this.key).setValue(parseFloat(_wcgEl(this.elementId).value));
};

function WcgSliderUpButtonClick(sliderId) {
    var slider = _wcgVars.uicManager.find(WcgSliderUIC, sliderId);
    slider.setValue(slider.value + slider.step);
}

function WcgSliderDownButtonClick(sliderId) {
    var slider = _wcgVars.uicManager.find(WcgSliderUIC, sliderId);
    slider.setValue(slider.value - slider.step);
}

/** A number field with up and down buttons, kept within min and max (or going round, circular). */
function WcgSpinBoxUIC(uicId, id, name, min, max, step, urlBase, nameBase, changeHandler, disabled, editable, circular) {
    this.uicId = uicId;
    this.key = id;
    this.min = parseFloat(min);
    this.max = parseFloat(max);
    this.step = parseFloat(step) || 1;
    this.changeHandler = changeHandler;
    this.disabled = _wcgTrue(disabled);
    this.editable = _wcgTrue(editable);
    this.circular = _wcgTrue(circular);
}
WcgSpinBoxUIC.prototype._init = function () {
    var element = _wcgEl(this.key);
    element.disabled = this.disabled;
    element.readOnly = !this.editable;
    this.last = parseFloat(element.value);
};
WcgSpinBoxUIC.prototype.setValue = function (value) {
    if (isNaN(value)) {
        value = isNaN(this.last) ? this.min : this.last;
    }
    if (value > this.max) {
        value = this.circular ? this.min : this.max;
    } else if (value < this.min) {
        value = this.circular ? this.max : this.min;
    }
    _wcgEl(this.key).value = value;
    if (value !== this.last) {
        this.last = value;
        _wcgCall(this.changeHandler, ["'" + this.key + "'"]);
    }
};
WcgSpinBoxUIC.prototype.spin = function (direction) {
    if (!this.disabled) {
        var value = parseFloat(_wcgEl(this.key).value);
        this.setValue((isNaN(value) ? this.min : value) + direction * this.step);
    }
};
WcgSpinBoxUIC.prototype.handleOnKeyDown = function (keyCode) {
    if (keyCode == 38) {
        this.spin(1);
    } else if (keyCode == 40) {
        this.spin(-1);
    }
};
WcgSpinBoxUIC.prototype.handleOnChange = function () {
    this.setValue(parseFloat(_wcgEl(this.key).value));
};
WcgSpinBoxUIC.prototype.handleOnBlur = WcgSpinBoxUIC.prototype.handleOnChange;

function WcgSpinBoxUpButtonClick(buttonId) {
    _wcgVars.uicManager.find(WcgSpinBoxUIC, buttonId.substring(0, buttonId.length - "_up_button".length)).spin(1);
}

function WcgSpinBoxDownButtonClick(buttonId) {
    _wcgVars.uicManager.find(WcgSpinBoxUIC, buttonId.substring(0, buttonId.length - "_down_button".length)).spin(-1);
}

/* ---- tabs ---- */

/** A row of tabs: the focused tab's content is shown, the others are moved out of sight. */
function WcgTabGroupUIC(uicId, focusedTabId, clickHandler, tableId) {
    this.uicId = uicId;
    this.focusedTabId = focusedTabId;
    this.clickHandler = clickHandler;
    this.tableId = tableId;
    this.tabs = [];
    this.contents = [];
    this.focusClasses = [];
    this.unFocusClasses = [];
}
WcgTabGroupUIC.prototype.setFocusLeftClassName = function (name) { this.focusClasses[0] = name; };
WcgTabGroupUIC.prototype.setFocusMiddleClassName = function (name) { this.focusClasses[1] = name; };
WcgTabGroupUIC.prototype.setFocusRightClassName = function (name) { this.focusClasses[2] = name; };
WcgTabGroupUIC.prototype.setUnFocusLeftClassName = function (name) { this.unFocusClasses[0] = name; };
WcgTabGroupUIC.prototype.setUnFocusMiddleClassName = function (name) { this.unFocusClasses[1] = name; };
WcgTabGroupUIC.prototype.setUnFocusRightClassName = function (name) { this.unFocusClasses[2] = name; };
WcgTabGroupUIC.prototype.addTab = function (tab) {
    this.tabs.push(tab);
    _wcgVars.uicManager.registUIController(tab);
};
WcgTabGroupUIC.prototype.addTabContent = function (content) {
    this.contents.push(content);
};
WcgTabGroupUIC.prototype._init = function () {
    this.focus(_wcgGiven(this.focusedTabId) ? this.focusedTabId : this.tabs.length > 0 ? this.tabs[0].tabId : null);
};
WcgTabGroupUIC.prototype.focus = function (tabId) {
    this.focusedTabId = tabId;
    for (var i = 0; i < this.tabs.length; i++) {
        var focused = this.tabs[i].tabId == tabId;
        var parts = _wcgEl(this.tabs[i].liId).getElementsByTagName("div");
        for (var j = 0; j < parts.length && j < 3; j++) {
            parts[j].className = (focused ? this.focusClasses[j] : this.unFocusClasses[j]) || "";
        }
        _wcgShow(_wcgEl(this.tabs[i].liId).getElementsByTagName("em")[0], focused);
        _wcgShow(_wcgEl(this.tabs[i].liId).getElementsByTagName("a")[0], !focused);
    }
    for (var k = 0; k < this.contents.length; k++) {
        _wcgPlace(_wcgEl(this.contents[k].divId), this.contents[k].tabId == tabId);
    }
    var inputs = _wcgEl(this.tableId) == null ? [] : _wcgEl(this.tableId).getElementsByTagName("input");
    for (var m = 0; m < inputs.length; m++) {
        if (inputs[m].type == "hidden") {
            inputs[m].value = tabId;
        }
    }
};
WcgTabGroupUIC.prototype.handleOnClick = function (tabUicId) {
    var tab = _wcgVars.uicManager.getUIController(tabUicId);
    this.focus(tab.tabId);
    _wcgCall(this.clickHandler, ["'" + tab.tabId + "'"]);
    return false;
};

function WcgTabUIC(uicId, tabId, liId) {
    this.uicId = uicId;
    this.tabId = tabId;
    this.liId = liId;
}

function WcgTabContentUIC(uicId, tabId, divId) {
    this.uicId = uicId;
    this.tabId = tabId;
    this.divId = divId;
}

/* ---- menus, explorer, crumb trail ---- */

/** A menu title that opens and closes its item list (<id>Item). */
function WcgMenuUIC(uicId, id, urlBase, eventTarget, clickedName) {
    this.uicId = uicId;
    this.key = id;
    this.urlBase = urlBase;
}
WcgMenuUIC.prototype.handleOnClick = function () {
    var items = _wcgEl(this.key + "Item");
    var open = items.style.visibility != "visible";
    items.style.visibility = open ? "visible" : "hidden";
    var mark = _wcgEl(this.key + "_mark");
    if (mark != null) {
        mark.src = this.urlBase + "images/" + (open ? "wcg-menu-close.gif" : "wcg-menu-extend.gif");
    }
    return false;
};

function WcgMenuItemUIC(uicId, id, postName, postValue, url, target, sendType, clickHandler, hidden) {
    this.uicId = uicId;
    this.key = id;
}
/** A GET item follows its link; the others run their handler or post. */
WcgMenuItemUIC.prototype.handleOnClick = function (id, postName, postValue, url, target, clickHandler, hidden, sendType) {
    if (sendType == 1 && !_wcgGiven(clickHandler)) {
        return true;
    }
    _wcgAction(_wcgEl(id), postName, postValue, url, target, clickHandler, ["'" + id + "'"]);
    var list = _wcgVars.uicManager.list;
    for (var i = 0; i < list.length; i++) {
        if (list[i] instanceof WcgMenuUIC && _wcgEl(list[i].key + "Item").style.visibility == "visible") {
            list[i].handleOnClick();
        }
    }
    return false;
};

/** The explorer area: its icon opens and closes it; its menus open on the default item. */
function WcgExplorerUIC(uicId, id, closeImage, openImage, defaultItemId, closeText, openText) {
    this.uicId = uicId;
    this.key = id;
    this.images = [openImage, closeImage];
    this.texts = [openText, closeText];
    this.defaultItemId = defaultItemId;
    this.menus = [];
}
WcgExplorerUIC.prototype.addExplorerMenuUIC = function (menu) {
    this.menus.push(menu);
};
WcgExplorerUIC.prototype._init = function () {
    for (var i = 0; i < this.menus.length; i++) {
        if (this.menus[i].items) {
            this.menus[i].setOpen(this.menus[i].items[this.defaultItemId] != null);
        }
    }
};
/** Opens or closes the element's second div, with the icon in its first table. */
function _wcgToggle(uic, element, open) {
    var body = null;
    for (var i = 0; i < element.childNodes.length && body == null; i++) {
        if (element.childNodes[i].tagName == "DIV") {
            body = element.childNodes[i];
        }
    }
    if (open == null) {
        open = body.style.display == "none";
    }
    _wcgShow(body, open);
    var icons = element.getElementsByTagName("table")[0].getElementsByTagName("img");
    var icon = null;
    for (var j = 0; j < icons.length && icon == null; j++) {
        if (icons[j].parentNode.tagName == "A") {
            icon = icons[j];
        }
    }
    icon.src = uic.images[open ? 1 : 0];
    icon.alt = uic.texts[open ? 1 : 0];
    icon.title = uic.texts[open ? 1 : 0];
    uic.open = open;
}
WcgExplorerUIC.prototype.handleOnClick = function () {
    _wcgToggle(this, _wcgEl(this.key));
    return false;
};

function WcgExpandableMenuUIC(uicId, id, boldClass, none, focusClass, lastClass, itemSelClass, itemClass,
        closeImage, openImage, closeText, openText) {
    this.uicId = uicId;
    this.key = id;
    this.images = [openImage, closeImage];
    this.texts = [openText, closeText];
    this.items = {};
}
WcgExpandableMenuUIC.prototype.addMenuItem = function (itemId, postName, postValue, url, target, clickHandler) {
    this.items[itemId] = [postName, postValue, url, target, clickHandler];
};
WcgExpandableMenuUIC.prototype.setOpen = function (open) {
    _wcgToggle(this, _wcgEl(this.key), open);
};
WcgExpandableMenuUIC.prototype.handleOnClick = function (event) {
    var item = this.items[event.itemId];
    if (event.type == "icon" || item == null) {
        this.setOpen(!this.open);
    } else {
        _wcgAction(_wcgEl(this.key), item[0], item[1], item[2], item[3], item[4], ["'" + event.itemId + "'"]);
    }
    return false;
};

function WcgNonExpandableMenuUIC(uicId, id, boldClass, none, itemId, postName, postValue, url, target, clickHandler, blankImage) {
    this.uicId = uicId;
    this.key = id;
    this.item = [postName, postValue, url, target, clickHandler];
}
WcgNonExpandableMenuUIC.prototype.handleOnClick = function (event) {
    var item = this.item;
    return _wcgAction(_wcgEl(this.key), item[0], item[1], item[2], item[3], item[4], ["'" + event.itemId + "'"]);
};

/** A crumb: a GET crumb's link is followed; the others run their handler or post. */
function WcgCrumbTrailUIC(uicId, trailId, key, keys, postName, postValue, url, target, sendType, clickHandler) {
    this.uicId = uicId;
    this.key = key;
    this.item = [postName, postValue, url, target, clickHandler];
    this.sendType = sendType;
}
WcgCrumbTrailUIC.prototype.handleOnClick = function (anchor) {
    var item = this.item;
    if (this.sendType == 1 && !_wcgGiven(item[4])) {
        return true;
    }
    return _wcgAction(anchor, item[0], item[1], item[2], item[3], item[4], ["'" + this.key + "'"]);
};

/* ---- tree ---- */

/** A tree whose state (TreeContext) sits in the hidden input hiddenId and is posted to actionURL. */
function WcgTreeUIC(uicId, treeId, hiddenId, actionURL, focus, target, looks, checkbox) {
    this.uicId = uicId;
    this.key = treeId;
    this.hiddenId = hiddenId;
    this.actionURL = actionURL;
    this.target = target;
    this.looks = looks;
}
/** The node key of an element id <treeId>.<key><suffix>. */
WcgTreeUIC.prototype.nodeKey = function (elementId, suffix) {
    return elementId.substring(this.key.length + 1, elementId.length - suffix.length);
};
WcgTreeUIC.prototype.post = function (requestType, nodeKey) {
    var hidden = _wcgEl(this.hiddenId);
    var xml = _wcgXmlSet(hidden.value, "requestType", "s", requestType);
    hidden.value = _wcgXmlSet(xml, "focusKey", "s", nodeKey);
    _wcgPost(hidden, this.actionURL, this.target, null);
};

/** The open/close icon: posts the request it names ("open" or "close") for its node. */
function WcgSwitchNodeUIC(uicId, id, requestType, treeId) {
    this.uicId = uicId;
    this.elementId = id;
    this.requestType = requestType;
    this.key = treeId;
}
WcgSwitchNodeUIC.prototype.handleOnClick = function () {
    var tree = _wcgVars.uicManager.find(WcgTreeUIC, this.key);
    tree.post(this.requestType, tree.nodeKey(this.elementId, ".switchIcon"));
    return false;
};

/** A node's label: goes to the node's action, or posts the node as the focus. */
function WcgTreeNodeUIC(uicId, id, action, treeId) {
    this.uicId = uicId;
    this.elementId = id;
    this.action = action;
    this.key = treeId;
}
WcgTreeNodeUIC.prototype.handleOnClick = function () {
    var tree = _wcgVars.uicManager.find(WcgTreeUIC, this.key);
    if (_wcgGiven(this.action)) {
        _wcgGo(this.action, tree.target);
    } else {
        tree.post("refresh", tree.nodeKey(this.elementId, ".treeNode"));
    }
    return false;
};

/** A node's check box: its key is added to or taken from the context's selectedNodeKeys. */
function WcgTreeCheckBoxUIC(uicId, id, hasCheckbox, checkHandler, treeId) {
    this.uicId = uicId;
    this.elementId = id;
    this.checkHandler = checkHandler;
    this.key = treeId;
}
WcgTreeCheckBoxUIC.prototype._init = function () {
    var tree = _wcgVars.uicManager.find(WcgTreeUIC, this.key);
    var box = _wcgEl(this.elementId);
    if (box != null) {
        var keys = _wcgXmlGet(_wcgEl(tree.hiddenId).value, "selectedNodeKeys") || [];
        var children = _wcgXmlGet(_wcgEl(tree.hiddenId).value, "childSelectedNodeKeys") || [];
        var nodeKey = tree.nodeKey(this.elementId, ".checkbox");
        box.checked = keys.indexOf(nodeKey) >= 0;
        box.title = tree.looks[box.checked ? "SELECTED_CHECKBOX"
            : children.indexOf(nodeKey) >= 0 ? "CHILD_SELECTED_CHECKBOX" : "NOT_SELECTED_CHECKBOX"] || box.title;
    }
};
WcgTreeCheckBoxUIC.prototype.handleOnClick = function () {
    var tree = _wcgVars.uicManager.find(WcgTreeUIC, this.key);
    var hidden = _wcgEl(tree.hiddenId);
    var box = _wcgEl(this.elementId);
    var nodeKey = tree.nodeKey(this.elementId, ".checkbox");
    var keys = _wcgXmlGet(hidden.value, "selectedNodeKeys") || [];
    var at = keys.indexOf(nodeKey);
    if (box.checked && at < 0) {
        keys.push(nodeKey);
    } else if (!box.checked && at >= 0) {
        keys.splice(at, 1);
    }
    hidden.value = _wcgXmlSet(hidden.value, "selectedNodeKeys", "a", keys);
    box.title = tree.looks[box.checked ? "SELECTED_CHECKBOX" : "NOT_SELECTED_CHECKBOX"] || box.title;
    _wcgCall(this.checkHandler, ["'" + nodeKey + "'"]);
};

/* ---- table ---- */

/** A table whose state (TableContext) sits in the hidden input hiddenId; sorting, paging and filtering post it. */
function WcgTableUIC(uicId, tableId, hiddenId, horizontalLocation, verticalLocation, lockColumns) {
    this.uicId = uicId;
    this.key = tableId;
    this.hiddenId = hiddenId;
    this.labels = [];
    this.comparators = {};
    this.cells = [];
}
/** Shows the rows' area, which the writer leaves hidden, and the select all and clear all links if the header asked for them. */
WcgTableUIC.prototype._init = function () {
    var areas = _wcgEl(this.key).childNodes;
    for (var i = 0; i < areas.length; i++) {
        if (areas[i].tagName == "DIV") {
            _wcgShow(areas[i], true);
        }
    }
    var links = document.getElementsByTagName("input");
    for (var j = 0; this.allVisible && j < links.length; j++) {
        if (links[j].id == this.key + "1.cc" || links[j].id == this.key + "2.cc") {
            _wcgShow(links[j], true);
        }
    }
};
WcgTableUIC.prototype.setAllVisible = function () { this.allVisible = true; };
WcgTableUIC.prototype._setTableRowItemsUIC = function (rowItems) { this.rowItems = rowItems; };
WcgTableUIC.prototype._setWcgTableView = function (view) { this.view = view; };
WcgTableUIC.prototype._setFilterButtonsUIC = function (buttons) { this.filterButtons = buttons; };
WcgTableUIC.prototype._setHeight = function (height) { this.height = height; };
WcgTableUIC.prototype._setWidth = function (width) { this.width = width; };
WcgTableUIC.prototype._setSortAt = function (where) { this.sortAt = where; };
WcgTableUIC.prototype._setFilteringAt = function (where) { this.filteringAt = where; };
WcgTableUIC.prototype._setLockColspan = function (colspan) { this.lockColspan = colspan; };
/* Labels are numbered as the writer numbers its columns: each header row fills the free slots from the
   left, and a group header item skips the columns it spans. */
WcgTableUIC.prototype.startHeader = function () { this.slotIndex = 0; };
WcgTableUIC.prototype.skipLabel = function (colspan) {
    if (colspan != null) {
        this.slotIndex += colspan;
    }
};
WcgTableUIC.prototype.startRow = function () { this.cells.push([]); };
/** The client value of the row's next sortable cell. */
WcgTableUIC.prototype.addCell = function (value) { this.cells[this.cells.length - 1].push(value); };
WcgTableUIC.prototype.addLabel = function (columnId, clientComparator) {
    while (this.labels[this.slotIndex] != null) {
        this.slotIndex++;
    }
    this.labels[this.slotIndex] = columnId;
    this.comparators[columnId] = clientComparator;
};
WcgTableUIC.prototype.get = function (name) {
    return _wcgXmlGet(_wcgEl(this.hiddenId).value, name);
};
WcgTableUIC.prototype.set = function (name, type, value) {
    var hidden = _wcgEl(this.hiddenId);
    hidden.value = _wcgXmlSet(hidden.value, name, type, value);
};
WcgTableUIC.prototype.post = function () {
    _wcgPost(_wcgEl(this.hiddenId), null, null, null);
};
/** Sorts by the column: ascending (2) first, then descending (3); at the client the rows are reordered in place. */
WcgTableUIC.prototype.sort = function (columnId) {
    var state = this.get("columnId") == columnId && this.get("sortState") == "2" ? 3 : 2;
    this.set("columnId", "s", columnId);
    this.set("sortState", "i", state);
    if (this.sortAt != "client") {
        this.post();
        return;
    }
    var column = this.labels.indexOf(columnId);
    var body = _wcgEl(this.key + ".tbody");
    var rows = [];
    for (var j = 0; j < body.rows.length; j++) {
        rows.push([body.rows[j], this.cells[j]]);
    }
    var comparator = (0, eval)(this.comparators[columnId]);
    rows.sort(function (a, b) {
        var order = comparator(a[1][column], b[1][column]);
        return state == 3 ? -order : order;
    });
    this.cells = [];
    for (var k = 0; k < rows.length; k++) {
        body.appendChild(rows[k][0]);
        this.cells.push(rows[k][1]);
    }
    this.mark(columnId, state);
};
/** Puts the sort mark (a label's last image) on the sorted column and takes it off the others. */
WcgTableUIC.prototype.mark = function (columnId, state) {
    var looks = this.view.looks;
    var list = _wcgVars.uicManager.list;
    for (var i = 0; i < list.length; i++) {
        if (list[i] instanceof WcgLabelItemUIC && list[i].table == this) {
            var sorted = list[i].columnId == columnId;
            var th = _wcgEl(list[i].thId);
            var cells = th.getElementsByTagName("th");
            var image = cells[cells.length - 1].getElementsByTagName("img")[0];
            image.src = looks[sorted ? (state == 3 ? "IMAGE_DESCEND" : "IMAGE_ASCEND") : "IMAGE_NOSORT"];
            image.title = sorted ? looks[state == 3 ? "TIP_DESCEND" : "TIP_ASCEND"] : "";
            image.alt = image.title;
            if (th.getElementsByTagName("div")[0].getAttribute("align") == "right") {
                _wcgShow(cells[cells.length - 1], sorted);
                _wcgShow(cells[cells.length - 3], !sorted);
            }
        }
    }
};
/** The order of two client values as text; a label that names no comparator sorts by this. */
function _wcgStringComparater(x, y) {
    return x < y ? -1 : x > y ? 1 : 0;
}
/** Goes to the page that starts at row startIndex (1 based), showing rowsPerPage rows. */
WcgTableUIC.prototype.page = function (startIndex, rowsPerPage, action) {
    var total = parseInt(this.get("numberOfAllRows"), 10);
    var last = total > 0 ? Math.floor((total - 1) / rowsPerPage) * rowsPerPage + 1 : 1;
    this.set("startIndex", "i", Math.max(1, Math.min(last, startIndex)));
    this.set("rowsPerPage", "i", rowsPerPage);
    this.set("selectedAction", "s", action);
    this.post();
};

function WcgTableView(tableId, looks) {
    this.key = tableId;
    this.looks = looks;
}

function WcgLabelItemUIC(uicId, table, thId, looks, columnId) {
    this.uicId = uicId;
    this.table = table;
    this.thId = thId;
    this.columnId = columnId;
}
WcgLabelItemUIC.prototype.handleOnClick = function () {
    this.table.sort(this.columnId);
    return false;
};

/** The rows' check boxes (or radio buttons): the checked rows' keys go into clickedRowKeys. */
function WcgTableRowItemsUIC(uicId, table) {
    this.uicId = uicId;
    this.table = table;
    this.rows = [];
}
WcgTableRowItemsUIC.prototype._addRowWithCheckBox = function (rowKey, inputId) {
    this.rows.push([rowKey, inputId]);
};
WcgTableRowItemsUIC.prototype._addRowWithRadioButton = WcgTableRowItemsUIC.prototype._addRowWithCheckBox;
WcgTableRowItemsUIC.prototype._setSelectAllCheckBoxId = function (id) { this.selectAllId = id; };
WcgTableRowItemsUIC.prototype._setRadioButtonUsed = function (id) { this.radio = true; };
WcgTableRowItemsUIC.prototype._setClickHandler = function (handler) { this.clickHandler = handler; };
WcgTableRowItemsUIC.prototype._init = function () {
    var keys = this.table.get("clickedRowKeys") || [];
    for (var i = 0; i < this.rows.length; i++) {
        _wcgEl(this.rows[i][1]).checked = keys.indexOf(this.rows[i][0]) >= 0;
    }
    this._allChecked();
};
WcgTableRowItemsUIC.prototype._allChecked = function () {
    var all = this.rows.length > 0;
    for (var i = 0; i < this.rows.length; i++) {
        all = all && _wcgEl(this.rows[i][1]).checked;
    }
    if (_wcgEl(this.selectAllId) != null) {
        _wcgEl(this.selectAllId).checked = all;
    }
    return all;
};
WcgTableRowItemsUIC.prototype.store = function () {
    var keys = this.table.get("clickedRowKeys") || [];
    for (var i = 0; i < this.rows.length; i++) {
        var at = keys.indexOf(this.rows[i][0]);
        if (at >= 0) {
            keys.splice(at, 1);
        }
        if (_wcgEl(this.rows[i][1]).checked) {
            keys.push(this.rows[i][0]);
        }
    }
    var all = this._allChecked();
    this.table.set("clickedRowKeys", "a", this.radio ? keys.slice(keys.length - 1) : keys);
    this.table.set("selectedAll", "b", all);
    this.table.set("isSelectAll", "b", all);
};
WcgTableRowItemsUIC.prototype.setAll = function (checked) {
    for (var i = 0; i < this.rows.length; i++) {
        _wcgEl(this.rows[i][1]).checked = checked;
    }
    this.store();
};
WcgTableRowItemsUIC.prototype.handleOnClick = function (click) {
    if (click.IS_SELECT_ALL) {
        this.setAll(click.INPUTTAG_OBJ.checked);
        return;
    }
    this.store();
    for (var i = 0; i < this.rows.length; i++) {
        if (this.rows[i][1] == click.INPUTTAG_OBJ.id) {
            _wcgCall(this.clickHandler, ["'" + this.rows[i][0] + "'"]);
        }
    }
};

/** Select all / clear all buttons of the paging bar. */
function WcgCheckButtonUIC(uicId, tableUicId, rowItemsUicId) {
    this.uicId = uicId;
    this.rowItemsUicId = rowItemsUicId;
}
WcgCheckButtonUIC.prototype.handleOnClick = function (kind) {
    _wcgVars.uicManager.getUIController(this.rowItemsUicId).setAll(kind == "checkall");
};

function WcgPagingBarUIC(uicId, tableUicId) {
    this.uicId = uicId;
    this.tableUicId = tableUicId;
}
WcgPagingBarUIC.prototype.setWcgRowsPerPageList = function (list) { this.rowsPerPageList = list; };
WcgPagingBarUIC.prototype.setWcgPageNumberTextField = function (field) { this.pageNumberTextField = field; };
WcgPagingBarUIC.prototype.table = function () {
    return _wcgVars.uicManager.getUIController(this.tableUicId);
};
/** Goes to the first, previous, next or last page, or to page number n. */
WcgPagingBarUIC.prototype.go = function (kind, n) {
    var table = this.table();
    var rows = parseInt(table.get("rowsPerPage"), 10);
    var start = parseInt(table.get("startIndex"), 10);
    var total = parseInt(table.get("numberOfAllRows"), 10);
    var next = {first: 1, prev: start - rows, next: start + rows, last: total, page: (n - 1) * rows + 1}[kind];
    table.page(next, rows, kind);
};

function WcgRowsPerPageListUIC(uicId, selectId, pagingBarUicId, rowsPerPage) {
    this.uicId = uicId;
    this.selectId = selectId;
    this.pagingBarUicId = pagingBarUicId;
}
WcgRowsPerPageListUIC.prototype.handleOnChange = function () {
    var table = _wcgVars.uicManager.getUIController(this.pagingBarUicId).table();
    table.page(1, parseInt(_wcgEl(this.selectId).value, 10), "rowsPerPage");
};

function WcgPageNumberTextFieldUIC(uicId, inputId, pagingBarUicId, pageNumber) {
    this.uicId = uicId;
    this.inputId = inputId;
    this.pagingBarUicId = pagingBarUicId;
    this.pageNumber = pageNumber;
}
WcgPageNumberTextFieldUIC.prototype.handleOnChange = function () {
    var n = parseInt(_wcgEl(this.inputId).value, 10);
    if (isNaN(n)) {
        _wcgEl(this.inputId).value = this.pageNumber;
    } else if (n != this.pageNumber) {
        this.pageNumber = n;
        _wcgVars.uicManager.getUIController(this.pagingBarUicId).go("page", n);
    }
};
WcgPageNumberTextFieldUIC.prototype.handleOnKeyDown = function (event) {
    if (event.keyCode == 13) {
        this.handleOnChange();
        return false;
    }
    return true;
};

function WcgPageJumpButtonUIC(uicId, pagingBarUicId) {
    this.uicId = uicId;
    this.pagingBarUicId = pagingBarUicId;
}
WcgPageJumpButtonUIC.prototype.handleOnClick = function (kind) {
    _wcgVars.uicManager.getUIController(this.pagingBarUicId).go(kind);
};

/** An action in a row: its handler gets the table and row ids; else it posts or follows its url. */
function WcgInlineActionUIC(uicId, postName, postValue, url, target, clickHandler, tableId, trId) {
    this.uicId = uicId;
    this.item = [postName, postValue, url, target, clickHandler];
    this.args = ["'" + tableId + "'", "'" + trId + "'"];
}
WcgInlineActionUIC.prototype.handleOnClick = function (element) {
    var item = this.item;
    return _wcgAction(element, item[0], item[1], item[2], item[3], item[4], this.args);
};

function WcgFilterButtonsUIC(uicId, table, tableId, filterHandler, filterOffHandler, filterButtonId, filterOffButtonId,
        action, target, blankUrl) {
    this.uicId = uicId;
    this.table = table;
    this.key = tableId;
    this.filterHandler = filterHandler;
    this.filterOffHandler = filterOffHandler;
    this.action = action;
    this.target = target;
}

var WcgFilterUtil = {
    /** Opens the filter dialog: the page's handler, else the action in the target window, else the dialog on this page. */
    filterOn: function (buttonId, tableId) {
        var buttons = _wcgVars.uicManager.find(WcgFilterButtonsUIC, tableId);
        if (_wcgGiven(buttons.filterHandler)) {
            _wcgCall(buttons.filterHandler, ["'" + buttonId + "'", "'" + tableId + "'"]);
        } else if (_wcgGiven(buttons.action)) {
            window.open(buttons.action, buttons.target);
        } else {
            var dialog = _wcgVars.uicManager.find(WcgFilterDialogUIC, null);
            if (dialog != null) {
                dialog.open();
            }
        }
    },
    /** Takes the filter off the table and posts it. */
    filterOff: function (buttonId, tableId) {
        var buttons = _wcgVars.uicManager.find(WcgFilterButtonsUIC, tableId);
        if (_wcgGiven(buttons.filterOffHandler)) {
            _wcgCall(buttons.filterOffHandler, ["'" + buttonId + "'", "'" + tableId + "'"]);
        } else {
            buttons.table.set("filterParameterDesc", "o", null);
            buttons.table.set("startIndex", "i", 1);
            buttons.table.post();
        }
    }
};

/* ---- filter dialog ---- */

/**
 * The filter dialog: rows of an attribute (the table context's filterModelDesc) and a value, joined
 * by all or any. OK and Apply write them as the table's filterParameterDesc (SearchCondition, SearchValue)
 * and post the table, or hand the XML to the execute handler.
 */
function WcgFilterDialogUIC(uicId, dialogId, messageId, tableContext, executeHandler, joinSupport, strings, looks, contentsClass) {
    this.uicId = uicId;
    this.dialogId = dialogId;
    this.messageId = messageId;
    this.xml = tableContext.replace(/\\(["'\\])/g, "$1");
    this.executeHandler = executeHandler;
    this.joinSupport = _wcgTrue(joinSupport);
    this.strings = strings;
    this.attributes = [];
    var described = this.xml.match(/<O c="19">.*?<\/O>/g) || [];
    for (var i = 0; i < described.length; i++) {
        this.attributes.push([_wcgXmlGet(described[i], "id"), _wcgXmlGet(described[i], "displayName")]);
    }
}
WcgFilterDialogUIC.prototype._init = function () {
    this.reset();
};
/** The conditions and join the table context holds now. */
WcgFilterDialogUIC.prototype.posted = function () {
    var conditions = [];
    var found = this.xml.split("<O c=\"7\">");
    for (var i = 1; i < found.length; i++) {
        conditions.push([_wcgXmlGet(found[i], "property"), _wcgXmlGet(found[i], "value") || ""]);
    }
    return conditions;
};
WcgFilterDialogUIC.prototype.open = function () {
    this.rows()[0].getElementsByTagName("input")[0].focus();
};
WcgFilterDialogUIC.prototype.addRow = function (property, value) {
    var uic = this;
    var row = document.createElement("div");
    var select = document.createElement("select");
    select.title = this.strings["attribute"];
    for (var i = 0; i < this.attributes.length; i++) {
        select.appendChild(new Option(this.attributes[i][1], this.attributes[i][0]));
        if (this.attributes[i][0] == property) {
            select.selectedIndex = i;
        }
    }
    var field = document.createElement("input");
    field.type = "text";
    field.title = this.strings["value"];
    field.value = value;
    row.appendChild(select);
    row.appendChild(field);
    var buttons = [["plus", function () { uic.addRow(null, ""); }],
        ["minus", function () { if (uic.rows().length > 1) { row.parentNode.removeChild(row); } }]];
    for (var j = 0; j < buttons.length; j++) {
        var button = document.createElement("input");
        button.type = "image";
        button.src = this.strings[buttons[j][0] + "urlbase"] + "/" + this.strings[buttons[j][0] + "key"] + "_nm.gif";
        button.title = this.strings[buttons[j][0] + "tip"];
        button.alt = button.title;
        button.onclick = (function (action) { return function () { action(); return false; }; })(buttons[j][1]);
        row.appendChild(button);
    }
    _wcgEl(this.dialogId).appendChild(row);
};
WcgFilterDialogUIC.prototype.rows = function () {
    var rows = [];
    var divs = _wcgEl(this.dialogId).childNodes;
    for (var i = 0; i < divs.length; i++) {
        if (divs[i].tagName == "DIV") {
            rows.push(divs[i]);
        }
    }
    return rows;
};
WcgFilterDialogUIC.prototype.reset = function () {
    var dialog = _wcgEl(this.dialogId);
    dialog.innerHTML = "";
    var matching = _wcgXmlGet(this.xml, "matching") || "0";
    if (this.joinSupport) {
        var join = document.createElement("span");
        join.appendChild(document.createTextNode(this.strings["desc1"]));
        var kinds = ["matchall", "matchany"];
        for (var i = 0; i < kinds.length; i++) {
            var radio = document.createElement("input");
            radio.type = "radio";
            radio.name = this.dialogId + ".matching";
            radio.value = i;
            radio.checked = matching == String(i);
            join.appendChild(radio);
            join.appendChild(document.createTextNode(this.strings[kinds[i]]));
        }
        dialog.appendChild(join);
    }
    var conditions = this.posted();
    if (conditions.length == 0) {
        conditions.push([null, ""]);
    }
    for (var j = 0; j < conditions.length; j++) {
        this.addRow(conditions[j][0], conditions[j][1]);
    }
};
WcgFilterDialogUIC.prototype.clear = function () {
    var rows = this.rows();
    for (var i = 0; i < rows.length; i++) {
        rows[i].getElementsByTagName("input")[0].value = "";
    }
};
WcgFilterDialogUIC.prototype.cancel = function () {
    this.reset();
    if (window.opener != null) {
        window.close();
    }
};
/** The filterParameterDesc object of the rows with a value; null when none has one. */
WcgFilterDialogUIC.prototype.condition = function () {
    var items = "";
    var count = 0;
    var rows = this.rows();
    for (var i = 0; i < rows.length; i++) {
        var value = rows[i].getElementsByTagName("input")[0].value;
        if (value != "") {
            var values = "<A l=\"1\" c=\"8\"><AO x=\"0\"><O c=\"8\">" + _wcgXmlProperty("value", "s", value) + "</O></AO></A>";
            items += "<AO x=\"" + count++ + "\"><O c=\"7\">"
                + _wcgXmlProperty("property", "s", rows[i].getElementsByTagName("select")[0].value)
                + _wcgXmlProperty("values", "o", values).replace("t=\"o\"", "t=\"a\"") + "</O></AO>";
        }
    }
    var matching = 0;
    var radios = _wcgEl(this.dialogId).getElementsByTagName("input");
    for (var j = 0; j < radios.length; j++) {
        if (radios[j].type == "radio" && radios[j].checked) {
            matching = radios[j].value;
        }
    }
    return count == 0 ? null : "<O c=\"6\">" + _wcgXmlProperty("matching", "i", matching)
        + "<P n=\"conditions\" t=\"a\"><A l=\"" + count + "\" c=\"7\">" + items + "</A></P></O>";
};
WcgFilterDialogUIC.prototype.apply = function () {
    var condition = this.condition();
    var xml = _wcgXmlSet(_wcgXmlSet(this.xml, "filterParameterDesc", "o", condition), "startIndex", "i", 1);
    this.result = xml;
    if (_wcgGiven(this.executeHandler)) {
        _wcgCall(this.executeHandler, ["_wcgVars.uicManager.getUIController(" + this.uicId + ").result"]);
        return;
    }
    var pages = window.opener != null ? [window.opener, window] : [window];
    for (var i = 0; i < pages.length; i++) {
        var list = pages[i]._wcgVars.uicManager.list;
        for (var j = 0; j < list.length; j++) {
            if (list[j] instanceof pages[i].WcgTableUIC && list[j].get("tableId") == _wcgXmlGet(this.xml, "tableId")) {
                list[j].set("filterParameterDesc", "o", condition);
                list[j].set("startIndex", "i", 1);
                list[j].post();
                return;
            }
        }
    }
};
WcgFilterDialogUIC.prototype.ok = function () {
    this.apply();
    if (window.opener != null) {
        window.close();
    }
};

/* ---- graphs ---- */

var _wcgSvg = "http://www.w3.org/2000/svg";

function _wcgSvgElement(parent, name, attributes) {
    var element = document.createElementNS(_wcgSvg, name);
    for (var key in attributes) {
        element.setAttribute(key, attributes[key]);
    }
    parent.appendChild(element);
    return element;
}

/** The graph's drawing area: an SVG as large as its plotting div <id>_Div0, with the look's class. */
function _wcgPlot(graphId, className) {
    var area = _wcgEl(graphId + "_Div0");
    var width = area.clientWidth || area.offsetWidth || 200;
    var height = area.clientHeight || area.offsetHeight || 150;
    var svg = _wcgSvgElement(area, "svg", {width: width, height: height});
    if (_wcgGiven(className)) {
        svg.setAttribute("class", className);
    }
    return [svg, width, height];
}

/** Scales from the captions' smallest and largest values (and the data's) to the plot. */
function _wcgRange(captions, values) {
    var all = values.slice(0);
    for (var i = 0; captions != null && i < captions.length; i++) {
        all.push(captions[i].value);
    }
    var min = Math.min.apply(null, all);
    var max = Math.max.apply(null, all);
    return [min, max > min ? max - min : 1];
}

function WcgLineGraphUIC(uicId, graphId, data, looks) {
    this.uicId = uicId;
    this.key = graphId;
    this.data = (0, eval)("(" + data + ")");
    this.looks = looks;
}
WcgLineGraphUIC.prototype._init = function () {
    var plot = _wcgPlot(this.key, this.looks["LINEGRAPH_PLOTTING_AREA"]);
    var frame = this.data.graphFrame || {};
    var xs = [];
    var ys = [];
    for (var i = 0; i < this.data.dataList.length; i++) {
        var points = this.data.dataList[i].dataPointList;
        for (var j = 0; j < points.length; j++) {
            xs.push(points[j].valueX);
            ys.push(points[j].valueY);
        }
    }
    var rx = _wcgRange(frame.axisCaptionsX, xs);
    var ry = _wcgRange(frame.axisCaptionsY, ys);
    for (var k = 0; k < this.data.dataList.length; k++) {
        var line = this.data.dataList[k];
        var path = [];
        for (var m = 0; m < line.dataPointList.length; m++) {
            path.push(Math.round((line.dataPointList[m].valueX - rx[0]) / rx[1] * plot[1]) + ","
                + Math.round(plot[2] - (line.dataPointList[m].valueY - ry[0]) / ry[1] * plot[2]));
        }
        _wcgSvgElement(plot[0], "polyline", {points: path.join(" "), fill: "none", stroke: line.color || "#000000"});
    }
};

/** One column a value of x, its series stacked from the bottom. */
function WcgStackedBarGraphUIC(uicId, graphId, data, looks) {
    this.uicId = uicId;
    this.key = graphId;
    this.data = (0, eval)("(" + data + ")");
    this.looks = looks;
}
WcgStackedBarGraphUIC.prototype._init = function () {
    var plot = _wcgPlot(this.key, this.looks["BARGRAPH_PLOTTING_AREA"]);
    var frame = this.data.graphFrame || {};
    var xs = [];
    var sums = {};
    for (var i = 0; i < this.data.dataList.length; i++) {
        var points = this.data.dataList[i].dataPointList;
        for (var j = 0; j < points.length; j++) {
            if (sums[points[j].valueX] == null) {
                xs.push(points[j].valueX);
                sums[points[j].valueX] = 0;
            }
            sums[points[j].valueX] += points[j].valueY;
        }
    }
    var totals = [];
    for (var x in sums) {
        totals.push(sums[x]);
    }
    var ry = _wcgRange(frame.axisCaptionsY, totals.concat([0]));
    var slot = plot[1] / Math.max(1, xs.length);
    var width = slot * (this.data.barWidthInRatio || 0.5);
    var base = {};
    for (var k = 0; k < this.data.dataList.length; k++) {
        var series = this.data.dataList[k];
        for (var m = 0; m < series.dataPointList.length; m++) {
            var point = series.dataPointList[m];
            var bottom = base[point.valueX] || 0;
            var top = bottom + point.valueY;
            base[point.valueX] = top;
            var y = plot[2] - (top - ry[0]) / ry[1] * plot[2];
            _wcgSvgElement(plot[0], "rect", {x: Math.round(xs.indexOf(point.valueX) * slot + (slot - width) / 2),
                y: Math.round(y), width: Math.round(width), height: Math.round(point.valueY / ry[1] * plot[2]),
                fill: series.color || "#000000"});
        }
    }
};

/** A sector a value, in proportion to the total; a sector's caption runs the click handler. */
function WcgPieGraphUIC(uicId, graphId, data, looks) {
    this.uicId = uicId;
    this.key = graphId;
    this.data = (0, eval)("(" + data + ")");
    this.looks = looks;
}
WcgPieGraphUIC.prototype._init = function () {
    var plot = _wcgPlot(this.key, this.looks["PIEGRAPH_PLOTTING_AREA"]);
    var list = this.data.dataList;
    var total = 0;
    for (var i = 0; i < list.length; i++) {
        total += list[i].value;
    }
    var radius = Math.min(plot[1], plot[2]) * (this.data.pieDiameterInRatio || 0.8) / 2;
    var cx = plot[1] / 2;
    var cy = plot[2] / 2;
    var angle = -Math.PI / 2;
    for (var j = 0; j < list.length; j++) {
        var part = total > 0 ? list[j].value / total : 0;
        if (part >= 1) {
            _wcgSvgElement(plot[0], "circle", {cx: cx, cy: cy, r: radius, fill: list[j].color || "#000000"});
            continue;
        }
        var end = angle + part * 2 * Math.PI;
        _wcgSvgElement(plot[0], "path", {fill: list[j].color || "#000000", d: "M" + cx + "," + cy
            + " L" + (cx + radius * Math.cos(angle)).toFixed(1) + "," + (cy + radius * Math.sin(angle)).toFixed(1)
            + " A" + radius + "," + radius + " 0 " + (part > 0.5 ? 1 : 0) + ",1 "
            + (cx + radius * Math.cos(end)).toFixed(1) + "," + (cy + radius * Math.sin(end)).toFixed(1) + " Z"});
        angle = end;
    }
};
WcgPieGraphUIC.prototype.handleOnClick = function (sectorId) {
    _wcgCall(this.data.clickHandler, ["'" + sectorId + "'"]);
};
