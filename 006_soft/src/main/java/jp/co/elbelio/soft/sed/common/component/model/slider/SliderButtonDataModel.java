/*
 * Holds one arrow button of a slider. SliderDataModel keeps two separate instances, one for up and
 * one for down, so each button's values are set on its own object.
 */
package jp.co.elbelio.soft.sed.common.component.model.slider;

/**
 * The values of one SliderButton tag of a Slider.
 */
public class SliderButtonDataModel {
    private String id;
    private String name;
    private String urlBase;
    private String nameBase;
    /**
     * ctrl is free text; no set of allowed values is checked here.
     */
    private String ctrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrlBase() {
        return urlBase;
    }

    public void setUrlBase(String urlBase) {
        this.urlBase = urlBase;
    }

    public String getNameBase() {
        return nameBase;
    }

    public void setNameBase(String nameBase) {
        this.nameBase = nameBase;
    }

    public String getCtrl() {
        return ctrl;
    }

    public void setCtrl(String ctrl) {
        this.ctrl = ctrl;
    }
}
