/*
 * Static helpers that register toolbar and switch view properties with an inspector
 * PropertyMapper, one property name per method, and return the int id the mapper assigns. Each
 * caller-supplied n is the attribute resource id linked to that name. Margins, insets, widths and
 * padding are mapped as ints; icons, texts and the menu as objects; the two switch flags as
 * booleans; and the popup theme as a resource id. The mapping type fixes how the value must later
 * be recorded.
 */
package unnamed;

import android.view.inspector.PropertyMapper;

public abstract class ToolbarPropertyReaders {

    /**
     * Keep the returned id: recording this property's value later takes the same id, and a value
     * of the wrong kind does not match the int mapping.
     */
    public static int mapTitleMarginTop(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("titleMarginTop", n);
    }

    public static int mapCollapseIcon(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapObject("collapseIcon", n);
    }

    public static int mapContentInsetEnd(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("contentInsetEnd", n);
    }

    public static int mapContentInsetEndWithActions(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("contentInsetEndWithActions", n);
    }

    /**
     * Takes no attribute id from the caller and always uses the platform thumb attribute.
     */
    public static int mapThumb(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("thumb", android.R.attr.thumb);
    }

    /**
     * Mapped as a boolean, so the value recorded for this id must be a boolean as well; the same
     * holds for splitTrack.
     */
    public static int mapShowText(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapBoolean("showText", n);
    }

    public static int mapSplitTrack(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapBoolean("splitTrack", n);
    }

    public static int mapContentInsetLeft(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("contentInsetLeft", n);
    }

    public static int mapContentInsetRight(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("contentInsetRight", n);
    }

    public static int mapContentInsetStart(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("contentInsetStart", n);
    }

    public static int mapContentInsetStartWithNavigation(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("contentInsetStartWithNavigation", n);
    }

    public static int mapLogo(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapObject("logo", n);
    }

    public static int mapLogoDescription(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapObject("logoDescription", n);
    }

    public static int mapCollapseContentDescription(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapObject("collapseContentDescription", n);
    }

    public static int mapMenu(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapObject("menu", n);
    }

    public static int mapNavigationContentDescription(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapObject("navigationContentDescription", n);
    }

    public static int mapNavigationIcon(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapObject("navigationIcon", n);
    }

    public static int mapSwitchMinWidth(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("switchMinWidth", n);
    }

    /**
     * Mapped as a resource id rather than a plain int, so the value recorded for it must be a
     * resource reference.
     */
    public static int mapPopupTheme(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapResourceId("popupTheme", n);
    }

    public static int mapSubtitle(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapObject("subtitle", n);
    }

    public static int mapTitle(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapObject("title", n);
    }

    public static int mapTitleMarginBottom(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("titleMarginBottom", n);
    }

    public static int mapSwitchPadding(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("switchPadding", n);
    }

    public static int mapTitleMarginEnd(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("titleMarginEnd", n);
    }

    public static int mapTitleMarginStart(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("titleMarginStart", n);
    }
}
